/*
 * Receives one of three outcomes for a request, each with the request id, the type, the API point
 * and the HTTP method.
 */
package com.valritor.wordtower;

interface c_IFacebookAPIListener{
	void p_onFacebookResponse(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod,String t_response);
	void p_onFacebookError(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod,String t_msg);
	void p_onFacebookCancel(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod);
}
