package com.valritor.wordtower;

/**
 * Moves the node by its m_speed (units per second) while changing that speed by the
 * acceleration (units per second squared), both kept within their bounds. Done once the speed is
 * zero on both axes; a position bound that is hit stops that axis.
 */
class c_AccelerateAction extends c_Action{
	float m_ax=0;
	float m_ay=0;
	c_IActionCallback m_callback=null;
	float m_minVX=-2000000;
	float m_minVY=-2000000;
	float m_maxVX=2000000;
	float m_maxVY=2000000;
	float m_minX=-2000000;
	float m_minY=-2000000;
	float m_maxX=2000000;
	float m_maxY=2000000;
	public final c_AccelerateAction m_AccelerateAction_new(int t_ax,int t_ay,c_IActionCallback t_callback){
		super.m_Action_new();
		p_init8((float)t_ax,(float)t_ay);
		m_callback=t_callback;
		return this;
	}
	public final void p_init8(float t_ax,float t_ay){
		m_ax=t_ax;
		m_ay=t_ay;
	}
	public final void p_setSpeedBounds(float t_minVX,float t_minVY,float t_maxVX,float t_maxVY){
		m_minVX=t_minVX;
		m_minVY=t_minVY;
		m_maxVX=t_maxVX;
		m_maxVY=t_maxVY;
	}
	public final void p_setPositionBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m_minX=t_minX;
		m_minY=t_minY;
		m_maxX=t_maxX;
		m_maxY=t_maxY;
	}
	public boolean p_isDone(c_Node2d t_node,int t_dt){
		if(t_node.m_speed.m_x!=0 || t_node.m_speed.m_y!=0){
			return false;
		}
		p_finish(t_node,m_callback);
		return true;
	}
	public void p_doStep(c_Node2d t_node,int t_dt){
		float t_s=(float)t_dt/1000.0f;
		c_Point t_v=t_node.m_speed;
		t_v.m_x=bb_math.g_Clamp2(t_v.m_x+m_ax*t_s,m_minVX,m_maxVX);
		t_v.m_y=bb_math.g_Clamp2(t_v.m_y+m_ay*t_s,m_minVY,m_maxVY);
		float t_x=t_node.p_x()+t_v.m_x*t_s;
		float t_y=t_node.p_y()+t_v.m_y*t_s;
		if(t_x<=m_minX || t_x>=m_maxX){
			t_v.m_x=0;
		}
		if(t_y<=m_minY || t_y>=m_maxY){
			t_v.m_y=0;
		}
		t_node.p_setPosition(bb_math.g_Clamp2(t_x,m_minX,m_maxX),bb_math.g_Clamp2(t_y,m_minY,m_maxY));
	}
}
