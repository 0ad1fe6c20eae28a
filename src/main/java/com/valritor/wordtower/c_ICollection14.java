/*
 * Abstract collection of grid tiles: subclasses supply add, size, array conversion and
 * enumeration, and ObjectEnumerator simply forwards to Enumerator.
 */
package com.valritor.wordtower;

abstract class c_ICollection14
{
	public c_ICollection14(){
	}

	public final c_ICollection14 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add14(c_GridTile t_object);
	public abstract Object[] p_ToArray();
	public final c_IEnumerator5 p_ObjectEnumerator(){
		return p_Enumerator();
	}
	public abstract int p_Size();
	public abstract c_IEnumerator5 p_Enumerator();
}
