package com.valritor.wordtower;

class c_UTF8{
	public static int[] m_decode(int[] t_bytes){
		byte[] t_buf=new byte[t_bytes.length];
		for(int t_i=0;t_i<t_buf.length;t_i++){
			t_buf[t_i]=(byte)t_bytes[t_i];
		}
		return bb_std_lang.toChars(new String(t_buf,java.nio.charset.StandardCharsets.UTF_8));
	}
	public static int[] m_encode(int[] t_chars){
		byte[] t_buf=bb_std_lang.fromChars(t_chars).getBytes(java.nio.charset.StandardCharsets.UTF_8);
		int[] t_out=new int[t_buf.length];
		for(int t_i=0;t_i<t_buf.length;t_i++){
			t_out[t_i]=t_buf[t_i]&255;
		}
		return t_out;
	}
}
