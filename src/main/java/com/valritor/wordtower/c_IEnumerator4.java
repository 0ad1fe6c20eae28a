/*
 * An abstract iterator over word data; call p_HasNext before each p_NextObject.
 */
package com.valritor.wordtower;

abstract class c_IEnumerator4{
	public final c_IEnumerator4 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_WordData p_NextObject();
}
