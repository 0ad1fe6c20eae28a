/*
 * Doubly linked list node holding a Parse callback, linked in by its constructor and unlinked by
 * Remove4.
 */
package com.valritor.wordtower;

class c_Node11{
	c_Node11 m__succ=null;
	c_Node11 m__pred=null;
	c_IParseCallback m__data=null;
	public final c_Node11 m_Node_new(c_Node11 t_succ,c_Node11 t_pred,c_IParseCallback t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		// Needs non-null neighbours, whose links change here.
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	/**
	 * Leaves both links null; the constructor needs real neighbours.
	 */
	public final c_Node11 m_Node_new2(){
		return this;
	}
	public final void p_Remove4(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
	}
}
