package com.valritor.wordtower;

import java.net.InetSocketAddress;

// Host setting: -Dwordtower.host.<name>=<host>:<port> points host <name> (any port) at that address,
// e.g. a stand-in server on loopback; without it the name is looked up as usual.
class BBHosts{
	static InetSocketAddress resolve(String host,int port){
		String to=System.getProperty("wordtower.host."+host);
		if(to==null){
			return new InetSocketAddress(host,port);
		}
		int colon=to.lastIndexOf(':');
		return new InetSocketAddress(to.substring(0,colon),Integer.parseInt(to.substring(colon+1)));
	}
}
