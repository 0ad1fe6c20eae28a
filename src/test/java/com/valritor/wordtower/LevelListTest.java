package com.valritor.wordtower;

import static org.junit.Assert.*;

import org.junit.Test;

public class LevelListTest extends LevelRunner {
	@Test
	public void levelsWithIconsLockTutorialHeaderScrollingAndExit() throws Exception {
		serve();
		startInEnglish();
		waitFor(() -> bb_.g_puzzleManager.p_getLevelCount() == 8);
		c_LevelScene s = levelList();
		c_Carousel c = s.m_carousel;
		assertEquals(8, c.m_tiles.p_Size());
		c_LevelTile open = tile(0), locked = tile(1);
		c_PuzzleIcon suggested = open.m_puzzleIcons.p_Get2(1);
		String tokens = "";
		for (int i = 0; i < 4; i++) {
			c_PuzzleIcon icon = open.m_puzzleIcons.p_Get2(i);
			tokens += icon.m_tokenLabel.m_text;
			assertEquals(icon == suggested, icon.m_bg.p_hasAction(suggested.m_tintAction));
		}
		assertEquals("3122", tokens); // as patched by the served config
		assertArrayEquals(c_ImageManager.m_COLOR_D_PURPLE, open.m_puzzleIcons.p_Get2(0).m_bg.p_getColor());
		idle(1500); // the pulse turns back and goes on
		assertTrue(suggested.m_bg.p_hasAction(suggested.m_tintAction));
		assertFalse(java.util.Arrays.equals(c_ImageManager.m_COLOR_D_PURPLE, suggested.m_bg.p_getColor()));
		assertTrue(open.m_tutorial.m_hand.p_visible());
		assertNull(locked.m_tutorial);
		assertTrue(locked.m_isLocked);
		c_Image lock = bb_director.g_imagePool.p_getCached("images/lock.png", "", 1, c_Image.m_DefaultFlags);
		assertTrue(has(locked, n -> n instanceof c_Sprite && ((c_Sprite) n).m_image == lock));
		assertTrue(has(locked, n -> n instanceof c_Label && ((c_Label) n).m_text.equals("Food")));
		assertArrayEquals(c_UIGraphics.m_COLOR_GREY_248, locked.m_puzzleIcons.p_Get2(0).m_bg.p_getColor());
		assertNull(locked.m_puzzleIcons.p_Get2(0).m_tokenLabel);
		c_HeaderArea h = s.m_headerArea;
		assertEquals(50, h.m_coinCounter.p_value2());
		assertEquals(5, h.m_tokenCounter.p_value2());
		assertFalse(h.m_countdown.p_visible());

		// A puzzle started (one token) shows as in progress; the countdown to the next token runs.
		tap(suggested);
		waitFor(() -> scene() instanceof c_PuzzleScene);
		back(); // closes the rules popup
		idle(1000);
		back();
		s = (c_LevelScene) scene();
		c_PuzzleIcon started = tile(0).m_puzzleIcons.p_Get2(1);
		assertArrayEquals(c_ImageManager.m_COLOR_D_GREEN, started.m_color); // pulses: the next to play
		assertNull(started.m_tokenLabel);
		assertEquals(4, s.m_headerArea.m_tokenCounter.p_value2());
		assertTrue(s.m_headerArea.m_countdown.p_visible());
		String left = s.m_headerArea.m_countdown.m_text;
		assertTrue(left, left.matches("20:00|1\\d:\\d\\d"));

		// Drag: the strip follows the finger within its limits; a fast release coasts to a stop.
		c = s.m_carousel;
		float limit = c.p_height() - 8 * s.m_tileHeight;
		assertEquals(0, c.p_getScrollPosition(), .01f);
		drag(300, -100, 17, 5, 100);
		idle(500);
		assertEquals(-100, c.p_getScrollPosition(), 1);
		drag(300, -200, 17, 5, 100);
		assertEquals(limit, c.p_getScrollPosition(), 1);
		drag(200, 30, 1000, 2, 17); // slow on the whole, quick at the end
		float released = c.p_getScrollPosition();
		idle(200);
		float coasting = c.p_getScrollPosition();
		assertTrue(coasting > released);
		idle(2000);
		float stopped = c.p_getScrollPosition();
		idle(500);
		assertEquals(stopped, c.p_getScrollPosition(), 0);
		assertTrue(stopped > coasting && stopped < 0); // friction, not the limit, stopped it

		back();
		assertTrue(scene() instanceof c_TitleScene);
		tap(levelList().m_headerArea.m_exitButton);
		assertTrue(scene() instanceof c_TitleScene);
	}
}
