/*
 * Array of data buffers with a used-entry count that p_Length2 returns.
 */
package com.valritor.wordtower;

class c_Stack5{
	c_DataBuffer[] m_data=new c_DataBuffer[0];
	int m_length=0;
	public final int p_Length2(){
		return m_length;
	}
}
