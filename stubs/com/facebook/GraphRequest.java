// Stand-in for the Facebook SDK's GraphRequest: answers "/me" with the local user's fields, on the main Looper.
package com.facebook;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Locale;

public class GraphRequest {
	public interface Callback {
		void onCompleted(GraphResponse response);
	}

	private final AccessToken accessToken;
	private final String graphPath;
	private final Bundle parameters;
	private final HttpMethod httpMethod;
	private final Callback callback;
	private Object tag;

	public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.accessToken = accessToken;
		this.graphPath = graphPath;
		this.parameters = parameters;
		this.httpMethod = httpMethod;
		this.callback = callback;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public Object getTag() {
		return tag;
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(execute()));
	}

	private GraphResponse execute() {
		AccessToken current = AccessToken.getCurrentAccessToken();
		if (accessToken == null || current == null || !accessToken.getToken().equals(current.getToken())) {
			return new GraphResponse(this, null, new FacebookRequestError("An active access token must be used to query information about the current user."));
		}
		// Unlike the SDK, which sends any path and method to the Graph API, this stub answers only
		// GET /me and returns an error for anything else.
		if (!"/me".equals(graphPath) || httpMethod != HttpMethod.GET) {
			return new GraphResponse(this, null, new FacebookRequestError("Unsupported request: " + httpMethod + " " + graphPath));
		}
		SharedPreferences prefs = FacebookSdk.getPreferences();
		LinkedHashMap<String, String> fields = new LinkedHashMap<>();
		// Each field comes from local preferences, except locale, which is taken from the device;
		// fields with no stored value are left out.
		for (String field : parameters.getString("fields", "id,name").split(",")) {
			String value = "locale".equals(field) ? Locale.getDefault().toString() : prefs.getString(field, null);
			if (value != null) {
				fields.put(field, value);
			}
		}
		return new GraphResponse(this, new JSONObject(fields).toString(), null);
	}
}
