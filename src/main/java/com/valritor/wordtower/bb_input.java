package com.valritor.wordtower;

class bb_input{
	// hits since the last update; touch i is key 384+i, the back key is 416
	public static int g_KeyHit(int t_key){
		return bb_app.g__game.KeyHit(t_key);
	}
	public static int g_TouchHit(int t_index){
		return bb_app.g__game.KeyHit(384+t_index);
	}
	public static int g_TouchDown(int t_index){
		return bb_app.g__game.KeyDown(384+t_index);
	}
	public static float g_TouchX(int t_index){
		return bb_app.g__game.TouchX(t_index);
	}
	public static float g_TouchY(int t_index){
		return bb_app.g__game.TouchY(t_index);
	}
	public static int g_JoyHit(int t_button,int t_unit){
		return 0;
	}
}
