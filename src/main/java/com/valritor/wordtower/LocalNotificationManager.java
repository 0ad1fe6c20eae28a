/*
 * Schedules, cancels and displays local notifications. setNotification packs an id, title, text
 * and icon flag into a broadcast intent for MonkeyGame.NotificationPublisher and sets a one-shot
 * wall-clock alarm for it. The static buildAndNotify turns such an intent into a posted
 * notification. The notification id is used as the alarm's request code, the content intent's
 * request code and the posted notification's id, so reusing an id replaces the earlier alarm or
 * notification, and cancelNotification finds the alarm by that same id.
 */
package com.valritor.wordtower;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

class LocalNotificationManager {

	public LocalNotificationManager() {
		
	}
	
	public void setNotification(int notificationId, int delayInDays, int delayInHours, int delayInMins, int delayInSecs, String title, String msg, boolean dontChangeOldAndroids) {
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		Intent notificationIntent = new Intent(activity, MonkeyGame.NotificationPublisher.class);
		notificationIntent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_ID, notificationId);
		notificationIntent.putExtra(MonkeyGame.NotificationPublisher.USE_SEPARATE_SMALL_ICON, dontChangeOldAndroids);
		notificationIntent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE, title);
		notificationIntent.putExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT, msg);
		
		// Each part is widened to long before multiplying so large day counts cannot overflow int.
		// For example, 30 days is 2,592,000,000 ms, which exceeds Integer.MAX_VALUE. As a worked
		// case, 1 day, 2 hours and 30 seconds gives 86,400,000 + 7,200,000 + 30,000 = 93,630,000
		// ms.
		long futureInMillis = (long)delayInDays*24*60*60*1000 + (long)delayInHours*60*60*1000 + (long)delayInMins*60*1000 + (long)delayInSecs*1000;
		long timeToNotify = System.currentTimeMillis() + futureInMillis;
		AlarmManager alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		// FLAG_CANCEL_CURRENT cancels any pending intent with the same id first, so rescheduling
		// an id replaces the old alarm along with its extras.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		// RTC uses wall-clock time and does not wake the device; an alarm that falls due during
		// sleep is delivered on the next wake.
		alarmManager.set(AlarmManager.RTC, timeToNotify, pendingIntent);
	}
	
	public void cancelNotification(int notificationId) {
		Activity activity = BBAndroidGame.AndroidGame().GetActivity();
		
		// get Pending Intent
		Intent notificationIntent = new Intent(activity, MonkeyGame.NotificationPublisher.class);
		// Intent matching ignores extras, so this bare intent with the same target class and
		// request code finds the scheduled one. FLAG_NO_CREATE returns null when none exists.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, notificationId, notificationIntent, PendingIntent.FLAG_NO_CREATE);
		
		// cancel
		if(pendingIntent != null) {
			// get Alarm Manager
			AlarmManager am = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
			am.cancel(pendingIntent);
			// Cancelling the pending intent as well means a later FLAG_NO_CREATE lookup for this
			// id returns null.
			pendingIntent.cancel();
		}
	}
	
	public void removeDeliveredNotifications() {
		NotificationManager notificationManager = (NotificationManager)BBAndroidGame.AndroidGame().GetActivity().getSystemService(Context.NOTIFICATION_SERVICE);
		// Clears every notification this app has posted, not only ones that came from alarms.
		notificationManager.cancelAll();
	}
	
	public static void buildAndNotify(Context context, Intent receivedIntent) {
		Notification notification;
		// A missing id falls back to 0.
		int notificationId = receivedIntent.getIntExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_ID, 0);
		
		// Notification
		if(receivedIntent.hasExtra(MonkeyGame.NotificationPublisher.NOTIFICATION)) {
			// pre-constructed Notification
			notification = receivedIntent.getParcelableExtra(MonkeyGame.NotificationPublisher.NOTIFICATION);
		} else {
			// separate small icon
			boolean useSeparateSmallIcon = false;
			// The separate small icon is used only on Lollipop or later, and the flag defaults to
			// true when the extra is absent.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && receivedIntent.getBooleanExtra(MonkeyGame.NotificationPublisher.USE_SEPARATE_SMALL_ICON, true))
				useSeparateSmallIcon = true;
			int iconResId = (useSeparateSmallIcon)? R.mipmap.icon_notification : R.mipmap.icon;
			
			// notification contents
			String contentTitle = "";
			// A missing title or text becomes an empty string.
			if(receivedIntent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE) != null)
				contentTitle = receivedIntent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TITLE);
			String contentText = "";
			if(receivedIntent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT) != null)
				contentText = receivedIntent.getStringExtra(MonkeyGame.NotificationPublisher.NOTIFICATION_TEXT);
			
			// build w/ NotificationCompat.Builder
			Intent intent = new Intent(context, MonkeyGame.class);
			// Tapping the notification opens MonkeyGame. Using the id as the request code keeps
			// each notification's content intent distinct.
			PendingIntent activity = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
			
			NotificationCompat.Builder b = new NotificationCompat.Builder(context);
			b.setContentIntent(activity)
				.setWhen(System.currentTimeMillis()).setAutoCancel(true)
				.setContentTitle(contentTitle)
				.setContentText(contentText)
				.setSmallIcon(iconResId);
			if(useSeparateSmallIcon) {
				// The full icon becomes the large icon only when the small icon is the separate
				// one. The cast requires that resource to be a bitmap.
				b.setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon)).getBitmap());
			}
			// build
			notification = b.build();
		}
		
		// send notification
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting with an id that is already shown replaces that notification.
		notificationManager.notify(notificationId, notification);
	}
}
