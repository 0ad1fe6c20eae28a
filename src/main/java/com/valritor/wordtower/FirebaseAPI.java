/*
 * Forwards game analytics to Firebase Analytics. init registers the object as an activity
 * delegate, onCreate obtains the analytics instance, and setUserProperty and logEvent pass calls
 * straight through to it. The constants re-export Firebase's standard event and parameter names so
 * callers use the library's own strings. The instance stays null until onCreate runs, so neither
 * logging method may be called before that. The remaining lifecycle hooks do nothing.
 */
package com.valritor.wordtower;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

class FirebaseAPI extends ActivityDelegate {
	// events
	public static final String EVENT_EARN_VIRTUAL_CURRENCY = FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY;
	public static final String EVENT_LEVEL_UP = FirebaseAnalytics.Event.LEVEL_UP;
	public static final String EVENT_SPEND_VIRTUAL_CURRENCY = FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY;
	
	// params
	public static final String PARAM_CHARACTER = FirebaseAnalytics.Param.CHARACTER;
	public static final String PARAM_CURRENCY = FirebaseAnalytics.Param.CURRENCY;
	public static final String PARAM_ITEM_NAME = FirebaseAnalytics.Param.ITEM_NAME;
	public static final String PARAM_LEVEL = FirebaseAnalytics.Param.LEVEL;
	public static final String PARAM_VALUE = FirebaseAnalytics.Param.VALUE;
	public static final String PARAM_VIRTUAL_CURRENCY_NAME = FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME;
	
	/**
	 * Set only in onCreate, and null before then.
	 */
	private FirebaseAnalytics mFirebaseAnalytics;

	///////////////////////////////////////////////////////////////////////////
	// Public APIs
	///////////////////////////////////////////////////////////////////////////
	public void init() {
		BBAndroidGame.AndroidGame().AddActivityDelegate(this);
	}
	
	public void setUserProperty(String propertyId, String value) {
		mFirebaseAnalytics.setUserProperty(propertyId, value);
	}
	
	public void logEvent(String eventId, NutsBundle params) {
		// The data field of params is read directly, so params must be non-null.
		mFirebaseAnalytics.logEvent(eventId, params.data);
	}
	
	///////////////////////////////////////////////////////////////////////////
	// Activity Delegates
	///////////////////////////////////////////////////////////////////////////
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tied to the game's activity that BBAndroidGame returns.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(BBAndroidGame.AndroidGame().GetActivity());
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
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		
	}
}
