package com.valritor.wordtower;

class bb_random{
	static int g_Seed=1234;
	// Linear congruential step; the top 24 bits give a float in [0,1).
	public static float g_Rnd(){
		g_Seed=g_Seed*1664525+1013904223;
		return (float)(g_Seed>>>8)/16777216.0f;
	}
	public static float g_Rnd2(float t_low,float t_high){
		return g_Rnd()*(t_high-t_low)+t_low;
	}
	public static float g_Rnd3(float t_range){
		return g_Rnd2(0.0f,t_range);
	}
}
