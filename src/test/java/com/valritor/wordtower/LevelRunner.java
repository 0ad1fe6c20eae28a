/*
 * Adds a local content server and helpers to reach the level list and inspect its tiles. serve()
 * starts the server and publishes its loopback address under a system property, which stopServer()
 * clears after each test. startInEnglish() saves the language and restarts, and levelList() then
 * taps Play on the title scene. tile(), has() and drag() read and scroll the carousel that
 * follows.
 */
package com.valritor.wordtower;

import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.File;
import java.io.IOException;
import java.util.function.Predicate;
import org.junit.After;

/** GameRunner with the content server stand-in (src/test/resources/contentserver) and level list helpers. */
public abstract class LevelRunner extends GameRunner {
	static final String HOST_PROPERTY = "wordtower.host.content.example";
	ContentServer server;

	void serve() throws IOException {
		server = ContentServer.start(new File("src/test/resources/contentserver"), 0);
		// The port is read from the running server, not taken from the 0 passed in.
		System.setProperty(HOST_PROPERTY, "127.0.0.1:" + server.port());
	}

	@After
	public void stopServer() {
		if (server != null) server.stop();
		System.clearProperty(HOST_PROPERTY);
	}

	/** A start after English was chosen (title scene). */
	void startInEnglish() {
		start();
		// The restart makes the game start again from saved data that already holds the language.
		c_ProgressManager.m_setLanguage(0);
		c_ProgressManager.m_saveData();
		restart();
	}

	c_LevelScene levelList() {
		tap(((c_TitleScene) scene()).m_playButton);
		// The cast fails if the tap did not switch to the level scene.
		return (c_LevelScene) scene();
	}

	c_LevelTile tile(int i) {
		return (c_LevelTile) ((c_LevelScene) scene()).m_carousel.p_getTile(i);
	}

	File stored(String path) {
		return new File(activity.getFilesDir(), path);
	}

	static boolean has(c_Node2d n, Predicate<c_Node2d> p) {
		// Searches the node tree depth-first and returns at the first node that matches.
		if (p.test(n)) return true;
		for (c_Node2d c : n.m_children) if (has(c, p)) return true;
		return false;
	}

	/** Touch down at y, hold, move by dy in steps of stepMs, release. */
	void drag(float y, float dy, int holdMs, int steps, int stepMs) {
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, y, 0));
		idle(holdMs);
		for (int i = 1; i <= steps; i++) {
			// Each move goes to y + dy * i / steps, so the last move lands on y + dy. For example,
			// y 300, dy -100 and 5 steps give 280, 260, 240, 220, 200.
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 160, y + dy * i / steps, 0));
			idle(stepMs);
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 160, y + dy, 0));
		// Every event carries the same event time t; only the looper time idled between them
		// spaces the moves.
		idle(17);
	}
}
