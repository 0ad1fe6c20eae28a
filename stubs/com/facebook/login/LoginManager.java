// Stand-in for the Facebook SDK's LoginManager: signs in a local user (a stable generated id, a name and an email).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;

import java.security.SecureRandom;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {
	private static final int LOGIN_REQUEST_CODE = 0xFB;
	private static LoginManager instance;
	private CallbackManager callbackManager;

	public static synchronized LoginManager getInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
		return instance;
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
		this.callbackManager = callbackManager;
		callbackManager.registerCallback(LOGIN_REQUEST_CODE, (int resultCode, Intent data) -> {
			if (resultCode == Activity.RESULT_OK) {
				callback.onSuccess(new LoginResult());
			} else {
				callback.onCancel();
			}
		});
	}

	/**
	 * Unlike the SDK, no login screen is shown and the activity and permissions are ignored; the
	 * local user is signed in at once.
	 */
	public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
		SharedPreferences prefs = FacebookSdk.getPreferences();
		String id = prefs.getString("id", null);
		if (id == null) {
			// The id always has 15 digits: 100000000000000 plus a value below 900000000000000.
			id = String.valueOf(100000000000000L + (new SecureRandom().nextLong() & Long.MAX_VALUE) % 900000000000000L);
			prefs.edit().putString("id", id).putString("name", "Local Player").putString("email", "player" + id + "@example.com").apply();
		}
		AccessToken.setCurrentAccessToken(new AccessToken(UUID.randomUUID().toString().replace("-", ""), id));
		// The SDK reports through the activity result once its login activity returns.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (callbackManager != null) {
				callbackManager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, null);
			}
		});
	}

	public void logOut() {
		AccessToken.setCurrentAccessToken(null);
	}
}
