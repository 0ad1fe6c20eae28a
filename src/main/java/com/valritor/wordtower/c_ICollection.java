/*
 * Abstract collection of level configs: subclasses supply add, size, array conversion and
 * enumeration, and ObjectEnumerator simply forwards to Enumerator.
 */
package com.valritor.wordtower;

abstract class c_ICollection
{
	public c_ICollection(){
	}

	public final c_ICollection m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add2(c_LevelConfig t_object);
	public abstract Object[] p_ToArray();
	public final c_IEnumerator p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
	public abstract c_IEnumerator p_Enumerator();
}
