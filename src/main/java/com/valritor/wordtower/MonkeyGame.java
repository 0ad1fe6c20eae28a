/*
 * Android entry activity for the game. onCreate inflates the layout, wraps the found GameView in a
 * BBMonkeyGame, runs bbInit and bbMain, and then passes the saved-state bundle to each registered
 * activity delegate before starting the game with Run. A RuntimeException thrown during that
 * startup is handed to Die and the activity is finished. NotificationPublisher is a broadcast
 * receiver that looks up LocalNotificationManager by name at run time and passes it each received
 * intent.
 */
package com.valritor.wordtower;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;

import java.lang.reflect.Method;

public class MonkeyGame extends AndroidGame{
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		_view=(GameView)findViewById(R.id.gameView);
		_game=new BBMonkeyGame(this,_view);
		try{
			bb_.bbInit();
			bb_.bbMain();
			// Delegates are walked only after bbMain, so one registered during startup, such as a
			// NetworkAdManager whose constructor adds itself, still receives this onCreate.
			for(ActivityDelegate _d : _game._activityDelegates){
				_d.onCreate(savedInstanceState);
			}
		}catch(RuntimeException ex){
			_game.Die(ex);
			finish();
		}
		if(_game.Delegate()==null){
			finish();
		}
		_game.Run();
	}
	/**
	 * The two constructors match the ones Android uses when a view is built in code and when it is
	 * inflated from layout XML with attributes.
	 */
	public static class GameView extends AndroidGame.GameView{
		public GameView(Context context){
			super(context);
		}
		public GameView(Context context,AttributeSet attrs){
			super(context,attrs);
		}
	}
	public static class NotificationPublisher extends BroadcastReceiver {
		public static String NOTIFICATION_ID = "nuts_notification_id";
		public static String NOTIFICATION = "nuts_notification";
		public static String USE_SEPARATE_SMALL_ICON = "nuts_notification_has_small_icon";
		public static String NOTIFICATION_TITLE = "nuts_notification_title";
		public static String NOTIFICATION_TEXT = "nuts_notification_text";
		@Override
		public void onReceive(Context context,Intent intent){
			try{
				String mainClassName = MonkeyGame.class.getCanonicalName();
				// Takes the package from this class's own name, e.g.
				// "com.valritor.wordtower.MonkeyGame" gives
				// "com.valritor.wordtower.LocalNotificationManager".
				String className = mainClassName.substring(0,mainClassName.lastIndexOf("."))+".LocalNotificationManager";
				// This code has no compile-time reference to LocalNotificationManager. A missing
				// class, a missing method or any exception thrown inside the call is logged, and
				// the broadcast is then dropped.
				Class LNMClass = Class.forName(className);
				Class[] paramTypes = {Context.class,Intent.class};
				Method buildAndNotify = LNMClass.getMethod("buildAndNotify",paramTypes);
				// invoke passes null as the target, so buildAndNotify has to be a public static
				// method taking exactly (Context, Intent).
				buildAndNotify.invoke(null,context,intent);
			}catch(Exception e){
				Log.d("[MONKEY]","Failed to invoke LocalNotificationManager.buildAndNotify through reflection");
			}
		}
	}
}
