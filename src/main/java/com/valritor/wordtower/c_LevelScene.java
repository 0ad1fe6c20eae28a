/*
 * Level-select screen: a header with balances, a scrolling carousel of level tiles, and purchase
 * dialogs and popups layered above by z order. A tile tap sets m_pendingTile, which blocks further
 * taps until the puzzle manager calls back with onPuzzleLoaded or onDownloadError. A loaded puzzle
 * is paid for if needed and then opened. Results of purchases, rewarded videos and bonuses come in
 * through the listener methods; these update the header counts or show a message popup.
 */
package com.valritor.wordtower;

class c_LevelScene extends c_Scene implements c_IPuzzleManagerCallback,c_IPurchaseListener,c_ICoinCounterCallback,c_IDialogCallback,c_ICarouselCallback{
	/**
	 * Static, so it outlives the scene and the next level screen opens scrolled to the last level
	 * played.
	 */
	static int m_lastPlayedLevel;
	c_HeaderArea m_headerArea=null;
	c_Carousel m_carousel=null;
	c_Shade m_dlgShade=null;
	c_PurchaseDialog m_coinDialog=null;
	c_PurchaseDialog m_tokenDialog=null;
	c_TextPopup m_msgPopup=null;
	c_TextPopup m_bonusPopup=null;
	c_LevelTile m_pendingTile=null;
	float m_tileHeight=0.0f;
	public final c_LevelScene m_LevelScene_new(){
		super.m_Scene_new();
		int t_lang=bb_director.g_uiLanguageId;
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		if(c_ImageManager.m_isNightMode){
			t_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_56);
		}
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		// Z order runs from bottom to top: background -3, carousel -1, shade 8, dialogs 12,
		// message popup 15, bonus popup 16.
		p_addChild2(t_bg,-3);
		m_dlgShade=new c_Shade().m_Shade_new(true);
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*.5f,p_height()*.5f);
		p_addChild2(m_dlgShade,8);
		m_dlgShade.p_visible2(false);
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),p_safeHeight()*.065f,this);
		m_headerArea.p_setAnchorPoint(0.0f,0.0f);
		m_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild(m_headerArea);
		// Tile height is the smaller of 16% of the safe height and 45% of the width.
		m_tileHeight=bb_math.g_Min2(p_safeHeight()*.16f,p_width()*.45f);
		p_buildCarousel();
		// Centres the last played tile: for a 1000-high view, 160-high tiles and level 3,
		// (1000-160)/2 - 3*160 = -60.
		m_carousel.p_setScrollPosition((m_carousel.p_height()-m_tileHeight)*.5f-(float)(m_lastPlayedLevel)*m_tileHeight);
		m_coinDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*.45f,p_safeHeight()*.45f,c_UIText.m_getCoins[t_lang],0,this,false);
		m_tokenDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*.45f,p_safeHeight()*.55f,c_UIText.m_getTokens[t_lang],1,this,true);
		c_PurchaseDialog[] t_dialogs=new c_PurchaseDialog[]{m_coinDialog,m_tokenDialog};
		for(int t_i=0;t_i<2;t_i=t_i+1){
			t_dialogs[t_i].p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
			t_dialogs[t_i].p_visible2(false);
			p_addChild2(t_dialogs[t_i],12);
		}
		// A rewarded-video wait that is still running resumes on this scene's token dialog.
		if(c_RewardedVideoCallback.m_waitEndMs>bb_app.g_Millisecs()){
			c_RewardedVideoCallback.m_startWait(m_tokenDialog);
		}
		// Loads a rewarded video early so the token dialog can offer one.
		if(!bb_.g_networkAdManager.isRewardedVideoReady()){
			bb_.g_networkAdManager.loadRewardedVideo(bb_.g_REWARDED_AD_ID);
		}
		return this;
	}
	// One row per level of the current language, each with its own colour, on alternating sides.
	public final void p_buildCarousel(){
		float t_top=m_headerArea.p_bottom();
		// The carousel starts under the header and reaches the bottom of the safe area.
		m_carousel=new c_Carousel().m_Carousel_new(0,this,p_width(),p_safeBottomY()-t_top,true);
		m_carousel.p_setAnchorPoint(0.0f,0.0f);
		m_carousel.p_setPosition(0.0f,t_top);
		p_addChild2(m_carousel,-1);
		int[][] t_colors=new int[][]{c_ImageManager.m_COLOR_D_BLUE,c_ImageManager.m_COLOR_D_RED,c_ImageManager.m_COLOR_D_GREEN,c_ImageManager.m_COLOR_D_PURPLE,c_ImageManager.m_COLOR_D_YELLOW};
		for(int t_i=0;t_i<bb_.g_puzzleManager.p_getLevelCount();t_i=t_i+1){
			// Tile colours cycle through five, and the side alternates with the index's parity.
			m_carousel.p_addTile(new c_LevelTile().m_LevelTile_new(t_i,p_width(),m_tileHeight,t_colors[t_i%5],t_i%2==0));
		}
	}
	public final void p_exitScene(){
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
	}
	/**
	 * Reuses the popup it is given, or creates a hidden one at z t_z. Callers must store the
	 * returned popup, because the first call creates it.
	 */
	public final c_TextPopup p_showPopup(c_TextPopup t_popup,String t_header,String t_text,int t_z){
		if(t_popup!=null){
			t_popup.p_setMsg(t_header,t_text);
		}else{
			t_popup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*.4f,p_safeHeight()*.3f,t_header,t_text,this,.035f);
			t_popup.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
			t_popup.p_visible2(false);
			p_addChild2(t_popup,t_z);
		}
		t_popup.p_show(true);
		return t_popup;
	}
	public final void p_updateCounters(){
		m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
		m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(1),1);
	}
	public final void p_removeSpinner(){
		if(m_pendingTile!=null){
			m_pendingTile.p_removeSpinner();
			m_pendingTile=null;
		}
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// The first visible popup in this order gets all input: bonus, then message, then tokens,
		// then coins. Null entries are popups not yet created.
		c_Popup[] t_popups=new c_Popup[]{m_bonusPopup,m_msgPopup,m_tokenDialog,m_coinDialog};
		for(int t_i=0;t_i<4;t_i=t_i+1){
			if(t_popups[t_i]!=null && t_popups[t_i].p_visible()){
				return t_popups[t_i].p_receiveInput();
			}
		}
		// Back and escape go to the title only when no popup is open.
		if(bb_input.g_KeyHit(27)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene();
			return true;
		}
		if(m_headerArea.p_receiveInput()){
			return true;
		}
		return m_carousel.p_receiveInput();
	}
	public final void p_onCarouselTileTap(int t_carouselId,c_Node2d t_tile,float t_touchX,float t_touchY){
		c_LevelTile t_levelTile=(c_LevelTile)t_tile;
		// Taps are ignored while a load is pending; otherwise the tile decides whether the touch
		// starts a load.
		if(m_pendingTile==null && t_levelTile.p_processTouchAt(t_touchX,t_touchY)){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			m_pendingTile=t_levelTile;
		}
	}
	// A new puzzle is paid for with its tokens; with too few the token dialog opens instead.
	public final void p_onPuzzleLoaded(c_PuzzleData t_puzzleData){
		p_removeSpinner();
		// An empty word list is handled like a failed download.
		if(t_puzzleData.m_wordList.p_Size()==0){
			p_showDownloadError();
			return;
		}
		int t_level=t_puzzleData.m_puzzleConfig.m_levelIndex;
		// Status 0 costs the puzzle's tokens and then becomes 1; the unlock is saved right away
		// with the new balance.
		if(t_puzzleData.m_status==0){
			int t_cost=t_puzzleData.m_puzzleConfig.m_tokens;
			if(bb_.g_currencyManager.p_getBalance(1)<t_cost){
				m_tokenDialog.p_show(true);
				return;
			}
			bb_.g_currencyManager.p_addToBalance(1,-t_cost);
			t_puzzleData.m_status=1;
			c_ProgressManager.m_unlockPuzzle(t_puzzleData.m_puzzleConfig.m_id);
			c_ProgressManager.m_saveData();
			bb_firebase.g_firebaseClient.p_logEventSpendVirtualCurrency("puzzle","tokens",t_cost,t_level,bb_director.g_uiLanguageCode(false));
		}
		// Stored before the scene changes, so a later level screen scrolls to this level.
		m_lastPlayedLevel=t_level;
		bb_director.g_replaceScene(new c_PuzzleScene().m_PuzzleScene_new(t_puzzleData),true,true);
	}
	public final void p_onLevelsAdded(){
		// A changed level count rebuilds the carousel at the same scroll position and drops the
		// pending tile, which no longer exists. Otherwise only the token labels refresh.
		if(m_carousel.m_tiles.p_Size()!=bb_.g_puzzleManager.p_getLevelCount()){
			float t_position=m_carousel.p_getScrollPosition();
			p_removeChild(m_carousel);
			m_pendingTile=null;
			p_buildCarousel();
			m_carousel.p_setScrollPosition(t_position);
		}else{
			for(int t_i=0;t_i<m_carousel.m_tiles.p_Size();t_i=t_i+1){
				((c_LevelTile)m_carousel.p_getTile(t_i)).p_updateTokenLabels();
			}
		}
	}
	// Only a failed puzzle load is reported; a failed config update keeps the bundled levels.
	public final void p_onDownloadError(){
		if(m_pendingTile!=null){
			p_removeSpinner();
			p_showDownloadError();
		}
	}
	public final void p_showDownloadError(){
		m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_downloadError[bb_director.g_uiLanguageId],15);
	}
	public final void p_showPurchaseDialog(int t_currencyId){
		if(t_currencyId==1){
			m_tokenDialog.p_show(true);
		}else{
			m_coinDialog.p_show(true);
		}
	}
	// A SKU index buys; the index past the SKUs is the free video of the token dialog.
	public final void p_onButtonPressed(c_Popup t_popup,int t_index){
		// Popups other than the two purchase dialogs, and negative indexes, are ignored.
		if(t_index<0 || t_popup!=m_coinDialog && t_popup!=m_tokenDialog){
			return;
		}
		int t_currencyId=1;
		if(t_popup==m_coinDialog){
			t_currencyId=0;
		}
		// With 3 SKUs for the currency, indexes 0 to 2 buy and index 3 plays the video.
		if(t_index<bb_std_lang.length(bb_.g_currencyManager.m_skuQuantity[t_currencyId])){
			bb_.g_purchaseManager.p_sendPurchaseRequest(bb_.g_currencyManager.p_getSku(t_currencyId,t_index));
		}else{
			bb_.g_networkAdManager.showRewardedVideo();
		}
	}
	public final void p_showDialogShade(boolean t_on){
		m_dlgShade.p_show(t_on);
	}
	public final void p_onPurchaseComplete(int t_result,c_Product t_product,int t_quantity,String t_data){
		int t_lang=bb_director.g_uiLanguageId;
		// Result 0 is success; 2 and 3 pick their own cancel text; 1 shows nothing; any other
		// result shows error text 4.
		if(t_result==0){
			p_updateCounters();
			m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_success[t_lang],c_UIText.m_iapMsg[t_lang][0],15);
		}else{
			if(t_result==2 || t_result==3){
				m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[t_lang],c_UIText.m_iapMsg[t_lang][t_result],15);
			}else{
				if(t_result!=1){
					m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[t_lang],c_UIText.m_iapMsg[t_lang][4],15);
				}
			}
		}
	}
	/**
	 * Restoring purchases gives no feedback on this screen.
	 */
	public final void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products){
	}
	public final boolean p_onResume(){
		m_headerArea.p_onResume();
		if(c_BonusManager.m_processBonusAlarm(1)){
			p_updateCounters();
			// When the alarm grants the bonus the counts refresh, and a bonus popup that is
			// already showing is left as it is.
			if(m_bonusPopup==null || !m_bonusPopup.p_visible()){
				int t_lang=bb_director.g_uiLanguageId;
				String t_text=c_TextManager.m_notificationTitle[t_lang]+":\n"+String.valueOf(c_BonusManager.m_PERIODIC_BONUS_COINS)+" "+c_UIText.m_coins[t_lang]+"\n"+c_UIText.m_thankYou[t_lang];
				m_bonusPopup=p_showPopup(m_bonusPopup,c_UIText.m_bonus[t_lang],t_text,16);
			}
		}
		return super.p_onResume();
	}
}
