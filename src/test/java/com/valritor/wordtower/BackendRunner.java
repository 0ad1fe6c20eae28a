package com.valritor.wordtower;

import org.junit.After;
import org.junit.Before;

/** PuzzleRunner with the backend server stand-in on loopback and the paths to a puzzle and out of it. */
public abstract class BackendRunner extends PuzzleRunner {
	BackendServer backend;

	@Before
	public void startBackend() throws Exception {
		backend = new BackendServer(0);
		System.setProperty("wordtower.host.backend.example", "127.0.0.1:" + backend.getPort());
	}

	@After
	public void stopBackend() {
		backend.stop();
		System.clearProperty("wordtower.host.backend.example");
	}

	/** Restarts the app, waits for the backend data of a saved session and plays. */
	c_ParseClient restartToLevels() throws Exception {
		restart();
		c_ParseClient parse = bb_parse.g_parseClient;
		waitFor(() -> !parse.p_isValidSession() || parse.m_config.p_isInitialized() && parse.m_myGameData.p_isInitialized());
		levelList();
		return parse;
	}

	c_PuzzleScene openPuzzle(int level, int n) {
		open(level, n);
		idle(400);
		return ps();
	}

	/** Closes the backend screen and the rules popup with the back key. */
	void closePopups(c_PuzzleScene ps) {
		for (int i = 0; i < 2; i++) {
			if (backendScreen() != null || ps.m_instructionsPopup != null && ps.m_instructionsPopup.p_visible()) {
				back();
				idle(400);
			}
		}
	}

	/** Signs in as the sign-up screen's Facebook button does; waits for config and game data. */
	c_ParseClient signIn() throws Exception {
		c_ParseClient parse = bb_parse.g_parseClient;
		parse.p_login();
		waitFor(() -> parse.m_config.p_isInitialized() && parse.m_myGameData.p_isInitialized());
		return parse;
	}

	/** Solves the puzzle and taps the next button. */
	void finish() {
		solve();
		idle(500);
		tap(ps().m_nextButton);
		idle(400);
	}

	/** The topmost backend screen on the scene, or null. */
	c_BackendUIScreen backendScreen() {
		int n = scene().m_modals.size();
		return n == 0 ? null : (c_BackendUIScreen) scene().m_modals.get(n - 1);
	}

	/** Leaves a puzzle with the back key until the sign-up screen shows (null after max exits); on the way, rates the app or closes the rate dialog and opens the ads. */
	c_BackendInitialScreen exitUntilSignup(int max, boolean rate) throws Exception {
		for (int i = 0; i < max; i++) {
			c_PuzzleScene ps = openPuzzle(0, 0);
			closePopups(ps);
			back();
			idle(400);
			if (backendScreen() instanceof c_BackendInitialScreen) {
				return (c_BackendInitialScreen) backendScreen();
			}
			if (ps.m_rateUsDialog != null && ps.m_rateUsDialog.p_visible()) {
				tap(ps.m_rateUsDialog.m_buttons[rate ? 0 : 1]);
			} else if (ps.m_adDialog != null && ps.m_adDialog.p_visible()) {
				tap(ps.m_adDialog.m_buttons[0]);
			}
			idle(400);
		}
		return null;
	}
}
