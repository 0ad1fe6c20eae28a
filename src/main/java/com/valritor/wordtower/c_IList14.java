/*
 * Abstract indexed access to grid tiles, with a modification counter field.
 */
package com.valritor.wordtower;

abstract class c_IList14 extends c_ICollection14{
	int m_modCount=0;
	public abstract c_GridTile p_Get2(int t_index);
}
