/*
 * Fades a node's RGB colour in a straight line from m_from to m_to over a time given in seconds,
 * kept as whole milliseconds.
 */
package com.valritor.wordtower;

class c_TintAction extends c_Action{
	int[] m_from=null;
	int[] m_to=null;
	int m_timeMs=0;
	c_IActionCallback m_callback=null;
	int m_elapsed=0;
	public final c_TintAction m_TintAction_new(int[] t_from,int[] t_to,float t_timeSec,c_IActionCallback t_callback){
		super.m_Action_new();
		p_init9(t_from,t_to,t_timeSec,t_callback);
		return this;
	}
	public final void p_init9(int[] t_from,int[] t_to,float t_timeSec,c_IActionCallback t_callback){
		m_from=t_from;
		m_to=t_to;
		m_timeMs=(int)(t_timeSec*1000.0f);
		m_callback=t_callback;
	}
	public void p_onActivated(c_Node2d t_node){
		m_elapsed=0;
		t_node.p_setColor2(m_from);
	}
	public boolean p_isDone(c_Node2d t_node,int t_dt){
		if(m_elapsed<m_timeMs){
			return false;
		}
		t_node.p_setColor2(m_to);
		p_finish(t_node,m_callback);
		return true;
	}
	public void p_doStep(c_Node2d t_node,int t_dt){
		// Clamping keeps the fraction at most 1. For example, 500 ms of 2000 gives 0.25, so a
		// channel going from 0 to 200 becomes 50.
		m_elapsed=Math.min(m_elapsed+t_dt,m_timeMs);
		float t_f=(float)m_elapsed/(float)m_timeMs;
		int[] t_c=new int[3];
		for(int t_i=0;t_i<3;t_i=t_i+1){
			// The cast truncates toward zero, so p_isDone sets m_to exactly at the end.
			t_c[t_i]=(int)(m_from[t_i]+(m_to[t_i]-m_from[t_i])*t_f);
		}
		t_node.p_setColor2(t_c);
	}
}
