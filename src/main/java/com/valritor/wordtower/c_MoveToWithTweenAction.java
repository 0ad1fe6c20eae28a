/*
 * Moves a node from where it stands at activation to a target over m_timeMs, with each coordinate
 * taken from the tween chosen by m_tweenId. When the time is used up it snaps to the target and
 * finishes with the callback.
 */
package com.valritor.wordtower;

class c_MoveToWithTweenAction extends c_Action{
	float m_toX=0;
	float m_toY=0;
	int m_timeMs=0;
	c_IActionCallback m_callback=null;
	int m_tweenId=0;
	int m_elapsed=0;
	float m_x0=0;
	float m_y0=0;
	public final c_MoveToWithTweenAction m_MoveToWithTweenAction_new(float t_x,float t_y,int t_timeMs,c_IActionCallback t_callback,int t_tweenId){
		super.m_Action_new();
		m_toX=t_x;
		m_toY=t_y;
		m_timeMs=t_timeMs;
		m_callback=t_callback;
		m_tweenId=t_tweenId;
		return this;
	}
	public void p_onActivated(c_Node2d t_node){
		m_elapsed=0;
		// The start point is taken at activation, not at construction, so the node may move
		// between the two.
		m_x0=t_node.p_x();
		m_y0=t_node.p_y();
	}
	public boolean p_isDone(c_Node2d t_node,int t_dt){
		if(m_elapsed<m_timeMs){
			return false;
		}
		// The exact target is set, so the tween's last value leaves no rounding error.
		t_node.p_setPosition(m_toX,m_toY);
		p_finish(t_node,m_callback);
		return true;
	}
	public void p_doStep(c_Node2d t_node,int t_dt){
		// Elapsed time is clamped: at 490 of 500 ms with dt 20 it becomes 500.
		m_elapsed=Math.min(m_elapsed+t_dt,m_timeMs);
		float t_t=(float)m_elapsed;
		float t_d=(float)m_timeMs;
		t_node.p_setPosition(bb_tweening.g_Tweening(m_tweenId,t_t,m_x0,m_toX-m_x0,t_d),bb_tweening.g_Tweening(m_tweenId,t_t,m_y0,m_toY-m_y0,t_d));
	}
}
