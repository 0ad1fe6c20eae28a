package com.valritor.wordtower;

class bb_data{
	// "x" is the data file "monkey://data/x"; monkey: paths stay as they are
	public static String g_FixDataPath(String t_path){
		if(t_path.startsWith("monkey:")){
			return t_path;
		}
		return "monkey://data/"+t_path;
	}
}
