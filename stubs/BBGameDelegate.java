package com.valritor.wordtower;

// Stand-in for the Monkey game delegate interface: the hooks BBGame calls.
interface BBGameDelegate{
	void StartGame();
	void SuspendGame();
	void ResumeGame();
	void UpdateGame();
	void RenderGame();
}
