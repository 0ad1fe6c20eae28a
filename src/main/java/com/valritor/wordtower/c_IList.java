/*
 * Abstract indexed access to level configs, with a modification counter field.
 */
package com.valritor.wordtower;

abstract class c_IList extends c_ICollection{
	int m_modCount=0;
	public abstract c_LevelConfig p_Get2(int t_index);
}
