package com.valritor.wordtower;

import java.io.File;

// Stand-in for the Monkey file-system natives: java.io.File on monkey://internal/ (or plain) paths.
class BBFileSystem{
	// 0 none, 1 file, 2 directory
	static int FileType(String path){
		String file=BBGame.Game().PathToFilePath(path);
		if(file==null) return 0;
		File f=new File(file);
		return f.isFile() ? 1 : f.isDirectory() ? 2 : 0;
	}
	static boolean CreateDir(String path){
		String file=BBGame.Game().PathToFilePath(path);
		return file!=null && new File(file).mkdir();
	}
	static boolean DeleteFile(String path){
		String file=BBGame.Game().PathToFilePath(path);
		return file!=null && new File(file).delete();
	}
}
