/*
 * Growable list of display modes, and p_ToArray returns a new array on each call.
 */
package com.valritor.wordtower;

class c_Stack2{
	java.util.ArrayList<c_DisplayMode> m__data=new java.util.ArrayList<c_DisplayMode>();
	public final c_Stack2 m_Stack_new(){
		return this;
	}
	public final void p_Push4(c_DisplayMode t_value){
		m__data.add(t_value);
	}
	public final c_DisplayMode[] p_ToArray(){
		return m__data.toArray(new c_DisplayMode[0]);
	}
}
