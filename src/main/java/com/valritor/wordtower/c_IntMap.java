/*
 * Maps int keys to display modes over a HashMap; p_Insert3 replaces any existing value and always
 * returns true.
 */
package com.valritor.wordtower;

class c_IntMap{
	java.util.HashMap<Integer,c_DisplayMode> m__map=new java.util.HashMap<Integer,c_DisplayMode>();
	public final c_IntMap m_IntMap_new(){
		return this;
	}
	public final boolean p_Contains3(int t_key){
		return m__map.containsKey(t_key);
	}
	public final boolean p_Insert3(int t_key,c_DisplayMode t_value){
		m__map.put(t_key,t_value);
		return true;
	}
}
