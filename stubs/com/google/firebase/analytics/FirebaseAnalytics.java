// Stand-in for the Firebase Analytics SDK: logs what it receives and keeps it for tests.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
	public static final class Event {
		public static final String EARN_VIRTUAL_CURRENCY = "earn_virtual_currency";
		public static final String LEVEL_UP = "level_up";
		public static final String SPEND_VIRTUAL_CURRENCY = "spend_virtual_currency";
	}

	public static final class Param {
		public static final String CHARACTER = "character";
		public static final String CURRENCY = "currency";
		public static final String ITEM_NAME = "item_name";
		public static final String LEVEL = "level";
		public static final String VALUE = "value";
		public static final String VIRTUAL_CURRENCY_NAME = "virtual_currency_name";
	}

	/** Logged event names and their parameters, in order. */
	public static final List<String> eventNames = new ArrayList<String>();
	public static final List<Bundle> eventParams = new ArrayList<Bundle>();
	public static final Map<String, String> userProperties = new HashMap<String, String>();

	private static final String TAG = "FirebaseAnalytics";
	private static FirebaseAnalytics instance;

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) instance = new FirebaseAnalytics();
		return instance;
	}

	/**
	 * Unlike Firebase, nothing is sent; each event is written to Logcat and appended to the static
	 * lists, which nothing here clears.
	 */
	public void logEvent(String name, Bundle params) {
		Log.i(TAG, "event " + name + " " + params);
		eventNames.add(name);
		eventParams.add(params);
	}

	/**
	 * Kept only locally; a repeated name keeps its last value.
	 */
	public void setUserProperty(String name, String value) {
		Log.i(TAG, "user property " + name + "=" + value);
		userProperties.put(name, value);
	}
}
