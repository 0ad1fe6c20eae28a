/*
 * Typed list of c_PuzzleConfig backed by java.util.ArrayList. It offers add, size, get and array
 * copy.
 */
package com.valritor.wordtower;

class c_ArrayList2 extends c_ICollection2{
	java.util.ArrayList<c_PuzzleConfig> m_elements=new java.util.ArrayList<c_PuzzleConfig>();
	public final c_ArrayList2 m_ArrayList_new(){
		return this;
	}
	/**
	 * Unlike the other typed lists, this one keeps no modification count.
	 */
	public final boolean p_Add3(c_PuzzleConfig t_object){
		m_elements.add(t_object);
		return true;
	}
	public final Object[] p_ToArray(){
		return m_elements.toArray();
	}
	public final int p_Size(){
		return m_elements.size();
	}
	public final c_PuzzleConfig p_Get2(int t_index){
		return m_elements.get(t_index);
	}
}
