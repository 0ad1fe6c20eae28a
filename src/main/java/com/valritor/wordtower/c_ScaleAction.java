/*
 * Action driven by a node's p_update. Activation records the size, each step sets a tweened size,
 * and p_isDone snaps to the final size and finishes.
 */
package com.valritor.wordtower;

/**
 * Resizes the node (children too) to factor times its size at activation over the given time,
 * along the tween bb_tweening names by id.
 */
class c_ScaleAction extends c_Action{
	float m_factor=1;
	int m_timeMs=0;
	c_IActionCallback m_callback=null;
	int m_tweenId=0;
	int m_elapsed=0;
	float m_w0=0;
	float m_h0=0;
	public final c_ScaleAction m_ScaleAction_new(float t_factor,int t_timeMs,c_IActionCallback t_callback,int t_tweenId){
		super.m_Action_new();
		p_init4(t_factor,t_timeMs,t_callback,t_tweenId);
		return this;
	}
	public final void p_init4(float t_factor,int t_timeMs,c_IActionCallback t_callback,int t_tweenId){
		m_factor=t_factor;
		m_timeMs=t_timeMs;
		m_callback=t_callback;
		m_tweenId=t_tweenId;
	}
	public void p_onActivated(c_Node2d t_node){
		m_elapsed=0;
		m_w0=t_node.p_width();
		m_h0=t_node.p_height();
	}
	public boolean p_isDone(c_Node2d t_node,int t_dt){
		if(m_elapsed<m_timeMs){
			return false;
		}
		// This is checked before each step, so the exact final size is set one update after time
		// runs out; a zero time jumps at the first update.
		t_node.p_setSize(m_w0*m_factor,m_h0*m_factor,true,true);
		p_finish(t_node,m_callback);
		return true;
	}
	public void p_doStep(c_Node2d t_node,int t_dt){
		m_elapsed=Math.min(m_elapsed+t_dt,m_timeMs);
		// The tween value runs from 1 to factor. With factor 2 on a linear curve, half the time
		// gives 1.5.
		float t_s=bb_tweening.g_Tweening(m_tweenId,(float)m_elapsed,1,m_factor-1,(float)m_timeMs);
		t_node.p_setSize(m_w0*t_s,m_h0*t_s,true,true);
	}
}
