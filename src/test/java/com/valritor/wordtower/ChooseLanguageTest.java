/*
 * Picks the language with id 2 on the language scene and checks the title scene, the stored id and
 * the changed bold font height. It then restarts and checks that the choice is kept and the title
 * scene shows again.
 */
package com.valritor.wordtower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChooseLanguageTest extends GameRunner {
	@Test
	public void tapOnALanguageSetsAndSavesItLoadsItsFontsAndOpensTheTitle() {
		start();
		c_LanguageScene s = (c_LanguageScene) scene();
		int bold = bb_uigraphics.g_boldFont.p_GetFontHeight();
		int i = 0;
		while (s.m_languageIds[i] != 2) i++;
		tap(s.m_buttons[i]);
		assertTrue(scene() instanceof c_TitleScene);
		assertEquals(2, bb_director.g_uiLanguageId);
		assertNotEquals(bold, bb_uigraphics.g_boldFont.p_GetFontHeight()); // the Cyrillic bold font
		restart();
		assertEquals(2, bb_director.g_uiLanguageId);
		assertTrue(scene() instanceof c_TitleScene);
	}
}
