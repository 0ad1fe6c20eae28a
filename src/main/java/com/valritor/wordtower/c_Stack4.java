package com.valritor.wordtower;

/**
 * Growable string stack in which only indices below p_Length2 are valid.
 */
class c_Stack4{
	String[] m_data=new String[0];
	int m_length=0;
	public final c_Stack4 m_Stack_new(){
		return this;
	}
	public final void p_Push10(String t_value){
		if(m_length==m_data.length){
			// Capacity grows to twice the length plus ten, giving 10, then 30, then 70.
			m_data=java.util.Arrays.copyOf(m_data,m_length*2+10);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final String p_Get2(int t_index){
		return m_data[t_index];
	}
	public final int p_Length2(){
		return m_length;
	}
	public final c_Enumerator6 p_ObjectEnumerator(){
		return new c_Enumerator6().m_Enumerator_new(this);
	}
}
