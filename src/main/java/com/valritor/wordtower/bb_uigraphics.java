/*
 * Holds two bitmap fonts in static fields that any class in the package can read.
 */
package com.valritor.wordtower;

class bb_uigraphics{
	static c_BitmapFont g_smallFont;
	static c_BitmapFont g_boldFont;
}
