/*
 * Abstract indexed access to nodes, with a size and a modification counter.
 */
package com.valritor.wordtower;

abstract class c_IList6{
	int m_modCount=0;
	public abstract c_Node2d p_Get2(int t_index);
	public abstract int p_Size();
}
