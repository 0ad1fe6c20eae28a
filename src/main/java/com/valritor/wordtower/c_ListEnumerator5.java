/*
 * Index-driven enumerator over a c_IList10 of word data, starting at index 0. It captures the
 * list's modCount on creation and checks it in both HasNext and NextObject, where any difference
 * raises an assertion error. NextObject returns the element at the current index and moves
 * forward, leaving that index in m_lastIndex.
 */
package com.valritor.wordtower;

/** This class is not thread safe.

*/
class c_ListEnumerator5 extends c_IEnumerator4
{
	c_IList10 m_lst;
	int m_expectedModCount;
	int m_index;
	int m_lastIndex;
	
	public final c_ListEnumerator5 m_ListEnumerator_new(c_IList10 lst)
	{
		super.m_IEnumerator_new();
		m_lst = lst;
		// Saved so each later step can detect whether the list has changed.
		m_expectedModCount = lst.m_modCount;
		return this;
	}
	
	public final c_ListEnumerator5 m_ListEnumerator_new2()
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
	
	@Override public c_WordData p_NextObject()
	{
		p_CheckConcurrency();
		m_lastIndex = m_index;
		++m_index;
		return m_lst.p_Get2(m_lastIndex);
	}
}
