/*
 * Connects the game to the Facebook SDK for login, logout and Graph API calls. init registers the
 * object as an activity delegate and keeps a session listener. onCreate initializes the SDK,
 * creates the callback manager and routes login outcomes to that listener, and onActivityResult
 * feeds activity results into that manager, so onCreate has to run first. Login and logout
 * outcomes reach the listener with REQ_SESSION_STATUS_CHANGE as their request id. request and
 * dialog draw ids from one static counter and return them so callers can match the later callback.
 */
package com.valritor.wordtower;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FacebookAPI extends ActivityDelegate {
	// request type
	public static final int REQ_SESSION_STATUS_CHANGE = 0;
	/**
	 * These codes go in the listener's request-type argument, while REQ_SESSION_STATUS_CHANGE (0)
	 * is passed as the request id for every login and logout event.
	 */
	public static final int REQ_LOGIN = 1;
	public static final int REQ_LOGOUT = 2;
	public static final int REQ_REQUEST = 3;
	public static final int REQ_DIALOG = 4;
	
	// constants
	static final boolean isDebug = false;
	/**
	 * Used only when Bundle2JSONString logs a JSONException.
	 */
	private static final String TAG = "[Monkey]";
	
	// initialized variables
	private FacebookAPIListener sessionStatusListener;
	
	// variables for API calls
	private static int reqId = 0;
	
	// facebook
	private CallbackManager facebookSdkCallbackManager;
	
	///////////////////////////////////////////////////////////////////////////
	// Public APIs
	///////////////////////////////////////////////////////////////////////////
	public void init(String appId, String[] param, FacebookAPIListener nutsSessionStatusCallback) {
		BBAndroidGame.AndroidGame().AddActivityDelegate(this);
		// A null listener is allowed; every listener call below is guarded, so login and logout
		// outcomes are then dropped.
		sessionStatusListener = nutsSessionStatusCallback;
	}
	
	public void login(String[] param) {
		// error: already logged in
		if(isValidSession()) {
			if(sessionStatusListener != null) {
				this.sessionStatusListener.onError(REQ_SESSION_STATUS_CHANGE, REQ_LOGIN, "", "", "already logged in");
			}
		} else {
			// Each string in param is requested as a read permission.
			LoginManager.getInstance().logInWithReadPermissions(BBAndroidGame.AndroidGame().GetActivity(), Arrays.asList(param));
		}
	}
	
	public void logout() {
		// Logout reports success synchronously right after clearing the SDK session, or an error
		// when there was no token.
		if(isValidSession()) {
			// close session
			LoginManager.getInstance().logOut();
			
			// call listeners
			if(this.sessionStatusListener != null) {
				this.sessionStatusListener.onComplete(REQ_SESSION_STATUS_CHANGE, REQ_LOGOUT, "", "", "session closed");
			}
		} else {
			if(sessionStatusListener != null) {
				this.sessionStatusListener.onError(REQ_SESSION_STATUS_CHANGE, REQ_LOGOUT, "", "", "not logged in");
			}
		}
	}
	
	public boolean isValidSession(){
		// A session counts as valid whenever the SDK holds a current access token.
		return AccessToken.getCurrentAccessToken() != null;
	}
	
	public String getToken() {
		// Returns an empty string rather than null when there is no token.
		return (AccessToken.getCurrentAccessToken() == null)? "" : AccessToken.getCurrentAccessToken().getToken();
	}
	
	public int request(final String graphPath, final FacebookAPIListener callback) {
		// A null params array becomes an empty Bundle, so this sends a GET with no parameters.
		return request(graphPath, null, "GET", callback);
	}
	
	public int request(final String graphPath, final String[][] params, final String httpMethod, final FacebookAPIListener callback) {
		// HttpMethod.valueOf needs an exact enum name such as "GET", "POST" or "DELETE"; any other
		// string throws IllegalArgumentException before anything is sent. The callback is invoked
		// without a null check, so it must be non-null.
		GraphRequest req = new GraphRequest(AccessToken.getCurrentAccessToken(), graphPath, StringArray2Bundle(params), HttpMethod.valueOf(httpMethod), new GraphRequest.Callback(){
			@Override
			public void onCompleted(GraphResponse response) {
				// check request id
				int requestId = (Integer)response.getRequest().getTag();
				
				// The tag read above is the id set below before execution, so the listener gets
				// the same number that request returned.
				FacebookRequestError error = response.getError();
				
				if(error == null) {
					// connection succeeded
					callback.onComplete(requestId, REQ_REQUEST, graphPath, httpMethod, response.getRawResponse());
				} else {
					// graph API returned an error
					callback.onError(requestId, REQ_REQUEST, graphPath, httpMethod, error.getErrorMessage());
				}
			}});
		// add request id
		reqId++;
		// The counter is pre-incremented, so the first request gets id 1, the next gets 2, and
		// dialog shares the same sequence.
		req.setTag(reqId);
		
		// not a synchronous request
		req.executeAsync();
		
		return reqId;
	}
	
	public int dialog(final String action, final String[][] params, final FacebookAPIListener callback) {
		// Dialogs still consume an id so callers can pair the immediate, synchronous error with
		// the returned value.
		reqId++;
		
		// dialogs are not supported; always report an error
		if(callback != null) {
			callback.onError(reqId, REQ_DIALOG, action, "", "dialog is broken");
		}
		
		return reqId;
	}
	
	///////////////////////////////////////////////////////////////////////////
	// Activity Delegates
	///////////////////////////////////////////////////////////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		
		// Facebook
		FacebookSdk.sdkInitialize(activity.getApplicationContext());
		
		// onActivityResult forwards to this manager, so it stays null until this runs.
		facebookSdkCallbackManager = CallbackManager.Factory.create();
			
		LoginManager.getInstance().registerCallback(facebookSdkCallbackManager, new FacebookCallback<LoginResult>(){
			@Override
			public void onSuccess(LoginResult loginResult) {
				if(sessionStatusListener != null) {
					// On success the response argument carries the new access token string.
					sessionStatusListener.onComplete(REQ_SESSION_STATUS_CHANGE, REQ_LOGIN, "", "", getToken());
				}
			}
			@Override
			public void onCancel() {
				if(sessionStatusListener != null) {
					sessionStatusListener.onCancel(REQ_SESSION_STATUS_CHANGE, REQ_LOGIN, "", "");
				}
			}
			@Override
			public void onError(FacebookException exception){
				if(sessionStatusListener != null) {
					sessionStatusListener.onError(REQ_SESSION_STATUS_CHANGE, REQ_LOGIN, "", "", exception.getLocalizedMessage());
				}
			}
		});
		
		// end Facebook
		
		AppEventsLogger.activateApp(activity);
	}
	
	@Override
	public void onResume() {
	}
	
	@Override
	public void onPause() {
	}
	
	@Override
	public void onStop() {
	}
	
	@Override
	public void onDestroy() {
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwarding activity results here is what triggers the LoginManager callbacks registered
		// in onCreate.
		facebookSdkCallbackManager.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}
	
	///////////////////////////////////////////////////////////////////////////
	// Internal functions
	///////////////////////////////////////////////////////////////////////////
	private String Bundle2JSONString(Bundle b) {
		// Keys with a bracket are grouped into a JSON array under the text before the bracket. For
		// example, keys a=1, ids[0]=x and ids[1]=y give {"a":"1","ids":["x","y"]}. Array order
		// follows the bundle's key iteration, not the index inside the brackets.
		JSONObject jo= new JSONObject();
		Set<String> keys = b.keySet();
		HashMap<String, JSONArray> map = new HashMap<String, JSONArray>();
			
		for(String k : keys) { // make the JSON for the body including arrays
			try {
				if (k.contains("[")) {
					String k1 = k.substring(0, k.indexOf("["));
					if (!map.containsKey(k1))
						map.put(k1, new JSONArray());
					JSONArray ja = map.get(k1);
					ja.put(b.get(k));
				} else {
					jo.put(k, b.get(k));
				}
			} catch(JSONException e) {
				Log.i(TAG, "Error in Bundle2JSONString: " + e.getMessage());
			}
		}
			
		// Arrays are put after the plain keys, so an array whose name matches a plain key replaces
		// that key's value.
		for(String k: map.keySet()) {
			try {
				jo.put(k, map.get(k));
			} catch(JSONException e) {
				Log.i(TAG, "Error in Bundle2JSONString: " + e.getMessage());
			}
		}
		
		return jo.toString();
	}
	
	private Bundle StringArray2Bundle(final String[][] params) {
		Bundle b = new Bundle();
		
		if(params != null) {
			for(int i=0; i<params.length; i++) {
				// Each row is a key and value pair. A later row with the same key overwrites an
				// earlier one, and a row shorter than two elements throws
				// ArrayIndexOutOfBoundsException.
				b.putString(params[i][0], params[i][1]);
			}
		}
		return b;
	}
}
