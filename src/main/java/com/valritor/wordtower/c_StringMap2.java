/*
 * String map whose values are c_ArrayList; p_Set2 only forwards to p_Set.
 */
package com.valritor.wordtower;

class c_StringMap2 extends c_StringMap<c_ArrayList>{
	public final c_StringMap2 m_StringMap_new(){
		return this;
	}
	public final void p_Set2(String t_key,c_ArrayList t_value){
		p_Set(t_key,t_value);
	}
}
