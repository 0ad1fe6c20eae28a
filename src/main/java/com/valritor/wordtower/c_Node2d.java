/*
 * Tree of drawable nodes, where each node has its own geometry, colour, alpha and z, children kept
 * sorted by z, and a list of timed actions. p_update runs a node's actions and then its
 * children's. p_render pushes a matrix, calls p_draw and renders the children inside it. The
 * position helpers walk up through the parents.
 */
package com.valritor.wordtower;

import java.util.ArrayList;

/**
 * Scene-graph node: the anchor point sits at (x,y) in the parent's local coordinates, whose (0,0)
 * is the parent's top-left corner. There is no transform scale: a resize changes sizes (and, with
 * the flags, the children's sizes and positions by the same factors). The angle only turns the
 * drawing around the anchor; hit tests ignore it.
 */
class c_Node2d{
	float m_x=0;
	float m_y=0;
	float m_w=0;
	float m_h=0;
	float m_anchorX=.5f;
	float m_anchorY=.5f;
	float m_angle=0;
	boolean m_visible=true;
	float m_alpha=1;
	int[] m_color=new int[]{255,255,255};
	/**
	 * Sort key among siblings, and only p_addChild2 and p_setZOrder keep the children list ordered
	 * by it.
	 */
	int m_z=0;
	c_Node2d m_parent=null;
	ArrayList<c_Node2d> m_children=new ArrayList<c_Node2d>();
	ArrayList<c_Action> m_actions=new ArrayList<c_Action>();
	c_Point m_speed=new c_Point().m_Point_new(0,0);
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	public float p_x(){
		return m_x;
	}
	public float p_y(){
		return m_y;
	}
	public float p_width(){
		return m_w;
	}
	public float p_height(){
		return m_h;
	}
	public float p_anchorX(){
		return m_anchorX;
	}
	public float p_anchorY(){
		return m_anchorY;
	}
	public float p_left(){
		return m_x-m_anchorX*m_w;
	}
	public float p_top(){
		return m_y-m_anchorY*m_h;
	}
	public float p_right(){
		return p_left()+m_w;
	}
	public float p_bottom(){
		return p_top()+m_h;
	}
	public float p_centerX(){
		return p_left()+.5f*m_w;
	}
	public float p_centerY(){
		return p_top()+.5f*m_h;
	}
	public void p_setPosition(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
	}
	public void p_setAnchorPoint(float t_ax,float t_ay){
		m_anchorX=t_ax;
		m_anchorY=t_ay;
	}
	public void p_setAngle(float t_angle){
		m_angle=t_angle;
	}
	public void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_moveChildren){
		// Factors are taken against the old size, and a zero old side gives 1. Example: a width
		// going from 100 to 50 gives fx .5, so a child 40 wide at x 30 becomes 20 wide at x 15.
		float t_fx=m_w!=0?t_w/m_w:1;
		float t_fy=m_h!=0?t_h/m_h:1;
		m_w=t_w;
		m_h=t_h;
		for(c_Node2d t_c : m_children){
			if(t_resizeChildren){
				// Grandchildren are always both resized and moved, whatever flags the top call
				// had.
				t_c.p_setSize(t_c.m_w*t_fx,t_c.m_h*t_fy,true,true);
			}
			if(t_moveChildren){
				t_c.p_setPosition(t_c.m_x*t_fx,t_c.m_y*t_fy);
			}
		}
	}
	public void p_resizeBy2(float t_f,boolean t_resizeChildren,boolean t_moveChildren){
		p_setSize(p_width()*t_f,p_height()*t_f,t_resizeChildren,t_moveChildren);
	}
	public c_Point p_toScene(float t_lx,float t_ly){
		// Each level adds this node's top-left in its parent, and the recursion ends at the root,
		// so the result is in the root's frame.
		float t_px=p_left()+t_lx;
		float t_py=p_top()+t_ly;
		if(m_parent==null){
			return new c_Point().m_Point_new(t_px,t_py);
		}
		return m_parent.p_toScene(t_px,t_py);
	}
	public boolean p_containsPoint2(float t_sx,float t_sy,float t_dx,float t_dy){
		c_Point t_tl=p_toScene(0,0);
		// The margins widen the box on each side, so a positive dx or dy makes a small target
		// easier to hit.
		return t_sx>=t_tl.m_x-t_dx && t_sx<=t_tl.m_x+m_w+t_dx && t_sy>=t_tl.m_y-t_dy && t_sy<=t_tl.m_y+m_h+t_dy;
	}
	public boolean p_containsPoint(float t_sx,float t_sy){
		return p_containsPoint2(t_sx,t_sy,0,0);
	}
	public boolean p_visible(){
		return m_visible;
	}
	public void p_visible2(boolean t_on){
		m_visible=t_on;
	}
	public float p_alpha(){
		return m_alpha;
	}
	public void p_setAlpha(float t_a,boolean t_children){
		m_alpha=t_a;
		if(t_children){
			for(c_Node2d t_c : m_children){
				t_c.p_setAlpha(t_a,true);
			}
		}
	}
	public void p_setColor2(int[] t_rgb){
		if(t_rgb.length<3){
			p_clearColor();
		}else{
			// Copies the first three entries so later changes to the caller's array do not reach
			// the node; a shorter array resets the colour to white.
			m_color=new int[]{t_rgb[0],t_rgb[1],t_rgb[2]};
		}
	}
	public void p_clearColor(){
		m_color=new int[]{255,255,255};
	}
	public int[] p_getColor(){
		return m_color;
	}
	public c_Node2d p_parent2(){
		return m_parent;
	}
	public void p_addChild(c_Node2d t_node){
		p_addChild2(t_node,t_node.m_z);
	}
	/**
	 * Lower z is drawn first; equal z keeps the order of adding.
	 */
	public void p_addChild2(c_Node2d t_node,int t_z){
		if(t_node.m_parent!=null){
			t_node.m_parent.p_removeChild(t_node);
		}
		t_node.m_z=t_z;
		t_node.m_parent=this;
		// Scans back from the end past siblings with a higher z, so the node lands after every
		// sibling of equal or lower z. Example: z values 0,0,2 and a new z of 1 give index 2.
		int t_i=m_children.size();
		while(t_i>0 && m_children.get(t_i-1).m_z>t_z){
			t_i-=1;
		}
		m_children.add(t_i,t_node);
	}
	public void p_removeChild(c_Node2d t_node){
		if(m_children.remove(t_node)){
			t_node.m_parent=null;
		}
	}
	public void p_setZOrder(int t_z){
		m_z=t_z;
		if(m_parent!=null){
			// Re-adding removes the node first, then inserts it at its new sorted place.
			m_parent.p_addChild2(this,t_z);
		}
	}
	/**
	 * Adding an action that is already on the node re-arms it: it is activated again at the next
	 * update, also when this happens from inside its own completion.
	 */
	public void p_addAction(c_Action t_action){
		if(!m_actions.contains(t_action)){
			m_actions.add(t_action);
		}
		t_action.m__armed=true;
	}
	public void p_removeAction(c_Action t_action){
		m_actions.remove(t_action);
	}
	public boolean p_hasAction(c_Action t_action){
		return m_actions.contains(t_action);
	}
	public void p_removeAllActions(){
		m_actions.clear();
	}
	public void p_update(int t_dt){
		// Iterates over a copy so that actions added or removed during the loop cannot disturb it,
		// and the contains check skips actions already removed.
		for(c_Action t_a : m_actions.toArray(new c_Action[0])){
			if(!m_actions.contains(t_a)){
				continue;
			}
			if(t_a.m__armed){
				t_a.m__armed=false;
				t_a.p_onActivated(this);
			}
			if(t_a.p_isDone(this,t_dt)){
				if(!t_a.m__armed){
					m_actions.remove(t_a);
				}
			}else{
				// No step is taken once p_isDone has re-armed or removed the action.
				if(!t_a.m__armed && m_actions.contains(t_a)){
					t_a.p_doStep(this,t_dt);
				}
			}
		}
		// Children run after the node's own actions, over a copy, so actions may reparent children
		// without breaking the loop.
		for(c_Node2d t_c : m_children.toArray(new c_Node2d[0])){
			t_c.p_update(t_dt);
		}
	}
	public void p_draw(){
	}
	public void p_render(){
		if(!m_visible){
			return;
		}
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_x,m_y);
		if(m_angle!=0){
			bb_graphics.g_Rotate(m_angle);
		}
		// Order matters: move to the anchor, turn around it, then shift to the top-left so p_draw
		// and the children use a top-left origin.
		bb_graphics.g_Translate(-m_anchorX*m_w,-m_anchorY*m_h);
		// Colour and alpha are set outright, not multiplied with the parent's values.
		bb_graphics.g_SetColor((float)m_color[0],(float)m_color[1],(float)m_color[2]);
		bb_graphics.g_SetAlpha(m_alpha);
		p_draw();
		for(int t_i=0;t_i<m_children.size();t_i=t_i+1){
			m_children.get(t_i).p_render();
		}
		bb_graphics.g_PopMatrix();
	}
}
