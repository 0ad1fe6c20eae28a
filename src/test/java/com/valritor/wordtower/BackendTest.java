/*
 * Leaves puzzles until the sign-up screen appears, then taps its Facebook button. It checks that
 * the level scene returns with a valid session whose user email matches the Facebook user's and
 * contains an at sign.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import org.junit.Test;

public class BackendTest extends BackendRunner {
	@Test
	public void exitOffersSignUpAndFacebookSignsIn() throws Exception {
		levels();
		c_BackendInitialScreen signup = exitUntilSignup(30, false);
		assertNotNull(signup);
		c_ParseClient parse = bb_parse.g_parseClient;
		assertFalse(parse.p_isValidSession());
		tap(signup.m_facebookButton);
		waitFor(() -> scene() instanceof c_LevelScene);
		assertTrue(scene() instanceof c_LevelScene);
		assertTrue(parse.p_isValidSession());
		assertEquals(parse.m_facebook.m_user.m_email, parse.m_me.p_email());
		assertTrue(parse.m_me.p_email().contains("@"));
	}
}
