/*
 * String stack whose p_Join puts the separator between each pair of its first m_length entries; an
 * empty stack joins to "".
 */
package com.valritor.wordtower;

class c_StringStack extends c_Stack4{
	public final c_StringStack m_StringStack_new2(){
		super.m_Stack_new();
		return this;
	}
	public final String p_Join(String t_separator){
		StringBuilder t_str=new StringBuilder();
		for(int t_i=0;t_i<m_length;t_i++){
			if(t_i>0){
				t_str.append(t_separator);
			}
			t_str.append(m_data[t_i]);
		}
		return t_str.toString();
	}
}
