package com.valritor.wordtower;

class c_XORCipher{
	static final String m_DEFAULT_KEY="WordTowerSave";
	public static int[] m_decode(int[] t_data){
		return m_decode2(t_data,m_DEFAULT_KEY);
	}
	public static int[] m_encode2(int[] t_data){
		return m_decode2(t_data,m_DEFAULT_KEY);
	}
	// XOR with the repeated key; applying it twice gives the data back.
	public static int[] m_decode2(int[] t_data,String t_key){
		int[] t_out=new int[t_data.length];
		for(int t_i=0;t_i<t_data.length;t_i++){
			t_out[t_i]=t_data[t_i]^t_key.charAt(t_i%t_key.length());
		}
		return t_out;
	}
}
