/*
 * Base64 with the + and / alphabet. Encode packs up to three bytes into 24 bits and emits four
 * 6-bit digits. Decode collects 6 bits per alphabet character and emits a byte each time 8 bits
 * are pending.
 */
package com.valritor.wordtower;

class c_Base64{
	static final String m_CHARS="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
	public static String m_encode(int[] t_bytes){
		StringBuilder t_out=new StringBuilder();
		for(int t_i=0;t_i<t_bytes.length;t_i+=3){
			// Only the low 8 bits of each int are used, so values above 255 or negative values are
			// cut to a byte.
			int t_n=(t_bytes[t_i]&255)<<16;
			if(t_i+1<t_bytes.length){
				t_n|=(t_bytes[t_i+1]&255)<<8;
			}
			if(t_i+2<t_bytes.length){
				t_n|=t_bytes[t_i+2]&255;
			}
			// Digit j needs byte i+j-1; missing bytes give '=' padding.
			for(int t_j=0;t_j<4;t_j++){
				// One input byte gives two digits and "==", and two bytes give three digits and
				// "=".
				t_out.append(t_i+t_j-1<t_bytes.length ? m_CHARS.charAt(t_n>>(18-6*t_j)&63) : '=');
			}
		}
		return t_out.toString();
	}
	// Characters outside the alphabet (padding, line breaks) are skipped.
	public static int[] m_decode(String t_text){
		// Upper bound, since four characters give at most three bytes. copyOf trims the array to
		// the bytes actually written.
		int[] t_out=new int[t_text.length()*3/4];
		int t_n=0;
		int t_bits=0;
		int t_count=0;
		for(int t_i=0;t_i<t_text.length();t_i++){
			int t_v=m_CHARS.indexOf(t_text.charAt(t_i));
			if(t_v!=-1){
				// At most 13 bits are pending, so keeping 24 loses nothing.
				t_bits=(t_bits<<6|t_v)&0xffffff;
				t_count+=6;
				if(t_count>=8){
					t_count-=8;
					// Takes the oldest 8 pending bits. "QQ" yields one byte, 65, and its last 4
					// bits are dropped.
					t_out[t_n]=t_bits>>t_count&255;
					t_n+=1;
				}
			}
		}
		return java.util.Arrays.copyOf(t_out,t_n);
	}
}
