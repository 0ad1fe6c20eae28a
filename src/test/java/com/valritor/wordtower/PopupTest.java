package com.valritor.wordtower;

import static org.junit.Assert.*;

import org.junit.Test;

public class PopupTest extends PuzzleRunner {
	@Test
	public void popupGrowsFromATenthAndClosedComesBackFullSizeHidden() {
		levels();
		c_TextPopup rules = open(0, 2).m_instructionsPopup;
		assertTrue(rules.p_width() < rules.m_standardWidth * .9f);
		idle(400);
		assertEquals(rules.m_standardWidth, rules.p_width(), .01f);
		tap(rules.m_exitButton); // its hit area grew with the popup
		assertTrue(rules.m_isLocked);
		idle(400);
		assertFalse(rules.p_visible());
		assertEquals(rules.m_standardWidth, rules.p_width(), .01f);
		assertEquals(rules.m_standardHeight, rules.p_height(), .01f);
	}

	/** The in-out back ease dips the same each call and is halfway at half time. */
	@Test
	public void backEase() {
		assertEquals(-0.9968f, bb_tweening.g_Tweening(24, .5f, 0, 10, 2), .001f);
		assertEquals(-0.9968f, bb_tweening.g_Tweening(24, .5f, 0, 10, 2), .001f);
		assertEquals(5, bb_tweening.g_Tweening(24, 1, 0, 10, 2), .001f);
	}
}
