/*
 * Typed list of c_WordData backed by java.util.ArrayList. Adding bumps the inherited m_modCount,
 * and each Enumerator call makes a new enumerator.
 */
package com.valritor.wordtower;

class c_ArrayList10 extends c_IList10{
	java.util.ArrayList<c_WordData> m_elements=new java.util.ArrayList<c_WordData>();
	public final c_ArrayList10 m_ArrayList_new(){
		return this;
	}
	public final boolean p_Add11(c_WordData t_object){
		m_elements.add(t_object);
		m_modCount+=1;
		return true;
	}
	public final Object[] p_ToArray(){
		return m_elements.toArray();
	}
	public final int p_Size(){
		return m_elements.size();
	}
	public final c_WordData p_Get2(int t_index){
		return m_elements.get(t_index);
	}
	public final c_IEnumerator4 p_Enumerator(){
		return new c_ListEnumerator5().m_ListEnumerator_new(this);
	}
	/**
	 * Matches with equals and returns the first hit, or -1 when the object is absent.
	 */
	public final int p_IndexOf3(c_WordData t_object){
		return m_elements.indexOf(t_object);
	}
}
