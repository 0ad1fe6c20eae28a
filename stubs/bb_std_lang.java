// Stand-in for the Monkey language runtime (bb_std_lang): strings, arrays, casts and errors.
package com.valritor.wordtower;

class bb_std_lang{
	static final int[] emptyIntArray=new int[0];
	static final float D2R=(float)(Math.PI/180.0);
	static final float R2D=(float)(180.0/Math.PI);
	/**
	 * This stub prints to standard output, whereas Monkey's Android runtime writes print output to
	 * the Android log.
	 */
	public static void print(String t_str){
		System.out.println(t_str);
	}
	public static void debugLog(String t_str){
		System.out.println(t_str);
	}
	public static void error(String t_msg){
		throw new RuntimeException(t_msg);
	}
	public static int length(Object[] t_arr){
		return t_arr.length;
	}
	public static int length(int[] t_arr){
		return t_arr.length;
	}
	public static int length(float[] t_arr){
		return t_arr.length;
	}
	public static int length(boolean[] t_arr){
		return t_arr.length;
	}
	public static String slice(String t_str,int t_from){
		return slice(t_str,t_from,t_str.length());
	}
	// Negative indices count from the end; both ends are clamped to the string.
	public static String slice(String t_str,int t_from,int t_term){
		int t_len=t_str.length();
		t_from=t_from<0 ? Math.max(0,t_from+t_len) : Math.min(t_from,t_len);
		t_term=t_term<0 ? Math.max(0,t_term+t_len) : Math.min(t_term,t_len);
		return t_term>t_from ? t_str.substring(t_from,t_term) : "";
	}
	// Keeps empty parts; an empty string gives no parts.
	public static String[] split(String t_str,String t_sep){
		java.util.ArrayList<String> t_parts=new java.util.ArrayList<String>();
		if(t_str.length()>0){
			int t_i=0;
			int t_j;
			while((t_j=t_str.indexOf(t_sep,t_i))!=-1){
				t_parts.add(t_str.substring(t_i,t_j));
				t_i=t_j+t_sep.length();
			}
			t_parts.add(t_str.substring(t_i));
		}
		return t_parts.toArray(new String[0]);
	}
	public static String replace(String t_str,String t_find,String t_rep){
		return t_str.replace(t_find,t_rep);
	}
	public static <T> T as(Class<T> t_class,Object t_obj){
		return t_class.isInstance(t_obj) ? t_class.cast(t_obj) : null;
	}
	public static String fromChars(int[] t_chars){
		char[] t_buf=new char[t_chars.length];
		for(int t_i=0;t_i<t_chars.length;t_i++){
			t_buf[t_i]=(char)t_chars[t_i];
		}
		return new String(t_buf);
	}
	public static int[] toChars(String t_str){
		int[] t_chars=new int[t_str.length()];
		for(int t_i=0;t_i<t_chars.length;t_i++){
			t_chars[t_i]=t_str.charAt(t_i);
		}
		return t_chars;
	}
	public static String[] stringArray(int t_n){
		String[] t_arr=new String[t_n];
		java.util.Arrays.fill(t_arr,"");
		return t_arr;
	}
}
