/*
 * After levels is called with three ids, opens a puzzle, buys a word reveal through the help
 * dialog and solves the puzzle. It checks the spend event's item, currency, cost and language,
 * then the level_up event's level and language.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import android.os.Bundle;
import org.junit.Test;

/** Hint and level-up events reach the Firebase stand-in. */
public class AnalyticsTest extends ServiceRunner {
	@Test
	public void hintAndLevelUpEvents() {
		levels("a2", "a3", "a4");
		open(0, 0);
		back();
		idle(300);
		pop(ps().m_keyboard.m_helpButton);
		pop(ps().m_helpDialog.m_buttons[1]);
		Bundle hint = event("spend_virtual_currency");
		assertEquals("reveal word", hint.getString("item_name"));
		assertEquals("coins", hint.getString("virtual_currency_name"));
		assertEquals(c_CurrencyManager.m_HINT_COST_WORD, hint.getLong("value"));
		assertEquals("en", hint.getString("game_lang"));
		solve();
		Bundle up = event("level_up");
		assertEquals(1, up.getLong("level"));
		assertEquals("en", up.getString("character"));
	}
}
