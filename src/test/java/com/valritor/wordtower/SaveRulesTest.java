/*
 * Checks the storage and encoding code that saves and puzzle files rely on. Progress and bonus
 * data written through c_ProgressManager and c_BonusManager must read back after an activity
 * restart. JSON text must round-trip and malformed input must be rejected. Dates must shift,
 * compare and parse from ISO text, and Base64, the XOR cipher and UTF-8 must each invert their own
 * output. Only the restart and date tests start the activity.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import org.junit.Test;

public class SaveRulesTest extends GameRunner {
	/** Progress and bonus data come back from the preferences after a restart. */
	@Test
	public void progressAndBonusSurviveRestart() {
		start();
		c_ProgressManager.m_setLanguage(1);
		c_ProgressManager.m_unlockPuzzle("a1");
		// A solved word is saved by status alone: s0 is 1 and no o0 list is written.
		c_ProgressManager.m_updateWordStatus("a1", "0", 1, new int[] {1, 0, 0});
		// An unsolved word saves the positions of its set letters, so {0, 1, 0, 1} becomes [1,3]
		// under o2.
		c_ProgressManager.m_updateWordStatus("a1", "2", 0, new int[] {0, 1, 0, 1});
		c_ProgressManager.m_unlockLevel(1);
		c_ProgressManager.m_setRevealPercentage(.45f);
		c_ProgressManager.m_saveData();
		c_Date alarm = c_BonusManager.m_getNextAlarmDateFromNow(0);
		c_BonusManager.m_setBonusAlarm(0, alarm);
		c_BonusManager.m_setRated(true);
		restart();
		assertEquals(1, bb_director.g_uiLanguageId);
		c_JSONObject p = c_ProgressManager.m_getPuzzleProgress("a1");
		assertEquals(1, c_ProgressManager.m_getPuzzleStatus(p));
		assertEquals(1, p.p_GetItem3("s0", 0));
		assertFalse(p.m_values.p_Contains("o0"));
		assertEquals("[1,3]", p.p_GetItem("o2").p_ToJSONString());
		assertEquals(1, c_ProgressManager.m_getLevelStatus2(1));
		// Only level 1 was unlocked, so level 2 stays at 0.
		assertEquals(0, c_ProgressManager.m_getLevelStatus2(2));
		assertEquals(.45f, c_ProgressManager.m_getRevealPercentage(), 1e-6);
		assertEquals(0, c_BonusManager.m_getBonusAlarm(0).p_Compare4(alarm));
		assertTrue(c_BonusManager.m_hasRated());
		c_ProgressManager.m_markPuzzleAsSolved("a1", 4);
		// Solving replaces the whole progress object, word entries included, with status 2.
		assertEquals("{\"s\":2}", c_ProgressManager.m_getPuzzleProgress("a1").p_ToJSONString());
	}

	/** Nested objects and arrays read back as written; text that isn't JSON gives null. */
	@Test
	public void json() {
		c_JSONObject in = new c_JSONObject().m_JSONObject_new();
		// The quote, backslash, slash, newline and non-ASCII letters test escaping in both
		// directions.
		in.p_AddPrim4("s", "q\"\\/\n é Ж");
		in.p_AddPrim3("f", .25f);
		in.p_AddPrim("b", true);
		c_JSONArray a = new c_JSONArray().m_JSONArray_new();
		a.p_AddPrim6(-3);
		a.p_AddItem(in);
		a.p_AddItem(new c_JSONArray().m_JSONArray_new());
		c_JSONObject o = new c_JSONObject().m_JSONObject_new();
		o.p_AddItem("a", a);
		o.p_AddPrim2("n", 7);
		String text = o.p_ToJSONString();
		c_JSONObject r = (c_JSONObject)c_JSONData.m_ReadJSON(text);
		// Writing the parsed object gives the same text, so member order and number formats
		// survive.
		assertEquals(text, r.p_ToJSONString());
		assertEquals(7, r.p_GetItem3("n", 0));
		c_Enumerator e = ((c_JSONArray)r.p_GetItem("a")).m_values.p_ObjectEnumerator();
		assertEquals(-3, e.p_NextObject().p_ToInt());
		c_JSONObject i = (c_JSONObject)e.p_NextObject();
		assertEquals("q\"\\/\n é Ж", i.p_GetItem2("s", ""));
		assertEquals(.25f, i.p_GetItem4("f", 0), 0);
		assertTrue(i.p_GetItem5("b", false));
		assertEquals("[]", e.p_NextObject().p_ToJSONString());
		c_JSONObject w = (c_JSONObject)c_JSONData.m_ReadJSON(" {\"x\" : [ 1.5e1 , null, false ],\"y\":\"\\u0041\"} ");
		assertEquals("{\"x\":[1.5e1,null,false],\"y\":\"A\"}", w.p_ToJSONString());
		// Each input breaks the grammar once: empty text, an unclosed object, a missing value, a
		// trailing comma, trailing text, a cut literal, an unclosed string, an unquoted key and a
		// leading zero.
		for (String bad : new String[] {"", "{", "{\"a\":}", "[1,]", "{} x", "tru", "\"abc", "{a:1}", "[01]"})
			assertNull(bad, c_JSONData.m_ReadJSON(bad));
	}

	/** Dates shifted by hours and minutes compare, and come back from their ISO text. */
	@Test
	public void dates() {
		start();
		c_Date now = new c_Date().m_Date_new2(bb_app.g_GetDate2());
		// The current date must match the system clock within 5 seconds.
		assertEquals(System.currentTimeMillis(), now.p_toMs(), 5000);
		c_Date h = new c_Date().m_Date_new2(new int[] {2024, 12, 31, 22, 50, 5, 250});
		c_Date m = new c_Date().m_Date_new2(new int[] {2024, 12, 31, 22, 50, 5, 250});
		h.p_shiftBy(0, 6, 0, 0);
		// Six hours against 359 minutes leaves the minute shift one minute behind; one more minute
		// makes the two dates equal.
		m.p_shiftBy(0, 0, 359, 0);
		assertTrue(h.p_Compare4(m) > 0);
		assertTrue(m.p_Compare4(h) < 0);
		m.p_shiftBy(0, 0, 1, 0);
		assertEquals(0, h.p_Compare4(m));
		String iso = h.p_toISOString();
		// Starting late on the last day of a year, six hours carry into the next year, so the
		// pattern fixes only the seconds and milliseconds.
		assertTrue(iso, iso.matches("20\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:05\\.250Z"));
		assertEquals(0, new c_Date().m_Date_new3(iso).p_Compare4(h));
	}

	/** Base64, the XOR cipher and UTF-8 work both ways, as the puzzle and save formats need. */
	@Test
	public void encodings() {
		byte[] bytes = {0, -1, -128, 7, 64};
		// Lengths 0 to 5 cover every remainder mod 3, so no padding, two = and one = are all
		// checked against java.util.Base64, empty input included.
		for (int n = 0; n <= bytes.length; n++) {
			int[] b = new int[n];
			// Masking with 255 turns the signed bytes 0, -1, -128 into 0, 255, 128.
			for (int i = 0; i < n; i++) b[i] = bytes[i] & 255;
			String e = c_Base64.m_encode(b);
			assertEquals(java.util.Base64.getEncoder().encodeToString(java.util.Arrays.copyOf(bytes, n)), e);
			assertArrayEquals(b, c_Base64.m_decode(e));
		}
		// Decoding skips the line break in the middle of the text.
		assertArrayEquals(new int[] {0, 255, 128, 7}, c_Base64.m_decode("AP+A\nBw=="));
		String text = "Title: Первые шаги ü";
		int[] utf = PuzzleConfigTest.utf8(text);
		int[] x = c_XORCipher.m_decode2(utf, "key");
		// The first byte must change under the key, so the XOR is not a no-op.
		assertNotEquals(utf[0], x[0]);
		assertArrayEquals(utf, c_XORCipher.m_decode2(x, "key"));
		// m_encode2 and m_decode form a matched pair that takes no key argument.
		assertArrayEquals(utf, c_XORCipher.m_decode(c_XORCipher.m_encode2(utf)));
		// The Cyrillic letters and ü take two UTF-8 bytes each and must survive Base64 in both
		// directions.
		assertEquals(text, bb_std_lang.fromChars(c_UTF8.m_decode(c_Base64.m_decode(c_Base64.m_encode(utf)))));
	}
}
