/*
 * Signs the player in to the game backend through Facebook and keeps the backend session token. A
 * Facebook profile reply leads to a POST to login. On success the answer stores the token, fills
 * m_me and starts loading config and game data. p_restoreSession checks a saved token through
 * users/me. Replies are matched by request object, and every Facebook callback is passed on to the
 * Facebook listeners.
 */
package com.valritor.wordtower;

class c_ParseClient implements c_IFacebookAPIListener,c_IOnHttpRequestComplete{
	// The host is pointed at the server by the host setting (wordtower.host.backend.example).
	static String m_BASE_URL="http://backend.example/1/";
	c_FacebookClient m_facebook=null;
	c_List3 m_listeners=new c_List3().m_List_new();
	c_List2 m_facebookListeners=new c_List2().m_List_new();
	c_ParseUser m_me=new c_ParseUser().m_ParseUser_new();
	c_ParseConfig m_config=new c_ParseConfig().m_ParseConfig_new();
	c_ParseGameData m_myGameData=new c_ParseGameData().m_ParseGameData_new();
	boolean m_hasOfferedSignup=false;
	boolean m_hasRemindedToVerifyEmail=false;
	/**
	 * An empty token means signed out; it is sent in every request header and persisted by
	 * p_setSession.
	 */
	String m_sessionToken="";
	/**
	 * Handles are compared by identity when replies arrive, so a reply to a request whose handle
	 * was since replaced matches no branch.
	 */
	c_HttpRequest m_loginReq=null;
	c_HttpRequest m_meReq=null;
	c_HttpRequest m_configReq=null;
	c_HttpRequest m_gameDataReq=null;
	public final c_ParseClient m_ParseClient_new(){
		m_facebook=new c_FacebookClient().m_FacebookClient_new(MonkeyConfig.FACEBOOK_APP_ID,new String[0],this);
		return this;
	}
	public final int p_signupOfferCount(){
		// Comes from preferences and is zero when never saved.
		return bb_director.g_sharedPreferences.p_GetItem3("parseSignupOffers",0);
	}
	public final void p_signupOfferCount2(int t_count){
		bb_director.g_sharedPreferences.p_AddPrim2("parseSignupOffers",t_count);
		bb_director.g_sharedPreferences.p_commit();
	}
	// Called once the preferences exist (they don't yet in bbInit).
	public final void p_restoreSession(){
		m_sessionToken=bb_director.g_sharedPreferences.p_GetItem2("parseSession","");
		if(m_sessionToken.length()>0){
			// The user is reloaded only when a token was saved, and a 401 reply then clears that
			// token.
			m_meReq=p_request("GET","users/me","");
		}
	}
	public final boolean p_isValidSession(){
		return m_sessionToken.length()>0;
	}
	public final void p_setSession(String t_sessionToken){
		m_sessionToken=t_sessionToken;
		bb_director.g_sharedPreferences.p_AddPrim4("parseSession",t_sessionToken);
		bb_director.g_sharedPreferences.p_commit();
	}
	public final void p_login(){
		// With a live Facebook session it goes straight to fetching the profile, whose reply
		// triggers the backend login.
		if(m_facebook.p_isValidSession()){
			m_facebook.p_getMe();
		}else{
			m_facebook.p_login(new String[0]);
		}
	}
	public final c_HttpRequest p_request(String t_method,String t_path,String t_body){
		c_HttpRequest t_req=new c_HttpRequest().m_HttpRequest_new2(t_method,m_BASE_URL+t_path,this);
		t_req.p_SetHeader("X-Session-Token",m_sessionToken);
		// A non-empty body is sent as UTF-8 JSON; otherwise the request carries no body.
		if(t_body.length()>0){
			t_req.p_Send2(t_body,"application/json","utf8");
		}else{
			t_req.p_Send();
		}
		return t_req;
	}
	public final void p_loadData(){
		m_configReq=p_request("GET","config","");
		m_gameDataReq=p_request("GET","gamedata","");
	}
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		c_JSONObject t_data=null;
		// Only a 200 reply is parsed, and any other status leaves t_data null, which each branch
		// below treats as failure.
		if(t_req.p_Status()==200){
			t_data=m_facebook.p_stringToJSONObject(t_req.p_ResponseText());
		}
		if(t_req==m_loginReq){
			if(t_data!=null){
				p_setSession(t_data.p_GetItem2("sessionToken",""));
				m_me.p_update(t_data);
				p_loadData();
			}
			// Listeners hear the outcome either way, getting false when no data came back.
			c_Enumerator5 t_=m_listeners.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				t_.p_NextObject().p_onParseLogin(t_data!=null);
			}
		}else if(t_req==m_meReq){
			if(t_data!=null){
				m_me.p_update(t_data);
				p_loadData();
			}else if(t_req.p_Status()==401){
				p_setSession("");
			}
		}else if(t_req==m_configReq && t_data!=null){
			m_config.p_load(t_data);
		}else if(t_req==m_gameDataReq && t_data!=null){
			m_myGameData.p_load(t_data);
		}
	}
	public final void p_addListener(c_IParseCallback t_listener){
		m_listeners.p_AddLast3(t_listener);
	}
	public final void p_removeListener(c_IParseCallback t_listener){
		m_listeners.p_RemoveEach3(t_listener);
	}
	public final void p_addFacebookListener(c_IFacebookAPIListener t_listener){
		m_facebookListeners.p_AddLast2(t_listener);
	}
	public final void p_removeFacebookListener(c_IFacebookAPIListener t_listener){
		m_facebookListeners.p_RemoveEach2(t_listener);
	}
	public final void p_onFacebookResponse(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod,String t_response){
		// A type 1 response leads to a profile fetch, and that fetch's response, matched by
		// request id, supplies the fields for the backend login.
		if(t_reqType==1){
			m_facebook.p_getMe();
		}else if(t_reqType==3 && t_reqId==m_facebook.m__meReqId){
			c_JSONObject t_body=new c_JSONObject().m_JSONObject_new();
			t_body.p_AddPrim4("facebookId",m_facebook.m_user.m_idForApp);
			t_body.p_AddPrim4("accessToken",m_facebook.m__nativeAPI.getToken());
			t_body.p_AddPrim4("email",m_facebook.m_user.m_email);
			m_loginReq=p_request("POST","login",t_body.p_ToJSONString());
		}
		// The relay comes after the client's own handling, so listeners see the response only once
		// the login request is already sent.
		c_Enumerator2 t_=m_facebookListeners.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_.p_NextObject().p_onFacebookResponse(t_reqId,t_reqType,t_apiPoint,t_httpMethod,t_response);
		}
	}
	public final void p_onFacebookError(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod,String t_msg){
		c_Enumerator2 t_=m_facebookListeners.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_.p_NextObject().p_onFacebookError(t_reqId,t_reqType,t_apiPoint,t_httpMethod,t_msg);
		}
	}
	public final void p_onFacebookCancel(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod){
		c_Enumerator2 t_=m_facebookListeners.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_.p_NextObject().p_onFacebookCancel(t_reqId,t_reqType,t_apiPoint,t_httpMethod);
		}
	}
}
