// Stand-in for the Facebook SDK's AccessToken: the current token is saved so it survives a restart.
package com.facebook;

public final class AccessToken {
	private static AccessToken current;
	private final String token;
	private final String userId;

	public AccessToken(String token, String userId) {
		this.token = token;
		this.userId = userId;
	}

	public static AccessToken getCurrentAccessToken() {
		return current;
	}

	public static void setCurrentAccessToken(AccessToken accessToken) {
		current = accessToken;
		if (accessToken == null) {
			FacebookSdk.getPreferences().edit().remove("token").apply();
		} else {
			FacebookSdk.getPreferences().edit().putString("token", accessToken.token).apply();
		}
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}
}
