/*
 * Abstract collection of tiles whose subclasses supply adding, a size and array conversion.
 */
package com.valritor.wordtower;

abstract class c_ICollection13
{
	public c_ICollection13(){
	}

	public final c_ICollection13 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add13(c_Tile t_object);
	public abstract int p_Size();
	public abstract Object[] p_ToArray();
}
