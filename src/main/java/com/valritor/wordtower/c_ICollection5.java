/*
 * Abstract collection of actions whose subclasses supply adding, a membership test, removing,
 * clearing, a size and array conversion.
 */
package com.valritor.wordtower;

abstract class c_ICollection5
{
	public c_ICollection5(){
	}

	public final c_ICollection5 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add6(c_Action t_object);
	public abstract boolean p_Contains7(c_Action t_object);
	public abstract Object[] p_ToArray();
	public abstract boolean p_Remove2(c_Action t_object);
	public abstract void p_Clear();
	public abstract int p_Size();
}
