/*
 * Animates a hand sprite that shows tutorial gestures. A tap slides the hand in from an offset
 * start point while it shrinks, and a drag is a chain of timed moves through a point list,
 * optionally preceded by a tap. Actions are linked with setNextAction so each one starts when the
 * previous one ends. A drag ends with a 500 ms timer whose completion calls onActionComplete,
 * which either rebuilds the same drag from the saved fields or asks the tutorial layer to hide the
 * hand. Each gesture first clears any running actions.
 */
package com.valritor.wordtower;

class c_Hand extends c_Sprite implements c_IActionCallback
{
	c_TutorialLayer m_tutorialLayer=null;
	float m_handHeight=.0f;
	float m_handAngle=.0f;
	boolean m_isDragRepeating=false;
	c_ArrayList16 m_points=null;
	boolean m_dragWithTap=false;
	public c_Hand(){
	}
	public final c_Hand m_Hand_new(float t_handHeight,float t_handAngle,c_TutorialLayer t_tutorialLayer){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("hand.png","",1,c_Image.m_DefaultFlags));
		this.m_tutorialLayer=t_tutorialLayer;
		this.m_handHeight=t_handHeight;
		this.m_handAngle=t_handAngle;
		p_setAnchorPoint(0.32f,0.1f);
		p_setAngle(t_handAngle);
		return this;
	}
	public final c_Hand m_Hand_new2(){
		super.m_Sprite_new3();
		return this;
	}
	public final void p_restoreSize(){
		// The factor is the target height over the current height, so any earlier scaling is
		// undone; for example, a current height of 60 with a target of 40 gives a factor of 0.667.
		p_resizeBy2(m_handHeight/p_height(),true,true);
	}
	public final c_MoveToWithTweenAction p_doTapAt(float t_tapX,float t_tapY,boolean t_repeatedly){
		p_removeAllActions();
		p_restoreSize();
		p_visible2(true);
		// The start point is one hand width to the right and three quarters of a hand height below
		// the tap point, so the hand slides in diagonally.
		float t_startX=t_tapX+p_width();
		float t_startY=t_tapY+p_height()*0.75f;
		p_setPosition(t_startX,t_startY);
		// The hand starts at 1.5 times its standard height, and the shrink factor 0.6666 brings it
		// back to 1.0 (1.5 × 2/3) as it reaches the tap point.
		p_resizeBy2(1.5f*m_handHeight/p_height(),true,true);
		c_MoveToWithTweenAction t_moveTo=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_tapX,t_tapY,1000,null,14);
		c_ScaleAction t_shrink=new c_ScaleAction().m_ScaleAction_new(0.6666666666666666f,1000,null,14);
		p_addAction(t_moveTo);
		p_addAction(t_shrink);
		// For a repeating tap, move and scale each loop forth and back with equal 1000 ms
		// durations, so they stay in step; null is returned because no last move exists to chain
		// onto.
		if(t_repeatedly){
			c_MoveToWithTweenAction t_moveBack=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_startX,t_startY,1000,null,14);
			c_ScaleAction t_expand=new c_ScaleAction().m_ScaleAction_new(1.5f,1000,null,14);
			t_moveTo.p_setNextAction(t_moveBack,this);
			t_moveBack.p_setNextAction(t_moveTo,this);
			t_shrink.p_setNextAction(t_expand,this);
			t_expand.p_setNextAction(t_shrink,this);
			t_moveTo=null;
		}
		return t_moveTo;
	}
	public final void p_doDrag(c_ArrayList16 t_points,boolean t_withTap,boolean t_repeatedly){
		p_removeAllActions();
		p_restoreSize();
		p_visible2(true);
		this.m_isDragRepeating=t_repeatedly;
		this.m_dragWithTap=t_withTap;
		this.m_points=t_points;
		c_MoveToWithTweenAction t_lastMove=null;
		// With a tap, the drag segments hang off the tap's move, so dragging starts only once the
		// hand has reached the first point.
		if(t_withTap){
			t_lastMove=p_doTapAt(t_points.p_Get2(0).m_x,t_points.p_Get2(0).m_y,false);
		}
		int t_i=1;
		while(t_i<t_points.p_Size()){
			c_Point t_p0=t_points.p_Get2(t_i-1);
			c_Point t_p1=t_points.p_Get2(t_i);
			// Duration is distance over a speed of 0.00025 × device height per ms; for example, a
			// device height of 1000 gives 0.25 units per ms, so a 200-unit segment takes 800 ms.
			int t_dragTimeMs=(int)(bb_utilities.g_distanceBetween(t_p0.m_x,t_p0.m_y,t_p1.m_x,t_p1.m_y)/(0.00025f*bb_app.g_DeviceHeight()));
			c_MoveToWithTweenAction t_move=new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_p1.m_x,t_p1.m_y,t_dragTimeMs,null,0);
			// Without a tap, only the first segment is started directly, from the first point;
			// later segments are chained.
			if(t_i==1 && t_lastMove==null){
				p_setPosition(t_p0.m_x,t_p0.m_y);
				p_addAction(t_move);
			}
			if(t_lastMove!=null){
				t_lastMove.p_setNextAction(t_move,this);
			}
			t_lastMove=t_move;
			t_i+=1;
		}
		// This needs at least two points or a tap, so that there is a last move to which the
		// closing timer can be attached.
		t_lastMove.p_setNextAction(new c_TimerAction().m_TimerAction_new(500,1,this,false),this);
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2d){
		if(this.m_isDragRepeating){
			p_doDrag(this.m_points,this.m_dragWithTap,true);
		}else{
			this.m_tutorialLayer.p_hideHand();
		}
	}
}
