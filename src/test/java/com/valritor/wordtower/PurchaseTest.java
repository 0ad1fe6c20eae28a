/*
 * Buys coin and token packs through the game's purchase dialogs and checks balances, message
 * popups, a stored flag and logged events. BBMonkeyStore._paid switches purchases between failing
 * and succeeding. The unpaid test also presses a pack twice directly through p_onButtonPressed.
 * The paid test resets _paid in a finally block so later tests start unpaid.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import com.google.android.gms.ads.InterstitialAd;
import org.junit.Test;

/** Coin and token packs through the purchase dialogs and the billing stand-in. */
public class PurchaseTest extends ServiceRunner {
	void assertMessage(c_TextPopup popup, int result) {
		assertTrue(popup.p_visible());
		// Result 0 takes the success header and any other result the cancelled one; the body is
		// entry result of iapMsg[0].
		assertEquals((result == 0 ? c_UIText.m_success : c_UIText.m_cancelled)[0], popup.m_headerLabel.m_text);
		assertEquals(c_UIText.m_iapMsg[0][result], popup.m_textLabel.m_text);
	}

	@Test
	public void unpaidPacksKeepBalanceAndBusyStoreSaysSo() {
		levels();
		c_PuzzleScene s = open(0, 0);
		back();
		idle(300);
		int coins = balance(0);
		pop(s.m_headerArea.m_coinCounter);
		pop(s.m_purchaseDialog.m_buttons[0]);
		assertEquals(coins, balance(0));
		assertMessage(s.m_msgPopup, 3);
		// Two presses in a row through the handler, with no tap in between, end with message 2
		// instead of 3.
		s.p_onButtonPressed(s.m_purchaseDialog, 1);
		s.p_onButtonPressed(s.m_purchaseDialog, 1);
		assertMessage(s.m_msgPopup, 2);
		leave();
		c_LevelScene l = (c_LevelScene)scene();
		int tokens = balance(1);
		pop(l.m_headerArea.m_tokenCounter);
		pop(l.m_tokenDialog.m_buttons[0]);
		assertEquals(tokens, balance(1));
		assertMessage(l.m_msgPopup, 3);
		l.p_onButtonPressed(l.m_tokenDialog, 0);
		l.p_onButtonPressed(l.m_tokenDialog, 0);
		assertMessage(l.m_msgPopup, 2);
	}

	@Test
	public void paidPacksRaiseBalanceAndStopInterstitials() {
		// _paid is static, so the finally block below resets it even when an assert fails.
		BBMonkeyStore._paid = true;
		try {
			levels();
			// The count is read before the three round trips, so the later equality covers them as
			// well as the exits after the purchase.
			int shown = InterstitialAd.shownCount;
			for (int i = 0; i < 3; i++) {
				open(0, 0);
				leave();
			}
			c_PuzzleScene s = open(0, 0);
			int coins = balance(0);
			pop(s.m_headerArea.m_coinCounter);
			pop(s.m_purchaseDialog.m_buttons[1]);
			// The second coin pack adds 250 coins and is logged below as a 1.99 sale.
			assertEquals(coins + 250, balance(0));
			assertEquals(coins + 250, s.m_headerArea.m_coinCounter.p_value2());
			assertMessage(s.m_msgPopup, 0);
			assertTrue(bb_director.g_sharedPreferences.p_GetItem5("hadIAP", false));
			assertEquals("com.valritor.wordtower.coins250", event("iap_extras").getString("product_id"));
			assertEquals(1.99, event("iap_extras").getDouble("value"), 1e-3);
			leave();
			open(0, 0);
			assertEquals(shown, InterstitialAd.shownCount);
			leave();
			c_LevelScene l = (c_LevelScene)scene();
			assertNotNull(c_BonusManager.m_getBonusAlarm(0));
			pop(l.m_headerArea.m_tokenCounter);
			pop(l.m_tokenDialog.m_buttons[0]);
			// The token pack brings the balance to 9, clears bonus alarm 0 and hides the
			// countdown.
			assertEquals(9, balance(1));
			assertNull(c_BonusManager.m_getBonusAlarm(0));
			assertFalse(l.m_headerArea.m_countdown.p_visible());
		} finally {
			BBMonkeyStore._paid = false;
		}
	}
}
