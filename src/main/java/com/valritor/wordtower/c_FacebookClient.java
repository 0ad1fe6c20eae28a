/*
 * Wraps the native Facebook API. The constructor initializes it with an app id, a permission list
 * and itself as the listener. The native side reports back through onComplete, onError and
 * onCancel, and each of these forwards to an optional c_IFacebookAPIListener. Login and profile
 * results are kept in a c_FacebookUser. p_getMe records the id of its request so that only the
 * reply to that request fills the profile fields.
 */
package com.valritor.wordtower;

class c_FacebookClient extends FacebookAPIListener {
	c_IFacebookAPIListener m__callback = null;
	FacebookAPI m__nativeAPI = null;
	String m_appId = "";
	/**
	 * Default permissions, kept when the constructor gets an empty array and used by p_login when
	 * it is called with none.
	 */
	String[] m__permissions = new String[]{"public_profile", "email", "user_friends"};
	c_FacebookUser m_user = (new c_FacebookUser()).m_FacebookUser_new();
	/**
	 * Id of the latest /me request; it stays 0 until p_getMe issues one during a valid session.
	 */
	int m__meReqId = 0;
	public final c_FacebookClient m_FacebookClient_new(String t_appId, String[] t_permissions, c_IFacebookAPIListener t_callback) {
		this.m__callback = t_callback;
		this.m__nativeAPI = new FacebookAPI();
		this.m_appId = t_appId;
		// An empty array keeps the defaults; whichever array is kept is what later empty p_login
		// calls reuse.
		if (bb_std_lang.length(t_permissions) != 0) {
			this.m__permissions = t_permissions;
		}
		this.m__nativeAPI.init(t_appId, this.m__permissions, this);
		return this;
	}
	public final c_FacebookClient m_FacebookClient_new2() {
		return this;
	}
	public final c_JSONObject p_stringToJSONObject(String t_text) {
		c_JSONDataItem t_data = c_JSONData.m_ReadJSON(t_text);
		// A parse that yields nothing gives null; otherwise the parsed item is passed through
		// bb_std_lang.as to c_JSONObject.
		return t_data == null ? null : bb_std_lang.as(c_JSONObject.class, t_data);
	}
	/**
	 * A login stores the response as the access token, a logout clears the user, and of the
	 * request replies only the latest p_getMe reply is parsed. The callback runs in every case,
	 * after the user is updated.
	 */
	@Override public final void onComplete(int t_reqId, int t_reqType, String t_apiPoint, String t_httpMethod, String t_response) {
		if (t_reqType == FacebookAPI.REQ_LOGIN) {
			this.m_user.m_accessToken = t_response;
		} else if (t_reqType == FacebookAPI.REQ_REQUEST) {
			// Other request replies leave the user untouched but are still forwarded.
			if (t_reqId == this.m__meReqId) {
				c_JSONObject t_data = this.p_stringToJSONObject(t_response);
				if (t_data != null) {
					this.m_user.m_idForApp = t_data.p_GetItem2("id", "");
					this.m_user.m_name = t_data.p_GetItem2("name", "");
					this.m_user.m_email = t_data.p_GetItem2("email", "");
					this.m_user.m_tokenForBusiness = t_data.p_GetItem2("token_for_business", "");
					this.m_user.m_gender = t_data.p_GetItem2("gender", "");
					this.m_user.m_locale = t_data.p_GetItem2("locale", "");
				}
			}
		} else if (t_reqType == FacebookAPI.REQ_LOGOUT) {
			this.m_user.p_clear();
		}
		if (this.m__callback != null) {
			this.m__callback.p_onFacebookResponse(t_reqId, t_reqType, t_apiPoint, t_httpMethod, t_response);
		}
	}
	@Override public final void onError(int t_reqId, int t_reqType, String t_apiPoint, String t_httpMethod, String t_msg) {
		if (this.m__callback != null) {
			this.m__callback.p_onFacebookError(t_reqId, t_reqType, t_apiPoint, t_httpMethod, t_msg);
		}
	}
	@Override public final void onCancel(int t_reqId, int t_reqType, String t_apiPoint, String t_httpMethod) {
		if (this.m__callback != null) {
			this.m__callback.p_onFacebookCancel(t_reqId, t_reqType, t_apiPoint, t_httpMethod);
		}
	}
	public final boolean p_isValidSession() {
		return this.m__nativeAPI.isValidSession();
	}
	public final void p_getMe() {
		if (this.p_isValidSession()) {
			// Asks only when a session exists. The new id replaces the old one, so an earlier /me
			// reply that arrives later is still forwarded but no longer parsed into the user.
			this.m__meReqId = this.m__nativeAPI.request("/me", new String[][]{new String[]{"fields", "id,name,email,token_for_business,gender,locale"}}, "GET", this);
		}
	}
	public final void p_login(String[] t_permissions) {
		// A nonempty argument is used for this login only; m__permissions is left unchanged.
		if (bb_std_lang.length(t_permissions) > 0) {
			this.m__nativeAPI.login(t_permissions);
		} else {
			this.m__nativeAPI.login(this.m__permissions);
		}
	}
}
