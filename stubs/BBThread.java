package com.valritor.wordtower;

// Stand-in for the Monkey thread native: runs work on a daemon thread.
class BBThread{
	static void Start(Runnable run){
		Thread thread=new Thread(run);
		thread.setDaemon(true);
		thread.start();
	}
}
