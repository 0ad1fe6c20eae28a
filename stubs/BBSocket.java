package com.valritor.wordtower;

import java.io.IOException;
import java.net.Socket;

// Stand-in for the Monkey socket native: blocking java.net calls (c_Socket runs them on a thread);
// the host goes through the host setting (BBHosts).
class BBSocket{
	Socket _socket=new Socket();
	boolean Connect(String host,int port){
		try{
			_socket.connect(BBHosts.resolve(host,port),10000);
			return true;
		}catch(IOException ex){
			return false;
		}
	}
	// bytes sent, -1 on error
	int Send(BBDataBuffer buffer,int offset,int count){
		try{
			_socket.getOutputStream().write(buffer._data,offset,count);
			return count;
		}catch(IOException ex){
			return -1;
		}
	}
	// bytes received, 0 at the end, -1 on error
	int Receive(BBDataBuffer buffer,int offset,int count){
		try{
			return Math.max(0,_socket.getInputStream().read(buffer._data,offset,count));
		}catch(IOException ex){
			return -1;
		}
	}
	void Close(){
		try{
			_socket.close();
		}catch(IOException ex){
		}
	}
}
