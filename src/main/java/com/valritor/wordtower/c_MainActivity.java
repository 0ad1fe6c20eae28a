/*
 * Entry point: OnCreate builds the global services, OnUpdate moves the director on by the
 * milliseconds since the last update, OnRender draws, and OnResume passes the event to the active
 * scene, if one is set.
 */
package com.valritor.wordtower;

class c_MainActivity extends c_App{
	int m_lastUpdateMs=0;
	public final c_MainActivity m_MainActivity_new(){
		super.m_App_new();
		return this;
	}
	// Each service finds the ones made before it: preferences, then currencies, progress and puzzles.
	public int p_OnCreate(){
		bb_app.g_SetUpdateRate(60);
		bb_director.g_activity=this;
		bb_director.g_sharedPreferences=new c_SharedPreferences().m_SharedPreferences_new();
		bb_parse.g_parseClient.p_restoreSession();
		bb_director.g_imagePool=new c_ImagePool().m_ImagePool_new();
		bb_director.g_soundManager=new c_SoundManager().m_SoundManager_new();
		bb_.g_currencyManager=new c_CurrencyManager().m_CurrencyManager_new();
		c_ProgressManager.m_loadData();
		bb_.g_puzzleManager=new c_PuzzleManager().m_PuzzleManager_new();
		if(MonkeyConfig.HAS_LOCAL_NOTIFICATIONS.compareTo("1")==0){
			bb_.g_localNotifications=new LocalNotificationManager();
		}
		// The scroll threshold is 1% of device height: 19.2 px on a 1920-px screen.
		bb_director.g_scrollThreshold=(float)(bb_app.g_DeviceHeight())*.01f;
		// Seeded here so the first update gets a small delta and not the whole uptime.
		m_lastUpdateMs=bb_app.g_Millisecs();
		return 0;
	}
	public int p_OnUpdate(){
		int t_now=bb_app.g_Millisecs();
		// At 60 updates per second the delta is about 16 to 17 ms.
		bb_director.g_update(t_now-m_lastUpdateMs);
		m_lastUpdateMs=t_now;
		return 0;
	}
	public int p_OnRender(){
		bb_director.g_render();
		return 0;
	}
	public int p_OnResume(){
		if(bb_director.g_activeScene!=null){
			bb_director.g_activeScene.p_onResume();
		}
		return 0;
	}
	public final boolean p_isBackPressed(boolean t_unused){
		// Back is read as key code 416; the argument is not used.
		return bb_input.g_KeyHit(416)!=0;
	}
}
