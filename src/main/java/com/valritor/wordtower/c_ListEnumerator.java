/*
 * Index-based forward enumerator over a c_IList of level configs. It records the list's modCount
 * when created, and both HasNext and NextObject raise an assertion error if that count has changed
 * since. NextObject returns the element at the current index, advances, and keeps the returned
 * index in m_lastIndex.
 */
package com.valritor.wordtower;

/** This class is not thread safe.

*/
class c_ListEnumerator extends c_IEnumerator
{
	c_IList m_lst;
	int m_expectedModCount;
	int m_index;
	int m_lastIndex;
	
	public final c_ListEnumerator m_ListEnumerator_new(c_IList lst)
	{
		super.m_IEnumerator_new();
		m_lst = lst;
		// This snapshot is compared by p_CheckConcurrency on every step.
		m_expectedModCount = lst.m_modCount;
		return this;
	}
	
	public final c_ListEnumerator m_ListEnumerator_new2()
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
	
	@Override public c_LevelConfig p_NextObject()
	{
		p_CheckConcurrency();
		m_lastIndex = m_index;
		++m_index;
		return m_lst.p_Get2(m_lastIndex);
	}
}
