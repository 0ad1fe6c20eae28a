package com.valritor.wordtower;

/**
 * Holds one puzzle's settings; PuzzleData keys its progress on the id.
 */
class c_PuzzleConfig{
	String m_id="";
	public final c_PuzzleConfig m_PuzzleConfig_new(){
		return this;
	}
	int m_levelIndex=0;
	int m_puzzleIndex=0;
	int m_tokens=0;
	boolean m_isLocal=false;
}
