/*
 * Static colour arrays and a night-mode flag shared by the whole game; m_setNightMode only stores
 * the flag.
 */
package com.valritor.wordtower;

class c_ImageManager{
	static int[] m_COLOR_D_RED;
	static int[] m_COLOR_D_GREEN;
	static int[] m_COLOR_D_BLUE;
	static int[] m_COLOR_D_YELLOW;
	static int[] m_COLOR_D_YELLOW_2;
	static int[] m_COLOR_D_PURPLE;
	static int[] m_COIN_COLOR;
	static int[] m_TOKEN_COLOR;
	static int[][] m_CURRENCY_COLOR;
	static int[] m_SQUARE_ROUNDED_SLICES;
	static boolean m_isNightMode;
	public static void m_setNightMode(boolean t_on){
		m_isNightMode=t_on;
	}
}
