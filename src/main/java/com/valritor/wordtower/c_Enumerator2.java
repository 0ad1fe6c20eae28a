/*
 * Iterates a circular list of Facebook API listeners, starting after the head sentinel and
 * stopping when it comes back round to the head.
 */
package com.valritor.wordtower;

class c_Enumerator2{
	c_List2 m__list=null;
	c_Node10 m__curr=null;
	public final c_Enumerator2 m_Enumerator_new(c_List2 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		return m__curr!=m__list.m__head;
	}
	public final c_IFacebookAPIListener p_NextObject(){
		c_IFacebookAPIListener t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
