/*
 * Puzzle manager notices: a puzzle loaded, levels were added, or a download failed.
 */
package com.valritor.wordtower;

interface c_IPuzzleManagerCallback{
	void p_onPuzzleLoaded(c_PuzzleData t_puzzleData);
	void p_onLevelsAdded();
	void p_onDownloadError();
}
