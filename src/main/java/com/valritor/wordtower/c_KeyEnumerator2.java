/*
 * Wraps a Java string iterator for HasNext/NextObject enumeration; each NextObject call advances
 * that iterator.
 */
package com.valritor.wordtower;

class c_KeyEnumerator2{
	java.util.Iterator<String> m_iterator;
	public final c_KeyEnumerator2 m_KeyEnumerator_new(java.util.Iterator<String> t_iterator){
		m_iterator=t_iterator;
		return this;
	}
	public final boolean p_HasNext(){
		return m_iterator.hasNext();
	}
	public final String p_NextObject(){
		return m_iterator.next();
	}
}
