/*
 * Abstract collection of input receivers whose subclasses supply adding, a membership test, a size
 * and array conversion.
 */
package com.valritor.wordtower;

abstract class c_ICollection4
{
	public c_ICollection4(){
	}

	public final c_ICollection4 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add5(c_IUserInputReceiver t_object);
	public abstract boolean p_Contains6(c_IUserInputReceiver t_object);
	public abstract Object[] p_ToArray();
	public abstract int p_Size();
}
