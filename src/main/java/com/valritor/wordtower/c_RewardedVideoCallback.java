package com.valritor.wordtower;

/**
 * Pays the free-video bonus of the level scene's token dialog (the only purchase dialog with the
 * free option), then starts the dialog's wait before the next free video. The end of the wait
 * outlives the scene, so a token dialog made later starts with it.
 */
class c_RewardedVideoCallback extends RewardedAdCallback{
	static int m_WAIT_MS=180000;
	static int m_waitEndMs;
	public final c_RewardedVideoCallback m_RewardedVideoCallback_new(){
		return this;
	}
	@Override
	public void onRewarded(String t_type,int t_amount){
		c_LevelScene t_scene=bb_std_lang.as(c_LevelScene.class,bb_director.g_activeScene);
		if(t_scene==null){
			return;
		}
		bb_.g_currencyManager.p_addToBalance(1,c_BonusManager.m_VIDEO_BONUS[1]);
		t_scene.m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(1),1);
		m_waitEndMs=bb_app.g_Millisecs()+m_WAIT_MS;
		m_startWait(t_scene.m_tokenDialog);
	}
	public static void m_startWait(c_PurchaseDialog t_dialog){
		t_dialog.m_buttons[bb_std_lang.length(t_dialog.m_buttons)-1].p_setEnabled(false);
		t_dialog.m_countToMs=m_waitEndMs;
		t_dialog.p_turnTimer(true);
	}
	@Override
	public void onClosed(){
		bb_.g_networkAdManager.loadRewardedVideo(bb_.g_REWARDED_AD_ID);
	}
}
