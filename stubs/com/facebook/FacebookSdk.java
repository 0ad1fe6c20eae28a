// Stand-in for the Facebook SDK: keeps the local user and its access token in the app's SharedPreferences.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class FacebookSdk {
	private static Context applicationContext;

	public static void sdkInitialize(Context context) {
		applicationContext = context.getApplicationContext();
		SharedPreferences prefs = getPreferences();
		AccessToken.setCurrentAccessToken(prefs.contains("token") ? new AccessToken(prefs.getString("token", ""), prefs.getString("id", "")) : null);
	}

	public static SharedPreferences getPreferences() {
		return applicationContext.getSharedPreferences("com.facebook.standin", Context.MODE_PRIVATE);
	}
}
