package com.valritor.wordtower;

class nuts{
	// wall-clock milliseconds, truncated to an int (used as a random seed)
	static int nativeTimeMs(){
		return (int)System.currentTimeMillis();
	}
}
