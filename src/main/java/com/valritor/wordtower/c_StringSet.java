/*
 * Sorted string set backed by a TreeSet; inserting a string already present leaves it unchanged.
 */
package com.valritor.wordtower;

class c_StringSet{
	java.util.TreeSet<String> m_set=new java.util.TreeSet<String>();
	public final c_StringSet m_StringSet_new(){
		return this;
	}
	public final boolean p_Contains(String t_key){
		return m_set.contains(t_key);
	}
	public final void p_Insert(String t_key){
		m_set.add(t_key);
	}
}
