package com.valritor.wordtower;

// Stand-in for the Monkey data buffer native: a byte array.
class BBDataBuffer{
	byte[] _data=new byte[0];
	int Length(){
		return _data.length;
	}
	void Discard(){
		_data=new byte[0];
	}
	int PeekByte(int address){
		return _data[address];
	}
	void PokeByte(int address,int value){
		_data[address]=(byte)value;
	}
}
