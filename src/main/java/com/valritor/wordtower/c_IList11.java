/*
 * Abstract indexed access to puzzle icons, with a modification counter field.
 */
package com.valritor.wordtower;

abstract class c_IList11 extends c_ICollection11{
	int m_modCount=0;
	public abstract c_PuzzleIcon p_Get2(int t_index);
}
