/*
 * Typed list of c_PuzzleIcon backed by java.util.ArrayList. Adding bumps the inherited m_modCount,
 * and each Enumerator call returns a new enumerator.
 */
package com.valritor.wordtower;

class c_ArrayList11 extends c_IList11{
	java.util.ArrayList<c_PuzzleIcon> m_elements=new java.util.ArrayList<c_PuzzleIcon>();
	public final c_ArrayList11 m_ArrayList_new(){
		return this;
	}
	public final boolean p_Add12(c_PuzzleIcon t_object){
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
	public final c_PuzzleIcon p_Get2(int t_index){
		return m_elements.get(t_index);
	}
	public final c_IEnumerator3 p_Enumerator(){
		return new c_ListEnumerator3().m_ListEnumerator_new(this);
	}
}
