/*
 * Wraps one request: it is opened with a method and a URL, may be given headers, and is then sent
 * with or without a body.
 */
package com.valritor.wordtower;

// The request runs on a thread; the callback runs on the game thread in p_UpdateAsyncEvents.
class c_HttpRequest implements c_IAsyncEventSource{
	BBHttpRequest m__req=null;
	c_IOnHttpRequestComplete m__onComplete=null;
	public final c_HttpRequest m_HttpRequest_new2(String t_req,String t_url,c_IOnHttpRequestComplete t_onComplete){
		m__req=new BBHttpRequest();
		m__req.Open(t_req,t_url);
		m__onComplete=t_onComplete;
		return this;
	}
	public final void p_SetHeader(String t_name,String t_value){
		m__req.SetHeader(t_name,t_value);
	}
	public final void p_Send(){
		// The request is registered before it is sent, so a later async update sees it finish.
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__req.Send(null);
	}
	public final void p_Send2(String t_data,String t_mimeType,String t_encoding){
		// An empty MIME type leaves any Content-Type header that is already set.
		if(t_mimeType.length()>0){
			m__req.SetHeader("Content-Type",t_mimeType);
		}
		bb_asyncevent.g_AddAsyncEventSource(this);
		// The body is encoded by the rules of c_DataBuffer.m_Charset: ISO-8859-1 for "ascii" and
		// UTF-8 for any other name.
		m__req.Send(t_data.getBytes(c_DataBuffer.m_Charset(t_encoding)));
	}
	// -1 when no answer came
	public final int p_Status(){
		return m__req._status;
	}
	public final String p_ResponseText(){
		return m__req._response;
	}
	public final void p_UpdateAsyncEvents(){
		if(m__req._done){
			// The request is unregistered before the callback runs, so each completion reaches the
			// callback once.
			bb_asyncevent.g_RemoveAsyncEventSource(this);
			m__onComplete.p_OnHttpRequestComplete(this);
		}
	}
}
