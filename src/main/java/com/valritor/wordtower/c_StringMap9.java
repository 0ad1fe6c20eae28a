/*
 * String map whose values are c_GridTile; p_Set13 only forwards to p_Set.
 */
package com.valritor.wordtower;

class c_StringMap9 extends c_StringMap<c_GridTile>{
	public final c_StringMap9 m_StringMap_new(){
		return this;
	}
	public final void p_Set13(String t_key,c_GridTile t_value){
		p_Set(t_key,t_value);
	}
}
