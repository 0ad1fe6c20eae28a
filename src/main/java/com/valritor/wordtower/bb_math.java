/*
 * Comparison helpers for ints and floats. Both Clamp versions test the lower bound first. When min
 * is above max, a value below min gives min and any other value gives max.
 */
package com.valritor.wordtower;

class bb_math{
	public static float g_Abs2(float t_x){
		return t_x<0.0f ? -t_x : t_x;
	}
	public static float g_Min2(float t_x,float t_y){
		return t_x<t_y ? t_x : t_y;
	}
	public static int g_Max(int t_x,int t_y){
		return t_x>t_y ? t_x : t_y;
	}
	public static float g_Max2(float t_x,float t_y){
		return t_x>t_y ? t_x : t_y;
	}
	public static int g_Clamp(int t_n,int t_min,int t_max){
		return t_n<t_min ? t_min : (t_n>t_max ? t_max : t_n);
	}
	public static float g_Clamp2(float t_n,float t_min,float t_max){
		return t_n<t_min ? t_min : (t_n>t_max ? t_max : t_n);
	}
}
