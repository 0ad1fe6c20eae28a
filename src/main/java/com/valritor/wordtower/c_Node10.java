/*
 * Doubly linked list node holding a Facebook API listener. The constructor links it between the
 * given neighbours, and Remove4 joins those neighbours around it.
 */
package com.valritor.wordtower;

class c_Node10{
	c_Node10 m__succ=null;
	c_Node10 m__pred=null;
	c_IFacebookAPIListener m__data=null;
	public final c_Node10 m_Node_new(c_Node10 t_succ,c_Node10 t_pred,c_IFacebookAPIListener t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		// Both neighbours must already exist, because their links are written at once.
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node10 m_Node_new2(){
		return this;
	}
	public final void p_Remove4(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
	}
}
