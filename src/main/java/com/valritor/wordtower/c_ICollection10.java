/*
 * Abstract collection of word data: subclasses supply add, size, array conversion and enumeration,
 * and ObjectEnumerator simply forwards to Enumerator.
 */
package com.valritor.wordtower;

abstract class c_ICollection10
{
	public c_ICollection10(){
	}

	public final c_ICollection10 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add11(c_WordData t_object);
	public abstract Object[] p_ToArray();
	public final c_IEnumerator4 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
	public abstract c_IEnumerator4 p_Enumerator();
}
