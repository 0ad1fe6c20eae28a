/*
 * Decodes UTF-8 bytes held as ints, keeping only each value's low eight bits, and returns the
 * characters that bb_std_lang.toChars makes of the string.
 */
package com.valritor.wordtower;

class c_UTF8{
	public static int[] m_decode(int[] t_bytes){
		byte[] t_buf=new byte[t_bytes.length];
		for(int t_i=0;t_i<t_buf.length;t_i++){
			t_buf[t_i]=(byte)t_bytes[t_i];
		}
		return bb_std_lang.toChars(new String(t_buf,java.nio.charset.StandardCharsets.UTF_8));
	}
}
