/*
 * Holds the build's settings as string constants for the rest of the program. The constants cover
 * file-name patterns by asset kind, target and build identifiers, feature switches, and text
 * fragments for the Android manifest and Gradle build files. Every value is a String, even numeric
 * settings and on/off switches, which are stored as "1" or "0" rather than as booleans. No code
 * runs here. Because each field is a static final compile-time constant, Java may copy its value
 * into the code that reads it, so users must be recompiled after a change.
 */
package com.valritor.wordtower;

class MonkeyConfig{
	/**
	 * Each list joins one wildcard pattern per extension with "|"; for example, a path ending in
	 * .json falls under TEXT_FILES.
	 */
	static final String TEXT_FILES="*.txt|*.xml|*.json|*.ecw";
	static final String IMAGE_FILES="*.png|*.jpg|*.gif|*.bmp";
	static final String SOUND_FILES="*.ogg|*.m4a";
	/**
	 * SOUND_FILES and MUSIC_FILES hold the same two patterns, so an .ogg or .m4a file matches both
	 * lists.
	 */
	static final String MUSIC_FILES="*.ogg|*.m4a";
	static final String BINARY_FILES="*.bin|*.dat";
	static final String HOST="winnt";
	static final String LANG="java";
	static final String TARGET="android";
	static final String TARGET_BUILDER = "android_studio";
	static final String CONFIG="release";
	static final String CD="";
	static final String MODPATH="";
	static final String SRCS="C:/Monkey/MonkeyXPro87b/modules/brl/native/android_iab/src/com/android/vending/billing/IInAppBillingService.aidl";
	static final String NUTS_DOWNLOADER_DEBUG_MODE="1";
	static final String NUTS_DOWNLOADER_LOCAL_LOAD_ASYNC="1";
	static final String PRINT_WORDS_FOR_SCREENSHOTS="0";
	static final String WORD_DEBUG="0";
	static final String PARTICLE_DIAG_MODE="0";
	static final String FONTMACHINE_DEBUG="0";
	static final String BRL_GAMETARGET_IMPLEMENTED="1";
	static final String BRL_THREAD_IMPLEMENTED="1";
	static final String OPENGL_GLES20_ENABLED="0";
	static final String BRL_MONKEYSTORE_IMPLEMENTED="1";
	static final String BRL_HTTPREQUEST_IMPLEMENTED="1";
	static final String MOJO_DRIVER_IMPLEMENTED="1";
	static final String BRL_SOCKET_IMPLEMENTED="1";
	/**
	 * These fragments are meant for insertion into the Android manifest; the embedded \n and tab
	 * characters put each inserted XML element on its own indented line.
	 */
	static final String ANDROID_MANIFEST_ACTIVITY="\n" ;
	static final String ANDROID_MANIFEST_MAIN="<uses-permission android:name=\"com.android.vending.BILLING\" />\n" ;
	/**
	 * Among its entries is a receiver for MonkeyGame$NotificationPublisher. The leading dot
	 * resolves the name against the manifest package, so renaming or moving that nested class
	 * means editing this string too.
	 */
	static final String ANDROID_MANIFEST_APPLICATION="<meta-data android:name=\"com.facebook.sdk.ApplicationId\" android:value=\"\\ YOUR_FACEBOOK_APP_ID\" />\n		<activity android:name=\"com.facebook.FacebookActivity\" android:configChanges=\"keyboard|keyboardHidden|screenLayout|screenSize|orientation\" android:label=\"@string/app_name\" />\n		<meta-data android:name=\"com.google.android.gms.version\" android:value=\"@integer/google_play_services_version\" />\n		<activity android:name=\"com.google.android.gms.ads.AdActivity\" android:configChanges=\"keyboard|keyboardHidden|orientation|screenLayout|uiMode|screenSize|smallestScreenSize\" android:theme=\"@android:style/Theme.Translucent\" />\n\n		<receiver android:name=\".MonkeyGame$NotificationPublisher\"/>\n\n" ;
	static final String ANDROID_APP_LABEL="@string/app_name";
	static final String ANDROID_APP_PACKAGE="com.valritor.wordtower";
	static final String ANDROID_LANGUTIL_ENABLED="0";
	static final String ANDROID_GAMEPAD_ENABLED="0";
	/**
	 * Gradle lines are separated by \n plus a tab, so each classpath, compile or apply line lands
	 * on its own indented line where it is inserted.
	 */
	static final String ANDROID_GRADLE_ROOT_DEPENDENCIES="classpath 'com.google.gms:google-services:3.2.0'\n	classpath 'io.fabric.tools:gradle:1.25.+'\n	";
	static final String ANDROID_GRADLE_APP_DEPENDENCIES="compile 'com.facebook.android:facebook-android-sdk:[4,5)'\n	compile 'com.google.firebase:firebase-ads:12.+'\n	compile 'com.google.firebase:firebase-core:12.+'\n	compile 'com.crashlytics.sdk.android:crashlytics:2.9.+'\n	";
	static final String ANDROID_GRADLE_APP_BODY="apply plugin: 'com.google.gms.google-services'\n	apply plugin: 'io.fabric'\n	";
	static final String ANDROID_SCREEN_ORIENTATION="portrait";
	static final String ANDROID_LIBGOOGLEPLAY_AVAILABLE="1";
	static final String ANDROID_VERSION_CODE="1";
	static final String ANDROID_VERSION_NAME="1.0.1";
	static final String ANDROID_NATIVE_GL_ENABLED="0";
	static final String OPENGL_DEPTH_BUFFER_ENABLED="1";
	static final String MOJO_HICOLOR_TEXTURES="1";
	static final String BRL_FILESYSTEM_IMPLEMENTED="1";
	static final String BRL_FILESTREAM_IMPLEMENTED="1";
	static final String BRL_STREAM_IMPLEMENTED="1";
	static final String BRL_DATABUFFER_IMPLEMENTED="1";
	static final String FACEBOOK_APP_ID="YOUR_FACEBOOK_APP_ID";
	static final String IS_PLAY_SERVICES_ADDED="1";
	static final String ANALYTICS="firebase";
	static final String SHOW_FPS="0";
	static final String SAFEMODE="0";
	static final String INCLUDE_TEST_DATA="0";
	static final String HAS_REMOTE_CONTENT="1";
	static final String HAS_INAPP="1";
	static final String HAS_INHOUSE_ADS="1";
	static final String HAS_LOCAL_NOTIFICATIONS="1";
	static final String NETWORK_ADS="1";
	static final String DEBUG_UNLOCK_ALL_LEVELS="0";
	static final String DEBUG_SHOW_PUZZLE_FOLDER ="0";
	static final String IOS_IAP_PROVIDER="debug";
	static final String DEBUG_PERIODIC_BONUS="0";
	static final String MOJO_IMAGE_FILTERING_ENABLED="1";
	static final String EXTERN_FIREBASE_API="1";
	static final String USES_PARSE="1";
	static final String PARSE_DEV_SERVER="0";
	static final String ANDROID_IAP_PROVIDER="brl";
}
