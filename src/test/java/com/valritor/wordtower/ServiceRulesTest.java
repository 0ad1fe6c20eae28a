/*
 * Tests token regeneration from an overdue alarm 0 and purchases through the store, checking
 * balances, popup text and analytics events. The shared static BBMonkeyStore._paid flag is reset
 * in finally.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import org.junit.Test;

/** Token regeneration, unknown products, a store not yet open. */
public class ServiceRulesTest extends ServiceRunner {
	long secondsToAlarm() {
		// Gives whole seconds until alarm 0 by integer division of the millisecond gap. The result
		// is negative once the alarm is past.
		return (c_BonusManager.m_getBonusAlarm(0).p_toMs() - new c_Date().m_Date_new2(bb_app.g_GetDate2()).p_toMs()) / 1000;
	}

	void overdue(int minutes) {
		c_Date date = new c_Date().m_Date_new2(bb_app.g_GetDate2());
		// Dating alarm 0 that many minutes in the past makes it due, so m_processBonusAlarm must
		// then return true.
		date.p_shiftBy(0, 0, -minutes, 0);
		c_BonusManager.m_setBonusAlarm(0, date);
		assertTrue(c_BonusManager.m_processBonusAlarm(0));
	}

	@Test
	public void regenerationCatchesUpOneTokenAnIntervalUpToTheCap() {
		startInEnglish();
		bb_.g_currencyManager.p_setBalance(1, 1);
		// Overdue by 45 minutes, a balance of 1 becomes 4, and the next alarm lies 900 seconds
		// ahead, give or take 5 seconds.
		overdue(45);
		assertEquals(4, balance(1));
		assertEquals(15 * 60, secondsToAlarm(), 5);
		overdue(100);
		assertEquals(c_BonusManager.m_MAX_REGENERATION_BALANCE, balance(1));
		assertNull(c_BonusManager.m_getBonusAlarm(0));
	}

	@Test
	public void storeOpensForAPendingPurchaseAndUnknownProductsCreditNothing() {
		BBMonkeyStore._paid = true;
		try {
			levels();
			c_LevelScene l = (c_LevelScene)scene();
			c_PurchaseManager store = new c_PurchaseManager().m_PurchaseManager_new(bb_.g_currencyManager.p_getPurchaseDataProcessor());
			store.p_addProducts(bb_.g_currencyManager.p_getAllSkus(1), 1);
			store.p_sendPurchaseRequest("com.valritor.wordtower.tokens12");
			idle(100);
			assertEquals(17, balance(1));
			assertEquals(c_UIText.m_iapMsg[0][0], l.m_msgPopup.m_textLabel.m_text);
			store.p_sendPurchaseRequest("com.valritor.wordtower.coins100");
			assertEquals(c_UIText.m_iapMsg[0][4], l.m_msgPopup.m_textLabel.m_text);
			// Clearing here means the iap_extras check sees only events from the unknown product.
			clearEvents();
			c_Product unknown = new c_Product().m_Product_new();
			unknown.identifier = "com.valritor.wordtower.coins99";
			bb_.g_currencyManager.p_getPurchaseDataProcessor().p_savePurchase(unknown, 1);
			assertEquals(50, balance(0));
			assertNull(event("iap_extras"));
		} finally {
			BBMonkeyStore._paid = false;
		}
	}
}
