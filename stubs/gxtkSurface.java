package com.valritor.wordtower;

import android.graphics.Bitmap;

// Stand-in for the Monkey image surface: a decoded Bitmap.
class gxtkSurface{
	Bitmap _bitmap;
	gxtkSurface(Bitmap bitmap){
		_bitmap=bitmap;
	}
	int Width(){
		return _bitmap.getWidth();
	}
	int Height(){
		return _bitmap.getHeight();
	}
}
