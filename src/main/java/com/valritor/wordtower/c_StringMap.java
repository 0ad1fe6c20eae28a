package com.valritor.wordtower;

// String-keyed map with keys in sorted order; the numbered maps fix its value type.
class c_StringMap<T>{
	java.util.TreeMap<String,T> m_map=new java.util.TreeMap<String,T>();
	public c_StringMap<T> m_StringMap_new(){
		return this;
	}
	public final boolean p_Contains(String t_key){
		return m_map.containsKey(t_key);
	}
	public final T p_Get(String t_key){
		return m_map.get(t_key);
	}
	public final void p_Set(String t_key,T t_value){
		m_map.put(t_key,t_value);
	}
	public final void p_Remove(String t_key){
		m_map.remove(t_key);
	}
	public final void p_Clear(){
		m_map.clear();
	}
	public final c_MapKeys2 p_Keys(){
		return new c_MapKeys2().m_MapKeys_new(m_map.keySet());
	}
}
