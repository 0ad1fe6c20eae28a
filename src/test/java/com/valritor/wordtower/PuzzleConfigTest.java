/*
 * Builds encoded level configs in the form parseConfig reads: UTF-8 bytes XORed with a fixed key,
 * then Base64. It checks level order, the per-language lists, themes and token patches. The level
 * list shown on screen is checked to follow each parse.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class PuzzleConfigTest extends LevelRunner {
	/**
	 * Masks each signed byte with 255 so the cipher gets values from 0 to 255; for example, byte
	 * -1 becomes 255.
	 */
	static int[] utf8(String text) {
		byte[] raw = text.getBytes(StandardCharsets.UTF_8);
		int[] bytes = new int[raw.length];
		for (int i = 0; i < raw.length; i++) bytes[i] = raw[i] & 255;
		return bytes;
	}

	static String encode(String text) {
		return c_Base64.m_encode(c_XORCipher.m_decode2(utf8(text), "com.valritor.wordtower."));
	}

	static String tokens(c_LevelConfig level) {
		String t = "";
		// Concatenates single-digit counts, so "9122" reads as four puzzles costing 9, 1, 2 and 2.
		for (int i = 0; i < level.m_puzzles.p_Size(); i++) t += level.m_puzzles.p_Get2(i).m_tokens;
		return t;
	}

	@Test
	public void levelOrderLanguagesPatchesAndTheListFollowing() {
		startInEnglish();
		c_LevelScene s = levelList();
		c_PuzzleManager m = bb_.g_puzzleManager;
		// Two levels fit in the carousel's height, so -50 clamps back to 0.
		s.m_carousel.p_setScrollPosition(-50); // two levels fit: nothing to scroll
		assertEquals(0, s.m_carousel.p_getScrollPosition(), 0);

		// The levels string is trimmed and split. x2 follows the bundled levels, x1 appears only
		// in the Spanish list, and none has no entry, giving three tiles.
		m.p_parseConfig(encode(("{'prod':{'levels':' x2 ,x1,none','x1':{'puzzles':'p1,p2','tokens':'4,5','languages':['es']},"
				+ "'x2':{'puzzles':'p3,p4','tokens':'6,7','themes':'A|B|C'}},'patch':{'l1':{'tokens':'9'},'x2':{'tokens':'8'}}}")
				.replace('\'', '"')), false);
		assertEquals(3, s.m_carousel.m_tiles.p_Size());
		c_LevelConfig x2 = m.p_getLevelConfig(2);
		assertEquals("x2", x2.m_idInConfig);
		assertEquals("A", x2.m_theme);
		assertFalse(x2.m_isLocal || x2.m_puzzles.p_Get2(1).m_isLocal);
		assertEquals("67", tokens(x2)); // a patch is for bundled levels
		// The l1 patch replaces only the first count.
		assertEquals("9122", tokens(m.p_getLevelConfig(0)));
		c_ArrayList es = m.m_levelsByLanguage.p_Get("es");
		assertEquals(4, es.p_Size());
		assertEquals("B", es.p_Get2(2).m_theme);
		assertEquals("x1", es.p_Get2(3).m_idInConfig);
		// x1 is fourth in the Spanish list, so its puzzles carry level index 3.
		assertEquals(3, es.p_Get2(3).m_puzzles.p_Get2(1).m_levelIndex);
		assertEquals("9122", tokens(es.p_Get2(0)));

		m.p_parseConfig(encode("{\"patch\":{\"l1\":{\"tokens\":\"5,3\"}}}"), false);
		assertEquals("5322", tokens(m.p_getLevelConfig(0)));
		// The existing tile's label shows the new first count.
		assertEquals("5", ((c_LevelTile) s.m_carousel.p_getTile(0)).m_puzzleIcons.p_Get2(0).m_tokenLabel.m_text);
		m.p_parseConfig(encode("{\"patch\":{\"l1\":{\"tokens\":\"7\"}}}"), true);
		assertEquals("5322", tokens(m.p_getLevelConfig(0))); // bundled data is not patched
	}
}
