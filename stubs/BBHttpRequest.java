package com.valritor.wordtower;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for the Monkey HTTP request native: java.net.HttpURLConnection on a daemon thread. A host
// that the host setting (BBHosts) moves is reached over plain http, as the stand-in servers speak it.
class BBHttpRequest{
	String _method;
	String _url;
	Map<String,String> _headers=new LinkedHashMap<String,String>();
	volatile boolean _done;
	int _status=-1;
	String _response="";

	void Open(String method,String url){
		_method=method;
		_url=url;
	}
	void SetHeader(String name,String value){
		_headers.put(name,value);
	}
	void Send(byte[] body){
		BBThread.Start(()->{
			Request(body);
			_done=true;
		});
	}
	void Request(byte[] body){
		try{
			URL url=new URL(_url);
			int port=url.getPort()<0 ? url.getDefaultPort() : url.getPort();
			InetSocketAddress to=BBHosts.resolve(url.getHost(),port);
			if(to.getPort()!=port || !to.getHostString().equals(url.getHost())){
				url=new URL("http",to.getHostString(),to.getPort(),url.getFile());
			}
			HttpURLConnection con=(HttpURLConnection)url.openConnection();
			con.setRequestMethod(_method);
			for(Map.Entry<String,String> h : _headers.entrySet()) con.setRequestProperty(h.getKey(),h.getValue());
			if(body!=null){
				con.setDoOutput(true);
				try(OutputStream out=con.getOutputStream()){
					out.write(body);
				}
			}
			_status=con.getResponseCode();
			try(InputStream in=_status>=400 ? con.getErrorStream() : con.getInputStream()){
				_response=in!=null ? new String(in.readAllBytes(),StandardCharsets.UTF_8) : "";
			}
		}catch(IOException ex){
			_status=-1;
			_response="";
		}
	}
}
