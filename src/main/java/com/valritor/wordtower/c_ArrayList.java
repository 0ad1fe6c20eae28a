/*
 * Typed list of c_LevelConfig backed by java.util.ArrayList. Each add bumps the inherited
 * m_modCount. Indexed get throws for an index outside 0..size-1.
 */
package com.valritor.wordtower;

class c_ArrayList extends c_IList{
	java.util.ArrayList<c_LevelConfig> m_elements=new java.util.ArrayList<c_LevelConfig>();
	public final c_ArrayList m_ArrayList_new(){
		return this;
	}
	public final boolean p_Add2(c_LevelConfig t_object){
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
	public final c_LevelConfig p_Get2(int t_index){
		return m_elements.get(t_index);
	}
	/**
	 * Each call returns a new enumerator over this list.
	 */
	public final c_IEnumerator p_Enumerator(){
		return new c_ListEnumerator().m_ListEnumerator_new(this);
	}
}
