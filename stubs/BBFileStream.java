package com.valritor.wordtower;

import java.io.IOException;
import java.io.RandomAccessFile;

// Stand-in for the Monkey file stream native: a RandomAccessFile; modes r (read), w (new/truncated),
// u (read and write, created when missing).
class BBFileStream{
	RandomAccessFile _file;
	boolean Open(String path,String mode){
		String file=BBGame.Game().PathToFilePath(path);
		if(file==null || !(mode.equals("r") || mode.equals("w") || mode.equals("u"))) return false;
		try{
			_file=new RandomAccessFile(file,mode.equals("r") ? "r" : "rw");
			if(mode.equals("w")) _file.setLength(0);
			return true;
		}catch(IOException ex){
			return false;
		}
	}
	int Read(BBDataBuffer buffer,int offset,int count){
		try{
			return Math.max(0,_file.read(buffer._data,offset,count));
		}catch(IOException ex){
			return 0;
		}
	}
	int Write(BBDataBuffer buffer,int offset,int count){
		try{
			_file.write(buffer._data,offset,count);
			return count;
		}catch(IOException ex){
			return 0;
		}
	}
	int Seek(int position){
		try{
			_file.seek(position);
			return (int)_file.getFilePointer();
		}catch(IOException ex){
			return -1;
		}
	}
	int Length(){
		try{
			return (int)_file.length();
		}catch(IOException ex){
			return 0;
		}
	}
	void Close(){
		try{
			_file.close();
		}catch(IOException ex){
		}
	}
}
