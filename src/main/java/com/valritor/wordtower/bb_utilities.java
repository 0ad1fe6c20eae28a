/*
 * String and number helpers for display text, plus a point distance and a URL opener through
 * bb_app.
 */
package com.valritor.wordtower;

class bb_utilities{
	public static String g_capitalize(String t_str){
		// Upper-cases only the first character; the rest keeps its case.
		return bb_std_lang.slice(t_str,0,1).toUpperCase()+bb_std_lang.slice(t_str,1);
	}
	// Past max goes to min, below min goes to max.
	public static int g_wrapNumber(int t_value,int t_min,int t_max){
		// Jumps to the far end instead of wrapping by the overshoot. With min 0 and max 4, 6 gives
		// 0 and -3 gives 4.
		if(t_value>t_max){
			return t_min;
		}
		if(t_value<t_min){
			return t_max;
		}
		return t_value;
	}
	// Replaces "{0}", "{1}", ... with the arguments.
	public static String g_formatString(String t_format,String[] t_args){
		for(int t_i=0;t_i<t_args.length;t_i++){
			// Replaced in index order. An argument that itself contains "{1}" is expanded again
			// when index 1 is processed.
			t_format=bb_std_lang.replace(t_format,"{"+String.valueOf(t_i)+"}",t_args[t_i]);
		}
		return t_format;
	}
	public static String g_formatTime(int t_minutes,int t_seconds){
		// Seconds below 10 get a leading zero: 3 and 7 give "3:07". Minutes are never padded.
		return String.valueOf(t_minutes)+(t_seconds<10 ? ":0" : ":")+String.valueOf(t_seconds);
	}
	public static float g_distanceBetween(float t_x1,float t_y1,float t_x2,float t_y2){
		return (float)Math.sqrt((t_x2-t_x1)*(t_x2-t_x1)+(t_y2-t_y1)*(t_y2-t_y1));
	}
	public static void g_launchBrowser(String t_url){
		bb_app.g_OpenUrl(t_url);
	}
}
