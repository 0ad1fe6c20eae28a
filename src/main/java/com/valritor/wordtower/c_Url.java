/*
 * Splits a URL into domain, port and path. It drops any scheme, takes the text after the first
 * slash as the path (without that slash), and lets a port after a colon override the default.
 */
package com.valritor.wordtower;

class c_Url{
	String m_domain="";
	int m_port=0;
	String m_fullPath="";
	public final c_Url m_Url_new(String t_url,String t_defaultScheme,int t_defaultPort){
		m_port=t_defaultPort;
		int t_i=t_url.indexOf("://");
		if(t_i!=-1){
			t_url=t_url.substring(t_i+3);
		}
		t_i=t_url.indexOf("/");
		if(t_i==-1){
			t_i=t_url.length();
		}
		m_domain=t_url.substring(0,t_i);
		m_fullPath=bb_std_lang.slice(t_url,t_i+1);
		t_i=m_domain.indexOf(":");
		if(t_i!=-1){
			m_port=Integer.parseInt(m_domain.substring(t_i+1));
			m_domain=m_domain.substring(0,t_i);
		}
		return this;
	}
	public final String p_Domain(){
		return m_domain;
	}
	public final int p_Port(){
		return m_port;
	}
	public final String p_FullPath(){
		return m_fullPath;
	}
}
