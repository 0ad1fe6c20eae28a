/*
 * Walks a c_IList6 of nodes by index from the start. The list's modCount is captured at
 * construction and checked on each HasNext and NextObject call, which fail with an assertion error
 * after any change to the list. m_lastIndex holds the index of the item most recently returned.
 */
package com.valritor.wordtower;

/** This class is not thread safe.

*/
class c_ListEnumerator2 extends c_IEnumerator2
{
	c_IList6 m_lst;
	int m_expectedModCount;
	int m_index;
	int m_lastIndex;
	
	public final c_ListEnumerator2 m_ListEnumerator_new(c_IList6 lst)
	{
		super.m_IEnumerator_new();
		m_lst = lst;
		// The baseline that p_CheckConcurrency compares on each step.
		m_expectedModCount = lst.m_modCount;
		return this;
	}
	
	public final c_ListEnumerator2 m_ListEnumerator_new2()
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
	
	@Override public c_Node2d p_NextObject()
	{
		p_CheckConcurrency();
		m_lastIndex = m_index;
		++m_index;
		return m_lst.p_Get2(m_lastIndex);
	}
}
