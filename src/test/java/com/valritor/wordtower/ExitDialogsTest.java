/*
 * Drives repeated puzzle exits from the level list and checks which dialog the due exit raises.
 * The eighth exit shows the rate dialog, and the thirteenth and eighteenth show ads for two apps
 * in turn. Each accepted dialog pays coins and starts a view intent, which is read from
 * Robolectric's record of started activities. After both ads were shown, moving one app's stored
 * time a minute into the past makes it eligible again.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The 8th exit from a puzzle asks for a rating, every 5th exit after it shows an in-house ad. */
public class ExitDialogsTest extends ServiceRunner {
	/** Leaves puzzles until the exit that is due shows a dialog. */
	c_PuzzleScene exits(int count) {
		// Plain exits come first. The assert fails if one of them already raised a dialog and kept
		// the puzzle on screen, so count - 1 exits must pass quietly.
		for (int i = 1; i < count; i++) {
			open(0, 0);
			leave();
			assertTrue(scene() instanceof c_LevelScene);
		}
		c_PuzzleScene s = open(0, 0);
		// The due exit uses the back key and stays on the puzzle scene, which holds the dialog;
		// the idle lets the dialog appear.
		back();
		idle(300);
		return s;
	}

	void assertOpened(String url) {
		// getNextStartedActivity returns null if nothing was started, so the getAction call below
		// then fails the test.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
		assertTrue(scene() instanceof c_LevelScene);
	}

	@Test
	public void rateThenAdsOnDueExits() {
		levels();
		c_PuzzleScene s = exits(8);
		assertTrue(s.m_rateUsDialog.p_visible());
		int coins = balance(0);
		pop(s.m_rateUsDialog.m_buttons[0]);
		// coins += keeps a running total, so the ad reward below is checked against the balance
		// that already includes the rating reward.
		assertEquals(coins += c_BonusManager.m_COINS_FOR_RATING, balance(0));
		assertOpened("market://details?id=com.valritor.wordtower");
		s = exits(5);
		assertEquals("Word Search", s.m_adDialog.m_headerLabel.m_text);
		pop(s.m_adDialog.m_buttons[0]);
		assertEquals(coins + 50, balance(0));
		assertOpened("market://details?id=com.valritor.wordsearch");
		s = exits(5);
		assertEquals("Photo Quiz", s.m_adDialog.m_headerLabel.m_text);
		pop(s.m_adDialog.m_buttons[1]);
		assertTrue(scene() instanceof c_LevelScene);
		// After both ads were shown, chooseNextAd finds nothing to offer.
		assertFalse(bb_.g_adManager.p_chooseNextAd());
		c_Date past = new c_Date().m_Date_new2(bb_app.g_GetDate2());
		// This moves the time back one minute; the third argument of p_shiftBy is minutes, as
		// SaveRulesTest.dates shows.
		past.p_shiftBy(0, 0, -1, 0);
		bb_director.g_sharedPreferences.p_AddPrim4("ad_com.valritor.photoquiz", past.p_toISOString());
		assertTrue(bb_.g_adManager.p_chooseNextAd());
		assertEquals("com.valritor.photoquiz", bb_.g_adManager.p_appId());
	}
}
