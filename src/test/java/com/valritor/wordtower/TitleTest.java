package com.valritor.wordtower;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Checks that the title's mode button turns night mode on, that night mode outlasts the level list
 * and a restart, and that back on the title finishes the activity.
 */
public class TitleTest extends LevelRunner {
	@Test
	public void nightModeIsKeptPlayOpensTheLevelsAndBackEndsTheApp() {
		startInEnglish();
		assertFalse(c_ImageManager.m_isNightMode);
		tap(((c_TitleScene) scene()).m_modeButton);
		assertTrue(c_ImageManager.m_isNightMode);
		levelList();
		restart();
		assertTrue(c_ImageManager.m_isNightMode);
		assertTrue(scene() instanceof c_TitleScene);
		back();
		assertTrue(activity.isFinishing());
	}
}
