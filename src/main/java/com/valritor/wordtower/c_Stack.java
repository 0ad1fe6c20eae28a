/*
 * List of async event sources with push, lookup and removal.
 */
package com.valritor.wordtower;

class c_Stack{
	java.util.ArrayList<c_IAsyncEventSource> m_data=new java.util.ArrayList<c_IAsyncEventSource>();
	public final c_Stack m_Stack_new(){
		return this;
	}
	public final void p_Push(c_IAsyncEventSource t_value){
		m_data.add(t_value);
	}
	public final boolean p_Contains5(c_IAsyncEventSource t_value){
		return m_data.contains(t_value);
	}
	public final c_IAsyncEventSource p_Get2(int t_index){
		return m_data.get(t_index);
	}
	public final int p_Length2(){
		return m_data.size();
	}
	public final void p_RemoveEach(c_IAsyncEventSource t_value){
		// Loops until every copy of the value is gone, since remove drops one copy at a time.
		while(m_data.remove(t_value)){
		}
	}
}
