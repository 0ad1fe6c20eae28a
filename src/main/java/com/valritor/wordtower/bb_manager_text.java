/*
 * A global factor multiplied into label scales when text is sized to screen height.
 */
package com.valritor.wordtower;

class bb_manager_text{
	static float g_FONT_HEIGHT_MULTIPLIER;
}
