/*
 * Abstract indexed access to word data, with a modification counter field.
 */
package com.valritor.wordtower;

abstract class c_IList10 extends c_ICollection10{
	int m_modCount=0;
	public abstract c_WordData p_Get2(int t_index);
}
