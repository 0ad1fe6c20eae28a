/*
 * Abstract collection base whose subclasses need only supply array conversion and a size.
 */
package com.valritor.wordtower;

abstract class c_ICollection12
{
	public c_ICollection12(){
	}

	public final c_ICollection12 m_ICollection_new(){
		return this;
	}
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
