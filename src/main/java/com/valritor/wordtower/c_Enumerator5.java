/*
 * Iterates a circular list of parse callbacks from the node after the head sentinel until it gets
 * back to the head.
 */
package com.valritor.wordtower;

class c_Enumerator5{
	c_List3 m__list=null;
	c_Node11 m__curr=null;
	public final c_Enumerator5 m_Enumerator_new(c_List3 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		return m__curr!=m__list.m__head;
	}
	public final c_IParseCallback p_NextObject(){
		c_IParseCallback t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
