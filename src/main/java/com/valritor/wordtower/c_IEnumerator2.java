/*
 * An abstract iterator over nodes; call p_HasNext before each p_NextObject.
 */
package com.valritor.wordtower;

abstract class c_IEnumerator2{
	public final c_IEnumerator2 m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_Node2d p_NextObject();
}
