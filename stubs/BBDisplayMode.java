package com.valritor.wordtower;

// Stand-in for the Monkey display mode record.
class BBDisplayMode{
	int width;
	int height;
	BBDisplayMode(int width,int height){
		this.width=width;
		this.height=height;
	}
}
