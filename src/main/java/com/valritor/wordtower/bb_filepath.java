package com.valritor.wordtower;

class bb_filepath{
	// the part before the last "/", "" when there is none
	public static String g_ExtractDir(String t_path){
		int t_i=t_path.lastIndexOf("/");
		return t_i!=-1 ? t_path.substring(0,t_i) : "";
	}
}
