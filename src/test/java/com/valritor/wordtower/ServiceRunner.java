package com.valritor.wordtower;

import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import org.junit.Before;

/** PuzzleRunner for the service tests: popups, balances, analytics events. */
abstract class ServiceRunner extends PuzzleRunner {
	@Before
	public void clearEvents() {
		FirebaseAnalytics.eventNames.clear();
		FirebaseAnalytics.eventParams.clear();
	}

	/** Taps and waits for the popup that opens or closes to finish its animation. */
	void pop(c_Node2d node) {
		tap(node);
		idle(300);
	}

	int balance(int currency) {
		return bb_.g_currencyManager.p_getBalance(currency);
	}

	/** The parameters of the last event of that name the Firebase stand-in got. */
	Bundle event(String name) {
		int i = FirebaseAnalytics.eventNames.lastIndexOf(name);
		return i < 0 ? null : FirebaseAnalytics.eventParams.get(i);
	}
}
