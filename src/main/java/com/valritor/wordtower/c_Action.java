package com.valritor.wordtower;

/**
 * Base of node actions. Each update the node activates new or re-added actions, then removes a
 * done action or steps it. A finishing action starts its chained next action on its node before
 * the callback runs.
 */
class c_Action{
	boolean m__armed=false;
	c_Action m__nextAction=null;
	c_Node2d m__nextNode=null;
	public final c_Action m_Action_new(){
		return this;
	}
	public void p_onActivated(c_Node2d t_node){
	}
	public boolean p_isDone(c_Node2d t_node,int t_dt){
		return true;
	}
	public void p_doStep(c_Node2d t_node,int t_dt){
	}
	public final void p_setNextAction(c_Action t_action,c_IActionCallback t_node){
		m__nextAction=t_action;
		m__nextNode=(c_Node2d)t_node;
	}
	public final c_Action p_nextAction(){
		return m__nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m__nextNode;
	}
	public final void p_finish(c_Node2d t_node,c_IActionCallback t_callback){
		if(m__nextAction!=null){
			m__nextNode.p_addAction(m__nextAction);
		}
		if(t_callback!=null){
			t_callback.p_onActionComplete(this,t_node);
		}
	}
}
