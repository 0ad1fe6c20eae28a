/*
 * Forward, index-driven enumerator over a c_IList11 of puzzle icons. Creation captures the list's
 * modCount; every HasNext and NextObject call first verifies it, raising an assertion error on a
 * mismatch. NextObject hands back the element at m_index, then advances, keeping the old index in
 * m_lastIndex.
 */
package com.valritor.wordtower;

/** This class is not thread safe.

*/
class c_ListEnumerator3 extends c_IEnumerator3
{
	c_IList11 m_lst;
	int m_expectedModCount;
	int m_index;
	int m_lastIndex;
	
	public final c_ListEnumerator3 m_ListEnumerator_new(c_IList11 lst)
	{
		super.m_IEnumerator_new();
		m_lst = lst;
		// The stored count lets every later step detect a change to the list.
		m_expectedModCount = lst.m_modCount;
		return this;
	}
	
	public final c_ListEnumerator3 m_ListEnumerator_new2()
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
	
	@Override public c_PuzzleIcon p_NextObject()
	{
		p_CheckConcurrency();
		m_lastIndex = m_index;
		++m_index;
		return m_lst.p_Get2(m_lastIndex);
	}
}
