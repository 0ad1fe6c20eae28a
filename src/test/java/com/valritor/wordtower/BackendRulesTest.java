/*
 * Checks backend rules against the local server that BackendRunner starts, by driving puzzles,
 * exits and restarts and then reading the parse client's session, the counters it keeps and the
 * coin balance. The rules covered are how often sign-up is offered, dropping sessions the server
 * does not know, verify and promo screens, and the server-side level.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import com.facebook.AccessToken;
import org.junit.Test;

public class BackendRulesTest extends BackendRunner {
	@Test
	public void signupFailsOrNotNowLeavesTheSceneOnceASessionThreeTimes() throws Exception {
		levels();
		c_BackendInitialScreen signup = exitUntilSignup(30, true);
		// With the server stopped, the Facebook sign-in fails and the app goes back to the level
		// scene.
		backend.stop();
		tap(signup.m_facebookButton);
		waitFor(() -> scene() instanceof c_LevelScene);
		// Each session shows the offer once: more exits bring nothing until a restart, the offer
		// count rises by one per session, and after the third offer even a restart brings no
		// screen within five exits.
		for (int session = 1; session <= 3; session++) {
			assertTrue(scene() instanceof c_LevelScene);
			assertFalse(bb_parse.g_parseClient.p_isValidSession());
			assertEquals(session, bb_parse.g_parseClient.p_signupOfferCount());
			assertNull(exitUntilSignup(5, true));
			restartToLevels();
			signup = exitUntilSignup(5, true);
			if (session < 3) {
				tap(signup.m_notNowButton);
				idle(400);
			}
		}
		assertNull(signup);
	}

	@Test
	public void aSessionTheServerDoesNotKnowIsDropped() throws Exception {
		levels();
		// A fresh server run does not know a session made on the previous run, so after the
		// restart the session turns invalid.
		assertTrue(signIn().p_isValidSession());
		backend.stop();
		startBackend();
		restart();
		waitFor(() -> !bb_parse.g_parseClient.p_isValidSession());
		assertFalse(bb_parse.g_parseClient.p_isValidSession());
	}

	@Test
	public void puzzleStartRemindsToVerifyOnceASessionAndPaysAPromoOnce() throws Exception {
		// A 30-coin promo named "gift" is set on the server before any sign-in.
		backend.setPromo("gift", 30);
		levels();
		signIn();
		for (int session = 0; session < 2; session++) {
			if (session > 0) {
				restartToLevels();
			}
			c_PuzzleScene ps = openPuzzle(0, 0);
			// The verify-email screen shows on the first puzzle of each session, and not on the
			// second opening.
			assertTrue(backendScreen() instanceof c_BackendVerifyEmailScreen);
			closePopups(ps);
			back();
			openPuzzle(0, 0);
			assertNull(backendScreen());
			back();
		}
		// Once the email is verified, the promo shows once and pays its 30 coins. Later openings,
		// in the same session or a new one, show nothing and pay nothing.
		backend.setEmailVerified(AccessToken.getCurrentAccessToken().getUserId(), true);
		restartToLevels();
		int coins = bb_.g_currencyManager.p_getBalance(0) + 30;
		openPuzzle(0, 0);
		tap(((c_BackendPromoScreen) backendScreen()).m_acceptButton);
		assertEquals(coins, bb_.g_currencyManager.p_getBalance(0));
		for (int session = 0; session < 2; session++) {
			if (session == 0) {
				back();
			} else {
				restartToLevels();
			}
			openPuzzle(0, 0);
			assertNull(backendScreen());
		}
		assertEquals(coins, bb_.g_currencyManager.p_getBalance(0));
	}

	@Test
	public void levelUpRaisesTheServerLevelNeverLowersIt() throws Exception {
		levels();
		signIn();
		bb_.g_currencyManager.p_setBalance(1, 99); // tokens a user would wait for
		for (int level = 0; level < 2; level++) {
			for (int n = 0; n < 4; n++) {
				closePopups(openPuzzle(level, n));
				finish();
			}
			c_ParseClient parse = restartToLevels();
			// After level 0 the server holds 1. After level 1 it still holds the 5 written as if
			// from another device, because a lower level-up does not replace it.
			assertEquals(level == 0 ? 1 : 5, parse.m_myGameData.p_GetItem3("level", 0));
			parse.m_myGameData.p_AddPrim2("level", 5); // as saved from another device
			parse.m_myGameData.p_save();
		}
	}
}
