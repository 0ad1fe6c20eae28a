/*
 * Typed list of c_GridTile backed by java.util.ArrayList. Adding bumps the inherited m_modCount,
 * and each Enumerator call returns a new enumerator.
 */
package com.valritor.wordtower;

class c_ArrayList14 extends c_IList14{
	java.util.ArrayList<c_GridTile> m_elements=new java.util.ArrayList<c_GridTile>();
	public final c_ArrayList14 m_ArrayList_new(){
		return this;
	}
	public final boolean p_Add14(c_GridTile t_object){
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
	public final c_GridTile p_Get2(int t_index){
		return m_elements.get(t_index);
	}
	public final c_IEnumerator5 p_Enumerator(){
		return new c_ListEnumerator4().m_ListEnumerator_new(this);
	}
}
