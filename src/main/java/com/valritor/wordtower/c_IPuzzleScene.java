/*
 * Scene hooks for cursor moves, word focus, solved words, and a letter-removal request that
 * returns a boolean.
 */
package com.valritor.wordtower;

interface c_IPuzzleScene{
	void p_onTileCursorUpdated(c_Node2d t_cursorTile);
	void p_onWordFocusChanged(c_WordData t_wordData);
	void p_onWordSolved(c_WordData t_wordData);
	boolean p_removeLetters(String t_letters,c_Node2d t_requestSource);
}
