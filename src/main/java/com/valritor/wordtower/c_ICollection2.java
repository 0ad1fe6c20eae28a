/*
 * Abstract collection of puzzle configs whose subclasses supply adding, a size and array
 * conversion.
 */
package com.valritor.wordtower;

abstract class c_ICollection2
{
	public c_ICollection2(){
	}

	public final c_ICollection2 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add3(c_PuzzleConfig t_object);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
