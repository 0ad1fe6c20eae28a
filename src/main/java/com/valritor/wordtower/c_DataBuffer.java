/*
 * A byte-array buffer with copies and string reads and writes by byte offset, using the charset
 * chosen by m_Charset.
 */
package com.valritor.wordtower;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

class c_DataBuffer extends BBDataBuffer{
	public final c_DataBuffer m_DataBuffer_new(int t_length,boolean t_direct){
		// The direct flag is not used; the buffer is a heap array of the given length.
		_data=new byte[t_length];
		return this;
	}
	// "ascii" is one byte per char, anything else is "utf8"
	public static Charset m_Charset(String t_encoding){
		return t_encoding.equals("ascii") ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8;
	}
	public final void p_CopyBytes(int t_address,c_DataBuffer t_dst,int t_dstAddress,int t_count){
		// System.arraycopy handles overlapping ranges in the same buffer as if it copied through a
		// temporary array.
		System.arraycopy(_data,t_address,t_dst._data,t_dstAddress,t_count);
	}
	public final String p_PeekString(int t_address,int t_count,String t_encoding){
		return new String(_data,t_address,t_count,m_Charset(t_encoding));
	}
	// returns the number of bytes written
	public final int p_PokeString(int t_address,String t_str,String t_encoding){
		// In UTF-8 one char can take up to three bytes, so the count returned can exceed
		// t_str.length().
		byte[] t_bytes=t_str.getBytes(m_Charset(t_encoding));
		System.arraycopy(t_bytes,0,_data,t_address,t_bytes.length);
		return t_bytes.length;
	}
}
