/*
 * Enumerates a c_IList14 of grid tiles in index order. When it is built, it saves the list's
 * modCount, and each HasNext or NextObject call raises an assertion error if the list has been
 * modified since then. NextObject returns the item at m_index, increments it, and records the
 * served index in m_lastIndex.
 */
package com.valritor.wordtower;

/** This class is not thread safe.

*/
class c_ListEnumerator4 extends c_IEnumerator5
{
	c_IList14 m_lst;
	int m_expectedModCount;
	int m_index;
	int m_lastIndex;
	
	public final c_ListEnumerator4 m_ListEnumerator_new(c_IList14 lst)
	{
		super.m_IEnumerator_new();
		m_lst = lst;
		// Reference value that p_CheckConcurrency checks on every call.
		m_expectedModCount = lst.m_modCount;
		return this;
	}
	
	public final c_ListEnumerator4 m_ListEnumerator_new2()
	{
		super.m_IEnumerator_new();
		return this;
	}
	
	public final void p_CheckConcurrency()
	{
		if(m_lst.m_modCount!=m_expectedModCount ){
			bb_assert.g_AssertError("ListEnumerator.CheckConcurrency: Concurrent list modification");
		}
	}
	
	@Override public boolean p_HasNext()
	{
		p_CheckConcurrency();
		return m_index < m_lst.p_Size();
	}
	
	@Override public c_GridTile p_NextObject()
	{
		p_CheckConcurrency();
		m_lastIndex = m_index;
		++m_index;
		return m_lst.p_Get2(m_lastIndex);
	}
}
