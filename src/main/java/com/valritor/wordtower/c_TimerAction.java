/*
 * p_doStep adds frame time, and p_isDone turns it into ticks. Each check fires at most one tick.
 */
package com.valritor.wordtower;

/**
 * Calls back every interval; unless forever, it is done after the given number of calls.
 */
class c_TimerAction extends c_Action{
	int m_intervalMs=0;
	int m_times=0;
	c_IActionCallback m_callback=null;
	boolean m_forever=false;
	int m_elapsed=0;
	int m_count=0;
	public final c_TimerAction m_TimerAction_new(int t_intervalMs,int t_times,c_IActionCallback t_callback,boolean t_forever){
		super.m_Action_new();
		p_init5(t_intervalMs,t_times,t_callback,t_forever);
		return this;
	}
	public final void p_init5(int t_intervalMs,int t_times,c_IActionCallback t_callback,boolean t_forever){
		m_intervalMs=t_intervalMs;
		m_times=t_times;
		m_callback=t_callback;
		m_forever=t_forever;
		p_reset();
	}
	public final void p_reset(){
		m_elapsed=0;
		m_count=0;
	}
	public void p_onActivated(c_Node2d t_node){
		p_reset();
	}
	public boolean p_isDone(c_Node2d t_node,int t_dt){
		if(m_elapsed<m_intervalMs){
			return false;
		}
		// Subtracting instead of zeroing keeps the surplus: with a 1000 ms interval and 1150 ms
		// elapsed, 150 ms count toward the next tick.
		m_elapsed-=m_intervalMs;
		m_count+=1;
		// The final tick hands the callback to p_finish instead of calling it below. With times 0
		// and not forever, the first tick already ends the action.
		if(!m_forever && m_count>=m_times){
			p_finish(t_node,m_callback);
			return true;
		}
		if(m_callback!=null){
			m_callback.p_onActionComplete(this,t_node);
		}
		return false;
	}
	public void p_doStep(c_Node2d t_node,int t_dt){
		m_elapsed+=t_dt;
	}
}
