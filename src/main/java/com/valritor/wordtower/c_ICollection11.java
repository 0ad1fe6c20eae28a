/*
 * Abstract collection of puzzle icons: subclasses supply add, size, array conversion and
 * enumeration, and ObjectEnumerator simply forwards to Enumerator.
 */
package com.valritor.wordtower;

abstract class c_ICollection11
{
	public c_ICollection11(){
	}

	public final c_ICollection11 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add12(c_PuzzleIcon t_object);
	public abstract Object[] p_ToArray();
	public final c_IEnumerator3 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
	public abstract c_IEnumerator3 p_Enumerator();
}
