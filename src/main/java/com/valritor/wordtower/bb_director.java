package com.valritor.wordtower;

class bb_director{
	static c_MainActivity g_activity;
	static c_Scene g_activeScene;
	static c_ImagePool g_imagePool;
	static c_SoundManager g_soundManager;
	static c_SharedPreferences g_sharedPreferences;
	static int g_uiLanguageId;
	static String[] g_langCodesLong;
	static float g_scrollThreshold;
	public static String g_uiLanguageCode(boolean t_upperCase){
		if(g_uiLanguageId<0){
			return "";
		}
		String t_code=g_langCodesLong[g_uiLanguageId];
		return t_upperCase?t_code.toUpperCase():t_code;
	}
	public static void g_replaceScene(c_Scene t_scene,boolean t_destroyOld,boolean t_resumeNew){
		c_Scene t_old=g_activeScene;
		g_activeScene=t_scene;
		if(t_destroyOld && t_old!=null && t_old!=t_scene){
			t_old.p_onDestroy();
		}
		if(t_resumeNew){
			t_scene.p_onResume();
		}
	}
	/**
	 * Input goes to the active scene at every update (a drag and its release come without a new
	 * hit), then the actions of the scene that is active after it are stepped.
	 */
	public static void g_update(int t_dtMs){
		if(g_activeScene!=null){
			g_activeScene.p_receiveInput();
		}
		if(g_activeScene!=null){
			g_activeScene.p_update(t_dtMs);
		}
	}
	public static void g_render(){
		if(c_ImageManager.m_isNightMode){
			bb_graphics.g_Cls(56.0f,56.0f,56.0f);
		}else{
			bb_graphics.g_Cls(255.0f,255.0f,255.0f);
		}
		if(g_activeScene!=null){
			g_activeScene.p_render();
		}
	}
}
