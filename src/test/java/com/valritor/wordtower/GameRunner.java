/*
 * Launches the game activity under Robolectric and advances the paused main looper by set amounts.
 * It feeds the activity raw touch and key events, so tests see the game as a user would. start()
 * and stop() own the controller and activity fields. restart() tears the activity down and builds
 * a new one, which is how tests check what survives in saved data. Each input helper idles
 * afterwards so the game's updates run before the next assert.
 */
package com.valritor.wordtower;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts MonkeyGame under Robolectric and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRunner {
	ActivityController<MonkeyGame> controller;
	MonkeyGame activity;

	void start() {
		// setup() drives the activity through create, start and resume, then the idle lets the
		// first frames run.
		controller = Robolectric.buildActivity(MonkeyGame.class).setup();
		activity = controller.get();
		idle(200);
	}

	void restart() {
		stop();
		start();
	}

	@After
	public void stop() {
		// The null check lets stop() run after restart() or in a test that never started the
		// activity.
		if (controller != null) {
			controller.pause().stop().destroy();
			controller = null;
		}
	}

	void idle(long ms) {
		// Advances the main looper clock by ms and runs each task due in that span; no real time
		// passes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Waits for work done on other threads (sockets, HTTP, image loading). */
	void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Runs up to 500 rounds of a 10 ms sleep plus 20 ms of looper time. On timeout it returns
		// quietly, and the caller's next assert reports the failure.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle(20);
		}
	}

	c_Scene scene() {
		return bb_director.g_activeScene;
	}

	void tapAt(float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down and up at the same point, 10 ms apart, make a tap rather than a drag.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
		idle(100);
	}

	void tap(c_Node2d node) {
		// The node's centre in scene coordinates is used directly as the touch position.
		c_Point p = node.p_toScene(node.p_width() * .5f, node.p_height() * .5f);
		tapAt(p.m_x, p.m_y);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(100);
	}
}
