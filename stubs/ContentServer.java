package com.valritor.wordtower;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;

// Content server stand-in: a small HTTP/1.0 server on loopback serving the files of a folder (GET),
// with Content-Length, an ETag per file (CRC32 of its content), 304 for a matching If-None-Match and
// 404 for what it lacks. Usage: ContentServer <folder> <port> (port 0 picks a free one).
public class ContentServer{
	final File root;
	final ServerSocket server;

	public static ContentServer start(File root,int port) throws IOException{
		return new ContentServer(root,port);
	}
	ContentServer(File root,int port) throws IOException{
		this.root=root;
		server=new ServerSocket(port,50,InetAddress.getLoopbackAddress());
		BBThread.Start(this::serve);
	}
	public int port(){
		return server.getLocalPort();
	}
	public void stop(){
		try{
			server.close();
		}catch(IOException ex){
		}
	}
	void serve(){
		while(!server.isClosed()){
			try(Socket s=server.accept()){
				handle(s);
			}catch(IOException ex){
			}
		}
	}
	void handle(Socket s) throws IOException{
		BufferedReader in=new BufferedReader(new InputStreamReader(s.getInputStream(),StandardCharsets.ISO_8859_1));
		String[] request=String.valueOf(in.readLine()).split(" ");
		String match=null;
		for(String h=in.readLine();h!=null && h.length()>0;h=in.readLine()){
			int colon=h.indexOf(':');
			if(colon>0 && h.substring(0,colon).trim().equalsIgnoreCase("If-None-Match")) match=h.substring(colon+1).trim();
		}
		String path=request.length>1 ? request[1] : "";
		File file=new File(root,path);
		OutputStream out=s.getOutputStream();
		if(!request[0].equals("GET") || path.contains("..") || !file.isFile()){
			out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
		}else{
			byte[] data=Files.readAllBytes(file.toPath());
			CRC32 crc=new CRC32();
			crc.update(data);
			String etag="\""+Long.toHexString(crc.getValue())+"\"";
			if(etag.equals(match)){
				out.write(("HTTP/1.0 304 Not Modified\r\nETag: "+etag+"\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
			}else{
				out.write(("HTTP/1.0 200 OK\r\nContent-Length: "+data.length+"\r\nETag: "+etag+"\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
				out.write(data);
			}
		}
		out.flush();
	}
	public static void main(String[] args) throws Exception{
		ContentServer server=start(new File(args[0]),Integer.parseInt(args[1]));
		System.out.println("Serving "+args[0]+" on loopback port "+server.port());
		Thread.currentThread().join();
	}
}
