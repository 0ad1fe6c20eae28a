package com.valritor.wordtower;

/**
 * Switches the node (and its children) between the given alpha, in the first half of each
 * period, and its alpha at activation, which it gets back when the total time is over.
 */
class c_BlinkAlphaAction extends c_Action{
	float m_blinkAlpha=0;
	int m_periodMs=0;
	int m_totalMs=0;
	c_IActionCallback m_callback=null;
	int m_elapsed=0;
	float m_alpha0=1;
	public final c_BlinkAlphaAction m_BlinkAlphaAction_new(float t_alpha,int t_periodMs,int t_totalMs,c_IActionCallback t_callback){
		super.m_Action_new();
		m_blinkAlpha=t_alpha;
		m_periodMs=t_periodMs;
		m_totalMs=t_totalMs;
		m_callback=t_callback;
		return this;
	}
	public void p_onActivated(c_Node2d t_node){
		m_elapsed=0;
		m_alpha0=t_node.p_alpha();
	}
	public boolean p_isDone(c_Node2d t_node,int t_dt){
		if(m_elapsed<m_totalMs){
			return false;
		}
		t_node.p_setAlpha(m_alpha0,true);
		p_finish(t_node,m_callback);
		return true;
	}
	public void p_doStep(c_Node2d t_node,int t_dt){
		m_elapsed+=t_dt;
		t_node.p_setAlpha(m_elapsed%m_periodMs<m_periodMs/2?m_blinkAlpha:m_alpha0,true);
	}
}
