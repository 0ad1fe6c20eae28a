/*
 * Checks that a first launch opens the language scene and that, once language 0 is saved, a
 * restart opens the title scene instead.
 */
package com.valritor.wordtower;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends GameRunner {
	@Test
	public void freshInstallShowsLanguagesThenTitle() {
		start();
		// the README's start command shows this line
		System.out.println("Scene: " + scene().getClass().getSimpleName());
		assertTrue(scene() instanceof c_LanguageScene);
		c_ProgressManager.m_setLanguage(0);
		c_ProgressManager.m_saveData();
		restart();
		assertTrue(scene() instanceof c_TitleScene);
	}
}
