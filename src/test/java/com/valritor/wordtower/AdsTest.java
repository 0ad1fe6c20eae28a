/*
 * Opening four puzzles shows no interstitial, and the fifth opening shows one. Leaving the puzzle
 * logs a two-unit "puzzle" spend. The free button of the level scene's token dialog then plays a
 * rewarded video, adds the video bonus to the token balance and waits, and a later level scene
 * shows that wait until the clock passes it.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

/** The interstitial after the NACD countdown, the free video of the token dialog. */
public class AdsTest extends ServiceRunner {
	@Test
	public void interstitialAfterCountdownAndFreeVideoForTokens() {
		levels();
		int shown = InterstitialAd.shownCount;
		// Four open-and-leave rounds, with the interstitial count checked before the fifth
		// opening.
		for (int icon : new int[] {0, 1, 2, 0}) {
			open(0, icon);
			leave();
		}
		assertEquals(shown, InterstitialAd.shownCount);
		open(0, 0);
		assertEquals(shown + 1, InterstitialAd.shownCount);
		leave();
		Bundle spent = event("spend_virtual_currency");
		assertEquals("puzzle", spent.getString("item_name"));
		assertEquals(2, spent.getLong("value"));
		// Opening icon 3 returns null here, and the token dialog of the current level scene is
		// used next.
		assertNull(open(0, 3));
		c_LevelScene l = (c_LevelScene)scene();
		c_PurchaseDialog d = l.m_tokenDialog;
		idle(300);
		c_MenuButtonWithCoins free = d.m_buttons[d.m_buttons.length - 1];
		assertTrue(free.p_visible());
		int videos = RewardedVideoAd.shownCount;
		pop(free);
		assertEquals(videos + 1, RewardedVideoAd.shownCount);
		// The balance is one plus the video bonus, and the header counter shows the same value.
		assertEquals(1 + c_BonusManager.m_VIDEO_BONUS[1], balance(1));
		assertEquals(balance(1), l.m_headerArea.m_tokenCounter.p_value2());
		pop(l.m_headerArea.m_tokenCounter);
		idle(1000);
		assertFalse(free.m_isEnabled);
		// After the counter tap and a second of idling, the button is disabled and shows a wait
		// starting at 2:5x.
		assertTrue(free.m_smallLabel.m_text, free.m_smallLabel.m_text.startsWith("Available in 2:5"));

		// The wait outlives the level list: a trip to a puzzle and back still shows it, until it ends.
		back();
		idle(300);
		open(0, 0);
		leave();
		assertNotSame(l, scene());
		l = (c_LevelScene)scene();
		// The same button is looked up by its index in the new scene's dialog.
		free = l.m_tokenDialog.m_buttons[free.m_index];
		pop(l.m_headerArea.m_tokenCounter);
		assertFalse(free.m_isEnabled);
		assertTrue(free.m_smallLabel.m_text, free.m_smallLabel.m_text.startsWith("Available in 2:"));
		// Moving the clock by the full wait re-enables the button and restores its "Free" label.
		ShadowSystemClock.advanceBy(Duration.ofMillis(c_RewardedVideoCallback.m_WAIT_MS));
		idle(300);
		assertTrue(free.m_isEnabled);
		assertEquals("Free", free.m_smallLabel.m_text);
	}
}
