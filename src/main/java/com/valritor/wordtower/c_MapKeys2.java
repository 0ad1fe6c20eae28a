/*
 * Wraps a string key set for enumeration; each ObjectEnumerator call starts a new iterator.
 */
package com.valritor.wordtower;

class c_MapKeys2{
	java.util.Set<String> m_keys;
	public final c_MapKeys2 m_MapKeys_new(java.util.Set<String> t_keys){
		m_keys=t_keys;
		return this;
	}
	public final c_KeyEnumerator2 p_ObjectEnumerator(){
		return new c_KeyEnumerator2().m_KeyEnumerator_new(m_keys.iterator());
	}
}
