/*
 * Checks that choosing English schedules five reminders and that firing the first one posts the
 * coin notification. It then checks that the periodic coin bonus is paid and shown in its popup,
 * both on the level list and inside a puzzle, and that a token is added when its alarm is due,
 * with the countdown starting again.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

/** The periodic coin bonus, token regeneration and the five reminders. */
public class BonusTest extends ServiceRunner {
	/** Time passing: the stored alarm moves to a minute ago and the app comes back. */
	void alarmDue(int type) {
		c_Date date = new c_Date().m_Date_new2(bb_app.g_GetDate2());
		date.p_shiftBy(0, 0, -1, 0);
		c_BonusManager.m_setBonusAlarm(type, date);
		controller.pause().resume();
		idle(300);
	}

	@Test
	public void bonusesRegenerationAndReminders() {
		start();
		tap(((c_LanguageScene)scene()).m_buttons[0]);
		assertEquals("en", FirebaseAnalytics.userProperties.get("game_lang"));
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		assertEquals(5, alarms.getScheduledAlarms().size());
		// Firing the first scheduled alarm posts exactly one notification with the coin title and
		// text.
		alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
		idle(100);
		List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("Free coins", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Your bonus coins are waiting for you!", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
		c_LevelScene l = levelList();
		int coins = balance(0);
		alarmDue(1);
		assertEquals(coins += c_BonusManager.m_PERIODIC_BONUS_COINS, balance(0));
		assertTrue(l.m_bonusPopup.p_visible());
		// Paying the bonus leaves five reminders scheduled.
		assertEquals(5, alarms.getScheduledAlarms().size());
		back();
		idle(300);
		open(0, 0);
		leave();
		c_PuzzleScene s = open(0, 1);
		alarmDue(1);
		// coins already includes the first payment, so this checks that a second, equal bonus was
		// paid inside the puzzle.
		assertEquals(coins + c_BonusManager.m_PERIODIC_BONUS_COINS, balance(0));
		assertTrue(s.m_bonusPopup.p_visible());
		leave();
		c_TokenCountdown countdown = ((c_LevelScene)scene()).m_headerArea.m_countdown;
		// The token balance is 3 before the regeneration alarm and 4 after it.
		assertEquals(3, balance(1));
		alarmDue(0);
		assertEquals(4, balance(1));
		// The next token's countdown restarts at 18 or 19 minutes and some seconds.
		assertTrue(countdown.m_text, countdown.m_text.matches("1[89]:\\d\\d"));
	}
}
