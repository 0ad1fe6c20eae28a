/*
 * Abstract collection of particles whose subclasses supply adding, removing, a size and array
 * conversion.
 */
package com.valritor.wordtower;

abstract class c_ICollection15
{
	public c_ICollection15(){
	}

	public final c_ICollection15 m_ICollection_new(){
		return this;
	}
	public abstract boolean p_Add15(c_Particle t_object);
	public abstract Object[] p_ToArray();
	public abstract boolean p_Remove5(c_Particle t_object);
	public abstract int p_Size();
}
