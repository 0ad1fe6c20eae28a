/*
 * An abstract iterator over level configs; call p_HasNext before each p_NextObject.
 */
package com.valritor.wordtower;

abstract class c_IEnumerator{
	public final c_IEnumerator m_IEnumerator_new(){
		return this;
	}
	public abstract boolean p_HasNext();
	public abstract c_LevelConfig p_NextObject();
}
