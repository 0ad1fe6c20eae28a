/*
 * Shared grey RGB triples where the number in each name is the value of all three channels. The
 * arrays can be changed, and a change shows everywhere they are used.
 */
package com.valritor.wordtower;

class c_UIGraphics{
	static int[] m_COLOR_GREY_48=new int[]{48,48,48};
	static int[] m_COLOR_GREY_56=new int[]{56,56,56};
	static int[] m_COLOR_GREY_64=new int[]{64,64,64};
	static int[] m_COLOR_GREY_96=new int[]{96,96,96};
	static int[] m_COLOR_GREY_128=new int[]{128,128,128};
	static int[] m_COLOR_GREY_160=new int[]{160,160,160};
	static int[] m_COLOR_GREY_192=new int[]{192,192,192};
	static int[] m_COLOR_GREY_224=new int[]{224,224,224};
	static int[] m_COLOR_GREY_248=new int[]{248,248,248};
}
