/*
 * Typed list of c_Node2d backed by java.util.ArrayList. Adding bumps the inherited m_modCount;
 * only size and indexed get read it back.
 */
package com.valritor.wordtower;

class c_ArrayList6 extends c_IList6{
	java.util.ArrayList<c_Node2d> m_elements=new java.util.ArrayList<c_Node2d>();
	public final c_ArrayList6 m_ArrayList_new(){
		return this;
	}
	public final boolean p_Add7(c_Node2d t_object){
		m_elements.add(t_object);
		m_modCount+=1;
		return true;
	}
	public final int p_Size(){
		return m_elements.size();
	}
	public final c_Node2d p_Get2(int t_index){
		return m_elements.get(t_index);
	}
}
