/*
 * Read access to a java.util.ArrayList of points: size and indexed get only.
 */
package com.valritor.wordtower;

class c_ArrayList16 extends c_ICollection16{
	java.util.ArrayList<c_Point> m_elements=new java.util.ArrayList<c_Point>();
	public final int p_Size(){
		return m_elements.size();
	}
	public final c_Point p_Get2(int t_index){
		return m_elements.get(t_index);
	}
}
