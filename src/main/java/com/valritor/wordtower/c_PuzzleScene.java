/*
 * Runs one word-grid puzzle screen. The constructor builds the layered scene (background, shades,
 * header, keyboard, a picture or a clue strip, a scrolling grid carousel, dialogs and star
 * emitters) and ends by calling p_startPuzzle, which fills the grid and keyboard. The keyboard,
 * grid and carousel call back into the scene to add or remove letters, move focus and scroll.
 * p_onWordSolved awards coins, saves progress and either moves focus on or shows the completion
 * overlay. Dialogs report back through p_onButtonPressed, p_onPurchaseComplete and
 * p_onBackendUIResult, and leaving the scene goes through p_exitScene2, which may first show one
 * dialog and put off the switch until it is answered.
 */
package com.valritor.wordtower;

/**
 * The callback interfaces let child dialogs and areas report back here. The z values passed to
 * p_addChild2 set the layering, from the background at -3, carousel at -2 and shields at -1 up to
 * the instructions at 14 and the bonus popup at 16.
 */
class c_PuzzleScene extends c_Scene implements c_IPuzzleScene, c_IDialogCallback, c_ICarouselCallback, c_IPurchaseListener, c_IBackendUICallback, c_ICoinCounterCallback{
	/**
	 * Built fresh on each show; p_onButtonPressed and p_receiveInput match it by reference.
	 */
	c_RateUsDialog m_rateUsDialog=null;
	c_AdDialog m_adDialog=null;
	/**
	 * Set once the signup screen has been opened, so that p_onBackendUIResult from any screen
	 * other than the promo screen leaves the scene.
	 */
	boolean m_isPendingSceneExit=false;
	/**
	 * Builds a new square dialog, 40% of the safe height on each side, centred in the safe area.
	 * It is made invisible before being added so that it only appears through p_show(true). The
	 * global flag set at the end stops p_showAdOnExit from choosing it first again, though its
	 * last fallback still can.
	 */
	public final void p_showRateUsDialog(){
		m_rateUsDialog=new c_RateUsDialog().m_RateUsDialog_new(p_safeHeight()*.4f,p_safeHeight()*.4f,c_UIText.m_bonus[bb_director.g_uiLanguageId],this);
		m_rateUsDialog.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
		m_rateUsDialog.p_visible2(false);
		p_addChild2(m_rateUsDialog,11);
		m_rateUsDialog.p_show(true);
		bb_.g_ratingInvitationShown=true;
	}
	/**
	 * Returns false and shows nothing when the ad manager has no ad to offer. When the ad carries
	 * coins, a bonus line is appended to the text, for example a bonus of 50 adds a new line
	 * reading "<bonus>: 50 <coins>".
	 */
	public final boolean p_showAdDialog(){
		boolean t_hasAd=bb_.g_adManager.p_chooseNextAd();
		if(!t_hasAd){
			return false;
		}
		String t_text=bb_.g_adManager.p_adText();
		if(bb_.g_adManager.p_adCoins()>0){
			t_text=t_text+"\n"+c_UIText.m_bonus[bb_director.g_uiLanguageId]+": "+String.valueOf(bb_.g_adManager.p_adCoins())+" "+c_UIText.m_coins[bb_director.g_uiLanguageId];
		}
		m_adDialog=new c_AdDialog().m_AdDialog_new(p_safeHeight()*.45f,p_safeHeight()*.45f,bb_.g_adManager.p_adTitle(),t_text,this);
		m_adDialog.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
		// Placed at z 10, just below the rating dialog at 11.
		p_addChild2(m_adDialog,10);
		m_adDialog.p_show(true);
		return true;
	}
	/**
	 * The per-run flag and the persisted offer count both feed the check in p_showAdOnExit, so
	 * signup is offered at most once per run and never after three offers in total. The scene
	 * switch waits for p_onBackendUIResult.
	 */
	public final void p_showBackendSignupDialog(){
		bb_parse.g_parseClient.m_hasOfferedSignup=true;
		bb_parse.g_parseClient.p_signupOfferCount2(bb_parse.g_parseClient.p_signupOfferCount()+1);
		new c_BackendInitialScreen().m_BackendInitialScreen_new(c_ImageManager.m_isNightMode,this).p_show2(this,false);
		m_isPendingSceneExit=true;
	}
	/**
	 * Persists a countdown under "PEACD" with a default of 8. Each call decrements it, and when it
	 * drops to 0 or below it is reset to 5 and dialogs are tried in this order: a first rating
	 * invitation, an ad, backend signup, then rating again. On a fresh install the eighth call
	 * reads 8-7=1, stores 0 and shows a dialog; after that every fifth call does (5→4,3,2,1,0). It
	 * returns true only when something was shown, and the caller must then not replace the scene.
	 */
	public final boolean p_showAdOnExit(){
		boolean t_canShowAd=false;
		int t_adCountdown=bb_director.g_sharedPreferences.p_GetItem3("PEACD",8);
		t_adCountdown-=1;
		if(t_adCountdown<=0){
			t_canShowAd=true;
		}
		if(t_canShowAd){
			t_adCountdown=5;
		}
		// Saved and committed even when nothing is shown. If the countdown ran out but no dialog
		// qualified, it still restarts from 5.
		bb_director.g_sharedPreferences.p_AddPrim2("PEACD",t_adCountdown);
		bb_director.g_sharedPreferences.p_commit();
		if(t_canShowAd){
			// Rating needs an invitation mode below 2, a non-empty market URI and package id at
			// index 1, and no earlier rating.
			boolean t_ratingFunctionAvailable=bb_.g_ratingInvitationMode<2 && bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0 && !c_BonusManager.m_hasRated();
			if(t_ratingFunctionAvailable && !bb_.g_ratingInvitationShown){
				p_showRateUsDialog();
				return true;
			}
			if(p_showAdDialog()){
				return true;
			}
			// Signup needs a UI language id below 7, a backend client without a valid session, no
			// offer yet in this run, and fewer than three offers so far.
			boolean t_canShowSignupScreen=bb_director.g_uiLanguageId<7 && bb_parse.g_parseClient!=null && !bb_parse.g_parseClient.p_isValidSession() && !bb_parse.g_parseClient.m_hasOfferedSignup && bb_parse.g_parseClient.p_signupOfferCount()<3;
			if(t_canShowSignupScreen){
				p_showBackendSignupDialog();
				return true;
			}
			// Last fallback: the rating dialog may be shown again even if it was already shown in
			// this run.
			if(t_ratingFunctionAvailable){
				p_showRateUsDialog();
				return true;
			}
		}
		return false;
	}
	public final void p_exitScene2(boolean t_tryToShowAd){
		// With t_tryToShowAd false, the || short-circuits, so the exit countdown is left
		// untouched. When a dialog does appear, its handler calls p_exitScene2(false) later to
		// finish the exit.
		if(!t_tryToShowAd || !p_showAdOnExit()){
			bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
		}
	}
	/**
	 * Skipped for language ids of 7 and above or without a valid backend session. A user whose
	 * email is set but unverified gets the verify reminder, unless already reminded, and no
	 * promos. Otherwise, once both config and game data are initialised, the first promo that is
	 * unredeemed and has a bonus above 0 is shown, and its coin amount is kept in m_promoCoins for
	 * p_onBackendUIResult to credit.
	 */
	public final void p_showBackendPromoScreen(){
		if(bb_director.g_uiLanguageId>=7 || !bb_parse.g_parseClient.p_isValidSession()){
			return;
		}
		if(bb_parse.g_parseClient.m_me.p_email().length()>0 && !bb_parse.g_parseClient.m_me.p_isEmailVerified()){
			if(!bb_parse.g_parseClient.m_hasRemindedToVerifyEmail){
				c_BackendVerifyEmailScreen t_verifyDialog=new c_BackendVerifyEmailScreen().m_BackendVerifyEmailScreen_new(c_ImageManager.m_isNightMode,null);
				t_verifyDialog.p_show2(this,false);
			}
		}else{
			if(bb_parse.g_parseClient.m_config.p_isInitialized() && bb_parse.g_parseClient.m_myGameData.p_isInitialized()){
				c_KeyEnumerator2 t_=bb_parse.g_parseClient.m_config.m_promos.p_Keys().p_ObjectEnumerator();
				while(t_.p_HasNext()){
					String t_promoId=t_.p_NextObject();
					if(!bb_parse.g_parseClient.m_myGameData.p_isRedeemed(t_promoId)){
						// Overwritten for each unredeemed promo, including ones with a bonus of 0
						// that are then skipped, so only the value of the promo actually shown
						// matters.
						m_promoCoins=bb_parse.g_parseClient.m_config.m_promos.p_Get(t_promoId).p_GetItem3("bonus",0);
						String t_benefitText=String.valueOf(m_promoCoins)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId];
						if(m_promoCoins>0){
							m_backendPromoDialog=new c_BackendPromoScreen().m_BackendPromoScreen_new(c_ImageManager.m_isNightMode,t_benefitText,t_promoId,this);
							m_backendPromoDialog.p_show2(this,false);
							break;
						}
					}
				}
			}
		}
	}
	c_PuzzleData m_currentPuzzle=null;
	/**
	 * True when the puzzle was already solved on entry. Its solved status is then cleared so it
	 * can be played again, while coin rewards, hint charges and progress saves are skipped.
	 */
	boolean m_isReplay=false;
	/**
	 * An empty array means no tint. The same value is given to the shields so they match the
	 * background.
	 */
	int[] m_bgColor=bb_std_lang.emptyIntArray;
	/**
	 * The clue shade sits at z 6, under a zoomed clue at 7. The dialog shade sits at z 8, under
	 * the completion labels and button at 9.
	 */
	c_Shade m_clueShade=null;
	c_Shade m_dlgShade=null;
	c_HeaderArea m_headerArea=null;
	c_KeyboardArea m_keyboard=null;
	c_PictureArea m_picture=null;
	c_ClueArea m_clue=null;
	/**
	 * Currency id 0 is the coin balance throughout this class. Refreshing the help dialog's
	 * buttons also keeps its affordability state current.
	 */
	public final void p_updateCoinCounters(){
		m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
		m_helpDialog.p_updateButtonStatus();
	}
	c_TextPopup m_bonusPopup=null;
	/**
	 * Reuses an existing popup by only replacing its text. The first call creates, centres, hides
	 * and adds the popup at z t_z. Callers must store the returned popup so that later calls reuse
	 * it.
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
	c_TextPopup m_msgPopup=null;
	/**
	 * Moves the clue node onto the scene at z 7, above the shade, and locks the keyboard and grid
	 * while the clue is zoomed. Turning it off removes the node again.
	 */
	public final void p_showZoomedClue(c_Node2d t_clue,boolean t_on){
		m_clueShade.p_show(t_on);
		p_lockPuzzleAreas(t_on);
		if(t_on){
			p_addChild2(t_clue,7);
		}else{
			p_removeChild(t_clue);
		}
	}
	c_NineSliceButton m_nextButton=null;
	c_Label m_msgLabel=null;
	c_Label m_titleLabel=null;
	/**
	 * Hides the completion overlay, then exits with a chance to show an exit dialog.
	 */
	public final void p_onNextButtonPressed(){
		m_dlgShade.p_show(false);
		if(m_msgLabel!=null){
			m_msgLabel.p_visible2(false);
		}
		if(m_nextButton!=null){
			m_nextButton.p_visible2(false);
		}
		p_exitScene2(true);
	}
	c_Carousel m_gridCarousel=null;
	c_GridArea m_grid=null;
	c_PictureHelpDialog m_helpDialog=null;
	c_PurchaseDialog m_purchaseDialog=null;
	/**
	 * Six emitters: indices 0–3 sit at z 8 and are fired by the completion overlay, while 4–5 sit
	 * at z 5.
	 */
	c_Emitter[] m_starEmitters=new c_Emitter[6];
	c_TextPopup m_instructionsPopup=null;
	int m_promoCoins=0;
	c_BackendPromoScreen m_backendPromoDialog=null;
	/**
	 * Input goes first to the base scene and then, exclusively, to the first visible popup or
	 * dialog in the order checked below, so a dialog blocks everything beneath it. After that come
	 * the picture, the back keys, the carousel, and on touch the next button, keyboard and header.
	 */
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		if(m_bonusPopup!=null && m_bonusPopup.p_visible()){
			return m_bonusPopup.p_receiveInput();
		}
		if(m_msgPopup!=null && m_msgPopup.p_visible()){
			return m_msgPopup.p_receiveInput();
		}
		if(m_instructionsPopup!=null && m_instructionsPopup.p_visible()){
			return m_instructionsPopup.p_receiveInput();
		}
		// No null check here because the full constructor always creates the help dialog.
		if(m_helpDialog.p_visible()){
			return m_helpDialog.p_receiveInput();
		}
		if(m_purchaseDialog!=null && m_purchaseDialog.p_visible()){
			return m_purchaseDialog.p_receiveInput();
		}
		if(m_rateUsDialog!=null && m_rateUsDialog.p_visible()){
			return m_rateUsDialog.p_receiveInput();
		}
		if(m_adDialog!=null && m_adDialog.p_visible()){
			return m_adDialog.p_receiveInput();
		}
		if(m_picture!=null && m_picture.p_receiveInput()){
			return true;
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_exitScene2(true);
			return true;
		}
		// Reached on every pass that gets this far, touch or not, so dragging keeps working; its
		// return value is ignored.
		m_gridCarousel.p_receiveInput();
		if(bb_input.g_TouchHit(0)!=0){
			// While the completion button is showing, a touch outside it is swallowed and never
			// reaches the keyboard or header.
			if(m_nextButton!=null && m_nextButton.p_visible()){
				if(m_nextButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_onNextButtonPressed();
					return true;
				}
				return false;
			}
			if(m_keyboard.p_receiveInput()){
				return true;
			}
			if(m_headerArea.p_receiveInput()){
				return true;
			}
		}
		return false;
	}
	/**
	 * Counts puzzle starts toward a network interstitial, only when network ads are on, the
	 * frequency is above 0 and the user has never bought anything. At 0 or below the ad is shown
	 * if ready and the counter reset to the frequency; if not ready, a load is requested and the
	 * counter stays put so the next start tries again. For example, with a frequency of 3 a stored
	 * 1 becomes 0, and the following start shows the ad and stores 3.
	 */
	public final void p_startPuzzle(){
		boolean t_runningNetworkInterstitial=false;
		boolean t_isPayingUser=bb_director.g_sharedPreferences.p_GetItem5("hadIAP",false);
		if(bb_.g_isNetworkAdsEnabled && bb_.g_NETWORK_AD_FREQUENCY>0 && !t_isPayingUser){
			int t_networkAdCountdown=bb_director.g_sharedPreferences.p_GetItem3("NACD",bb_.g_NETWORK_AD_INITIAL_COUNTDOWN);
			int t_oldValue=t_networkAdCountdown;
			if(t_networkAdCountdown<=0){
				if(bb_.g_networkAdManager.isInterstitialReady()){
					bb_.g_networkAdManager.showInterstitial();
					t_networkAdCountdown=bb_.g_NETWORK_AD_FREQUENCY;
					t_runningNetworkInterstitial=true;
				}else{
					bb_.g_networkAdManager.loadInterstitial();
				}
			}else{
				t_networkAdCountdown-=1;
			}
			// Only written back when the value changed, which avoids a commit while waiting for an
			// ad to load.
			if(t_oldValue!=t_networkAdCountdown){
				bb_director.g_sharedPreferences.p_AddPrim2("NACD",t_networkAdCountdown);
				bb_director.g_sharedPreferences.p_commit();
			}
		}
		// The promo screen is not shown on a start that opened an interstitial.
		if(!t_runningNetworkInterstitial){
			p_showBackendPromoScreen();
		}
		if(m_picture!=null){
			m_picture.p_setPhoto(m_currentPuzzle);
		}
		// p_initWith3 returns the word that gets focus, and the keyboard is built from it. The
		// areas are unlocked as the last step.
		c_WordData t_focusedWordData=m_grid.p_initWith3(m_currentPuzzle);
		m_gridCarousel.p_addTile(m_grid);
		m_grid.p_updateCursorPosition();
		m_keyboard.p_initWith2(t_focusedWordData);
		p_lockPuzzleAreas(false);
	}
	/**
	 * Builds the whole scene for one puzzle and starts it.
	 */
	public final c_PuzzleScene m_PuzzleScene_new(c_PuzzleData t_puzzleData){
		super.m_Scene_new();
		m_currentPuzzle=t_puzzleData;
		m_isReplay=m_currentPuzzle.p_isSolved();
		if(m_isReplay){
			m_currentPuzzle.p_clearSolvedStatus();
		}
		// Reset on every entry, so the reveal-percentage change in p_onWordSolved counts only
		// hints used in this play.
		m_currentPuzzle.m_usedHintCount=0;
		// A white sprite stretched over the full screen, tinted grey in night mode and left
		// uncoloured otherwise.
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		if(c_ImageManager.m_isNightMode){
			m_bgColor=c_UIGraphics.m_COLOR_GREY_56;
			t_bg.p_setColor2(m_bgColor);
		}else{
			m_bgColor=bb_std_lang.emptyIntArray;
			t_bg.p_clearColor();
		}
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(t_bg,-3);
		m_clueShade=new c_Shade().m_Shade_new(true);
		m_clueShade.p_setSize(p_width(),p_height(),true,true);
		m_clueShade.p_setPosition(p_width()*.5f,p_height()*.5f);
		p_addChild2(m_clueShade,6);
		m_clueShade.p_visible2(false);
		m_dlgShade=new c_Shade().m_Shade_new(true);
		m_dlgShade.p_setSize(p_width(),p_height(),true,true);
		m_dlgShade.p_setPosition(p_width()*.5f,p_height()*.5f);
		p_addChild2(m_dlgShade,8);
		m_dlgShade.p_visible2(false);
		m_headerArea=new c_HeaderArea().m_HeaderArea_new(p_width(),p_safeHeight()*.065f,this);
		m_headerArea.p_setAnchorPoint(0.0f,0.0f);
		m_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild(m_headerArea);
		int t_levelIndex=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
		// The header is given an empty puzzle id text.
		String t_puzzleIdText="";
		m_headerArea.p_init7(t_levelIndex,bb_.g_puzzleManager.p_getSolvedCount(t_levelIndex,null),t_puzzleIdText);
		float t_spacing=p_safeHeight()*.018f;
		float t_gridWidth=p_width()*.9f;
		// Narrow screens get a wider grid: 1080×2340 gives a ratio of about 0.46, so 94% of the
		// width is used instead of 90%.
		if(p_width()/p_height()<0.6f){
			t_gridWidth=p_width()*.94f;
		}
		m_keyboard=new c_KeyboardArea().m_KeyboardArea_new(t_gridWidth,p_safeHeight()*.15f,this);
		m_keyboard.p_setAnchorPoint(0.5f,1.0f);
		m_keyboard.p_setPosition(p_width()*.5f,p_safeBottomY()-t_spacing);
		p_addChild(m_keyboard);
		// t_topY and t_bottomY bound the vertical band for the grid, with a gap of 2% of device
		// height below the header and above the keyboard.
		float t_topY=m_headerArea.p_bottom()+bb_app.g_DeviceHeight()*.02f;
		float t_bottomY=m_keyboard.p_top()-bb_app.g_DeviceHeight()*.02f;
		// Photo puzzles get a picture area under the header, which pushes the band's top down.
		// Other puzzles get a clue strip above the keyboard, which pushes its bottom up. Only one
		// of m_picture and m_clue is ever set, which is why later code null-checks both.
		if(t_puzzleData.m_photoPath.length()>0){
			m_picture=new c_PictureArea().m_PictureArea_new(p_width(),p_safeHeight()*.25f,this);
			m_picture.p_setAnchorPoint(.5f,0.0f);
			m_picture.p_setPosition(p_width()*.5f,t_topY);
			p_addChild(m_picture);
			t_topY=m_picture.p_bottom()+t_spacing;
		}else{
			m_clue=new c_ClueArea().m_ClueArea_new(t_gridWidth,p_safeHeight()*.075f);
			m_clue.p_setAnchorPoint(.5f,1.0f);
			m_clue.p_setPosition(p_width()*.5f,t_bottomY);
			p_addChild(m_clue);
			t_bottomY=m_clue.p_top()-t_spacing;
		}
		// The shields cover everything above and below the band in the background colour at z -1,
		// over the carousel at -2, so grid rows scrolled out of the band are hidden.
		c_Shield t_topShield=new c_Shield().m_Shield_new(p_width(),t_topY,true,m_bgColor);
		t_topShield.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(t_topShield,-1);
		c_Shield t_bottomShield=new c_Shield().m_Shield_new(p_width(),p_height()-t_bottomY,false,m_bgColor);
		t_bottomShield.p_setAnchorPoint(0.0f,1.0f);
		t_bottomShield.p_setPosition(0.0f,p_height());
		p_addChild2(t_bottomShield,-1);
		m_gridCarousel=new c_Carousel().m_Carousel_new(0,this,t_gridWidth,t_bottomY-t_topY,true);
		m_gridCarousel.p_setAnchorPoint(0.5f,0.0f);
		m_gridCarousel.p_setPosition(p_width()*.5f,t_topY);
		p_addChild2(m_gridCarousel,-2);
		// The down arrow reuses the up-arrow image with m_mirrorX set and the same size. Both are
		// scaled to 60% of the 2% gap and centred in that gap.
		c_Sprite t_upArrow=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_up.png","",1,c_Image.m_DefaultFlags));
		t_upArrow.p_resizeBy2(bb_app.g_DeviceHeight()*.02f*.6f/t_upArrow.p_height(),true,true);
		c_Sprite t_downArrow=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_up.png","",1,c_Image.m_DefaultFlags));
		t_downArrow.p_setSize(t_upArrow.p_width(),t_upArrow.p_height(),true,true);
		t_downArrow.m_mirrorX=true;
		if(c_ImageManager.m_isNightMode){
			t_upArrow.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		}else{
			t_upArrow.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
		}
		t_downArrow.p_setColor2(t_upArrow.p_getColor());
		t_upArrow.p_setPosition(t_topShield.p_width()*.5f,t_topShield.p_height()-bb_app.g_DeviceHeight()*.02f*.5f);
		t_topShield.p_addChild(t_upArrow);
		t_downArrow.p_setPosition(t_bottomShield.p_width()*.5f,bb_app.g_DeviceHeight()*.02f*.5f);
		t_bottomShield.p_addChild(t_downArrow);
		// Both start hidden and are handed to the carousel with p_setScrollArrows.
		t_upArrow.p_visible2(false);
		t_downArrow.p_visible2(false);
		m_gridCarousel.p_setScrollArrows(t_upArrow,t_downArrow);
		// The grid is not added as a child here; p_startPuzzle adds it as the carousel's tile.
		m_grid=new c_GridArea().m_GridArea_new(t_gridWidth,t_bottomY-t_topY,this);
		m_helpDialog=new c_PictureHelpDialog().m_PictureHelpDialog_new(p_safeHeight()*.45f,p_safeHeight()*.4f,c_UIText.m_help[bb_director.g_uiLanguageId],this);
		m_helpDialog.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
		m_helpDialog.p_visible2(false);
		p_addChild2(m_helpDialog,13);
		m_purchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(p_safeHeight()*.45f,p_safeHeight()*.45f,c_UIText.m_getCoins[bb_director.g_uiLanguageId],0,this,false);
		m_purchaseDialog.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
		m_purchaseDialog.p_visible2(false);
		p_addChild2(m_purchaseDialog,12);
		// Each emitter gives a one-off burst of up to 20 stars in all directions that slow down,
		// shrink and fade over 2 seconds. Each one caches 15 particles in advance.
		for(int t_i=0;t_i<bb_std_lang.length(m_starEmitters);t_i=t_i+1){
			m_starEmitters[t_i]=new c_Emitter().m_Emitter_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags),null,null,true);
			m_starEmitters[t_i].p_setParticleSize(p_height()*.03f,.25f);
			m_starEmitters[t_i].p_setFadeRate(-0.5f,.1f);
			m_starEmitters[t_i].p_setEmissionRate(2000.0f,0.0f);
			m_starEmitters[t_i].m_maxEmittedParticles=20;
			m_starEmitters[t_i].m_emissionAngleVar=180.0f;
			m_starEmitters[t_i].p_setParticleSpeed(p_height()*.3f,p_height()*.01f);
			m_starEmitters[t_i].p_setFriction(.9f);
			m_starEmitters[t_i].p_setParticleAngularVelocity(0.0f,90.0f);
			m_starEmitters[t_i].p_setParticleGrowthRate2(-p_height()*.02f);
			m_starEmitters[t_i].p_setParticleLifespan(2.0f,0.0f);
			m_starEmitters[t_i].m_particleAngleVar=180.0f;
			if(t_i<4){
				p_addChild2(m_starEmitters[t_i],8);
			}else{
				p_addChild2(m_starEmitters[t_i],5);
			}
			m_starEmitters[t_i].p_cacheParticles(15);
		}
		// Costs line up with the help dialog's button indices: 0 reveals a letter, 1 reveals a
		// word, and 2 (shuffle) and 3 are free.
		m_helpDialog.p_setItemCosts(new int[]{c_CurrencyManager.m_HINT_COST_LETTER,c_CurrencyManager.m_HINT_COST_WORD,0,0});
		m_helpDialog.p_updateButtonStatus();
		// The tutorial is shown once for each puzzle type, with key "tut0" for photo puzzles and
		// "tut1" for the rest. The flag is saved as soon as it is shown, and the same type picks
		// the help text.
		String t_prefKey="tut";
		int t_puzzleType=0;
		if(m_currentPuzzle.m_photoPath.length()==0){
			t_puzzleType=1;
		}
		t_prefKey=t_prefKey+String.valueOf(t_puzzleType);
		if(!bb_director.g_sharedPreferences.p_GetItem5(t_prefKey,false) && m_instructionsPopup==null){
			m_instructionsPopup=new c_TextPopup().m_TextPopup_new(p_safeHeight()*.4f,p_safeHeight()*.45f,c_UIText.m_rules[bb_director.g_uiLanguageId],c_TextManager.m_helpText[t_puzzleType][bb_director.g_uiLanguageId],null,.035f);
			m_instructionsPopup.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.5f);
			p_addChild2(m_instructionsPopup,14);
			m_instructionsPopup.p_show(true);
			bb_director.g_sharedPreferences.p_AddPrim(t_prefKey,true);
			bb_director.g_sharedPreferences.p_commit();
		}
		p_startPuzzle();
		return this;
	}
	/**
	 * Initialises only the base scene; no puzzle areas, dialogs or emitters are built.
	 */
	public final c_PuzzleScene m_PuzzleScene_new2(){
		super.m_Scene_new();
		return this;
	}
	/**
	 * Locks or unlocks letter entry on both the keyboard and the grid together.
	 */
	public final void p_lockPuzzleAreas(boolean t_on){
		m_keyboard.p_setLocked(t_on);
		m_grid.p_setLocked(t_on);
	}
	/**
	 * When the periodic bonus is granted, the balance is refreshed, and the bonus popup at z 16 is
	 * shown unless it is already visible, so a second grant does not stack a popup.
	 */
	public final boolean p_onResume(){
		if(c_BonusManager.m_processBonusAlarm(1)){
			p_updateCoinCounters();
			if(m_bonusPopup==null || !m_bonusPopup.p_visible()){
				String t_text=c_TextManager.m_notificationTitle[bb_director.g_uiLanguageId]+":\n"+String.valueOf(c_BonusManager.m_PERIODIC_BONUS_COINS)+" "+c_UIText.m_coins[bb_director.g_uiLanguageId]+"\n"+c_UIText.m_thankYou[bb_director.g_uiLanguageId];
				m_bonusPopup=p_showPopup(m_bonusPopup,c_UIText.m_bonus[bb_director.g_uiLanguageId],t_text,16);
			}
		}
		return super.p_onResume();
	}
	public final void p_onDestroy(){
		if(m_picture!=null){
			m_picture.p_onDestroy();
		}
		super.p_onDestroy();
	}
	public final void p_showHelpDialog(){
		m_helpDialog.p_show(true);
	}
	/**
	 * A null word is ignored. The clue strip exists only for non-photo puzzles: it shows the
	 * word's own clue if there is one, the list of down words for a down word without a clue, and
	 * nothing for an across word without a clue.
	 */
	public final void p_onWordFocusChanged(c_WordData t_wordData){
		if(t_wordData!=null){
			m_keyboard.p_initWith2(t_wordData);
			if(m_clue!=null){
				if(t_wordData.m_clue.length()>0){
					m_clue.p_setClue(t_wordData.m_clue);
				}else{
					if(!t_wordData.m_isAcross){
						m_clue.p_setClue(m_currentPuzzle.p_downWordsToString());
					}else{
						m_clue.p_setClue("");
					}
				}
			}
		}
	}
	/**
	 * Keeps the cursor tile at least 20% of the carousel height away from its top and bottom
	 * edges. For example, with the carousel top at 100 and a height of 500 the margin is 100, so a
	 * tile top at 150 gives a delta of +50 and an auto-scroll 50 further. The top edge is checked
	 * first, so a tile too tall for both margins is aligned by its top.
	 */
	public final void p_onTileCursorUpdated(c_Node2d t_cursorTile){
		float t_top=t_cursorTile.p_toScene(0.0f,0.0f).m_y;
		float t_bottom=t_cursorTile.p_toScene(0.0f,t_cursorTile.p_height()).m_y;
		float t_margin=m_gridCarousel.p_height()*.2f;
		float t_delta=0.0f;
		boolean t_isOut=false;
		if(t_top<m_gridCarousel.p_top()+t_margin){
			t_delta=(m_gridCarousel.p_top()+t_margin)-t_top;
			t_isOut=true;
		}else{
			if(t_bottom>m_gridCarousel.p_bottom()-t_margin){
				t_delta=(m_gridCarousel.p_bottom()-t_margin)-t_bottom;
				t_isOut=true;
			}
		}
		if(t_isOut){
			m_gridCarousel.p_stop();
			m_gridCarousel.p_autoScrollTo(m_gridCarousel.p_getScrollPosition()+t_delta,1000,2);
		}
	}
	/**
	 * The carousel id and tile are ignored, since the only tile is the grid.
	 */
	public final void p_onCarouselTileTap(int t_carouselId,c_Node2d t_tile,float t_touchX,float t_touchY){
		m_grid.p_processTouchHit(t_touchX,t_touchY);
	}
	public final boolean p_canAddLetters(String t_letters){
		return m_grid.p_canAddLetters(t_letters);
	}
	public final void p_addLetters(String t_letters){
		m_grid.p_addLetters(t_letters);
	}
	public final boolean p_canRemoveLetters(String t_letters){
		return m_grid.p_canRemoveLetters(t_letters);
	}
	/**
	 * When the grid itself removed the letters, only the matching keyboard keys are deselected and
	 * true is returned. Requests from anywhere else are passed to the grid.
	 */
	public final boolean p_removeLetters(String t_letters,c_Node2d t_requestSource){
		if(t_requestSource==m_grid){
			m_keyboard.p_setSelected(t_letters,false,false);
			return true;
		}
		return m_grid.p_removeLetters2(t_letters);
	}
	/**
	 * A negative count deducts coins, which is how hint costs are charged.
	 */
	public final void p_addCoins(int t_count){
		bb_.g_currencyManager.p_addToBalance(0,t_count);
		p_updateCoinCounters();
	}
	/**
	 * Resetting the emitted count lets an emitter that already burst fire again; emission starts
	 * after t_delaySec.
	 */
	public final void p_fireEmitter(int t_index,float t_posX,float t_posY,float t_delaySec){
		m_starEmitters[t_index].p_setPosition(t_posX,t_posY);
		m_starEmitters[t_index].m_emittedParticleCount=0;
		m_starEmitters[t_index].p_setStartDelay(t_delaySec);
		m_starEmitters[t_index].m_emitting=true;
	}
	/**
	 * Fires emitters 0–3 at random positions, staggered by 0, 0.25, 0.5 and 0.75 s. It shows one
	 * of the bravo texts chosen by truncating Rnd3(4.0f), then the puzzle title and a next button.
	 * The labels and button are created on the first call and only reshown and retexted on later
	 * calls. They are stacked with the message at 35% of the safe height, the title just below it,
	 * and the button one button-height below the title.
	 */
	public final void p_showNextButton(){
		for(int t_i=0;t_i<=3;t_i=t_i+1){
			p_fireEmitter(t_i,bb_random.g_Rnd3(p_width()),bb_random.g_Rnd3(p_height()),(float)(t_i)*.25f);
		}
		m_dlgShade.p_show(true);
		bb_director.g_soundManager.p_playSound(1,-1,1.0f);
		String t_msgText=c_UIText.m_bravoText[bb_director.g_uiLanguageId][(int)bb_random.g_Rnd3(4.0f)];
		if(m_msgLabel==null){
			m_msgLabel=new c_Label().m_Label_new(t_msgText,bb_uigraphics.g_smallFont,(p_safeHeight()*.05f)/(float)(bb_uigraphics.g_smallFont.p_GetFontHeight()),2,false,false,p_width()*.8f,0.0f,"");
			p_addChild2(m_msgLabel,9);
		}else{
			m_msgLabel.p_visible2(true);
			m_msgLabel.p_setText2(t_msgText,"");
		}
		m_msgLabel.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.35f);
		if(m_titleLabel==null){
			m_titleLabel=new c_Label().m_Label_new(m_currentPuzzle.m_title,bb_uigraphics.g_boldFont,(p_safeHeight()*.07f)/(float)(bb_uigraphics.g_boldFont.p_GetFontHeight()),2,false,false,p_width()*.8f,0.0f,"");
			p_addChild2(m_titleLabel,9);
		}else{
			m_titleLabel.p_visible2(true);
			m_titleLabel.p_setText2(m_currentPuzzle.m_title,"");
		}
		m_titleLabel.p_setPosition(p_width()*.5f,m_msgLabel.p_bottom()+m_titleLabel.p_height()*.5f);
		if(m_nextButton==null){
			float t_btnHeight=p_safeHeight()*.08f;
			// Width is the smaller of five button heights and half the screen. For example, a safe
			// height of 2000 gives a height of 160 and 800 against 540 on a 1080-wide screen, so
			// the button is 540 wide.
			float t_btnWidth=bb_math.g_Min2(5.0f*t_btnHeight,p_width()*.5f);
			m_nextButton=new c_NineSliceButton().m_NineSliceButton_new(c_UIText.m_nxt[bb_director.g_uiLanguageId],bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,bb_std_lang.emptyIntArray,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true,.5f);
			m_nextButton.p_setColor2(c_ImageManager.m_COLOR_D_RED);
			m_nextButton.p_setSize(t_btnWidth,t_btnHeight,true,true);
			p_addChild2(m_nextButton,9);
		}else{
			m_nextButton.p_visible2(true);
		}
		m_nextButton.p_setPosition(p_width()*.5f,m_titleLabel.p_bottom()+m_nextButton.p_height());
	}
	/**
	 * Locks input first; the non-final branch unlocks it again, while a finished puzzle stays
	 * locked behind the overlay. Word coins are paid only for words not solved by a hint and not
	 * in replay.
	 */
	public final void p_onWordSolved(c_WordData t_wordData){
		p_lockPuzzleAreas(true);
		if(!t_wordData.m_solvedByHint && !m_isReplay){
			p_addCoins(c_BonusManager.m_COINS_FOR_SOLVED_WORD);
		}
		if(m_currentPuzzle.p_isSolved()){
			if(!m_isReplay){
				int t_currentLevel=m_currentPuzzle.m_puzzleConfig.m_levelIndex;
				// The level counts as solved once its solved count, given the current puzzle,
				// reaches the level's puzzle count, and the next level is then unlocked.
				boolean t_levelSolved=bb_.g_puzzleManager.p_getPuzzleCount(t_currentLevel)<=bb_.g_puzzleManager.p_getSolvedCount(t_currentLevel,m_currentPuzzle);
				int t_nextLevel=t_currentLevel+1;
				if(t_levelSolved){
					c_ProgressManager.m_unlockLevel(t_nextLevel);
				}
				// No hints lowers the reveal percentage by 0.01, more than one hint raises it by
				// 0.01, and exactly one leaves it as it is. The result is clamped to [0.15, 0.5],
				// so 0.15 with no hints stays 0.15.
				if(m_currentPuzzle.m_usedHintCount==0){
					c_ProgressManager.m_setRevealPercentage(bb_math.g_Clamp2(c_ProgressManager.m_getRevealPercentage()-.01f,.15f,.5f));
				}else{
					if(m_currentPuzzle.m_usedHintCount>1){
						c_ProgressManager.m_setRevealPercentage(bb_math.g_Clamp2(c_ProgressManager.m_getRevealPercentage()+.01f,.15f,.5f));
					}
				}
				m_currentPuzzle.p_save3(t_wordData,true);
				if(t_levelSolved){
					bb_firebase.g_firebaseClient.p_logEventLevelUp(t_nextLevel,bb_director.g_uiLanguageCode(false));
					if(bb_parse.g_parseClient.p_isValidSession() && bb_parse.g_parseClient.m_myGameData.p_isInitialized()){
						// The backend level is only ever raised, never lowered.
						int t_parseLevel=bb_parse.g_parseClient.m_myGameData.p_GetItem3("level",0);
						if(t_nextLevel>t_parseLevel){
							bb_parse.g_parseClient.m_myGameData.p_AddPrim2("level",t_nextLevel);
							bb_parse.g_parseClient.m_myGameData.p_save();
						}
					}
				}
			}
			p_showNextButton();
		}else{
			// Not finished yet: letters of the solved word are revealed into other words, progress
			// is saved outside replay, and focus moves to the next unsolved word before input is
			// unlocked.
			m_grid.p_revealLettersFrom(t_wordData,false);
			if(!m_isReplay){
				m_currentPuzzle.p_save3(t_wordData,true);
			}
			m_grid.p_moveFocusToNextUnsolved();
			p_lockPuzzleAreas(false);
		}
	}
	/**
	 * The currency id is ignored; there is a single purchase dialog for coins.
	 */
	public final void p_showPurchaseDialog(int t_currencyId){
		m_purchaseDialog.p_show(true);
	}
	public final void p_initPurchaseRequest2(int t_index){
		String t_sku=bb_.g_currencyManager.p_getSku(0,t_index);
		bb_.g_purchaseManager.p_sendPurchaseRequest(t_sku);
	}
	/**
	 * Dialogs are matched by reference. For help buttons 0 and 1, too few coins outside replay
	 * opens the purchase dialog instead, while in replay hints are free and never charged or
	 * counted. When p_revealLetters returns null nothing is charged.
	 */
	public final void p_onButtonPressed(c_Popup t_popup,int t_index){
		if(t_popup==m_helpDialog){
			if(t_index==0){
				int t_coinCount=bb_.g_currencyManager.p_getBalance(0);
				int t_letterCost=c_CurrencyManager.m_HINT_COST_LETTER;
				if(t_coinCount<t_letterCost && !m_isReplay){
					m_purchaseDialog.p_show(true);
				}else{
					c_WordData t_wordData=m_grid.p_revealLetters(false);
					if(t_wordData!=null){
						m_keyboard.p_syncWithWordData(t_wordData);
						if(!m_isReplay){
							p_addCoins(-t_letterCost);
							m_currentPuzzle.m_usedHintCount+=1;
							bb_firebase.g_firebaseClient.p_logEventSpendVirtualCurrency("reveal letters","coins",t_letterCost,m_currentPuzzle.m_puzzleConfig.m_levelIndex,bb_director.g_uiLanguageCode(false));
						}
						// Revealing a letter can complete its word, which then goes through
						// p_onWordSolved. Otherwise only the partial word is saved.
						if(t_wordData.p_isSolved()){
							p_onWordSolved(t_wordData);
						}else{
							if(!m_isReplay){
								m_currentPuzzle.p_save3(t_wordData,true);
							}
						}
					}
				}
			}else{
				if(t_index==1){
					int t_coinCount2=bb_.g_currencyManager.p_getBalance(0);
					int t_wordCost=c_CurrencyManager.m_HINT_COST_WORD;
					if(t_coinCount2<t_wordCost && !m_isReplay){
						m_purchaseDialog.p_show(true);
					}else{
						c_WordData t_wordData2=m_grid.p_revealLetters(true);
						if(t_wordData2!=null){
							m_keyboard.p_syncWithWordData(t_wordData2);
							if(!m_isReplay){
								p_addCoins(-t_wordCost);
								m_currentPuzzle.m_usedHintCount+=1;
								bb_firebase.g_firebaseClient.p_logEventSpendVirtualCurrency("reveal word","coins",t_wordCost,m_currentPuzzle.m_puzzleConfig.m_levelIndex,bb_director.g_uiLanguageCode(false));
							}
							// A revealed word is always complete, so it goes straight to
							// p_onWordSolved.
							p_onWordSolved(t_wordData2);
						}
					}
				}else{
					if(t_index==2){
						m_keyboard.p_shuffle();
					}
				}
			}
		}else{
			// Any button on the rating dialog leaves the scene, but only button 0 marks the app as
			// rated, pays the rating coins and opens the store page.
			if(t_popup==m_rateUsDialog){
				if(t_index==0){
					c_BonusManager.m_setRated(true);
					p_addCoins(c_BonusManager.m_COINS_FOR_RATING);
					if(bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0){
						bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_packageId[1]);
					}
				}
				p_exitScene2(false);
			}else{
				// Button 0 records the click, pays any ad coins and opens the advertised app's
				// store page; button 1 snoozes the ad. Both, and any other button, leave the
				// scene.
				if(t_popup==m_adDialog){
					if(t_index==0){
						bb_.g_adManager.p_setAdClicked();
						if(bb_.g_adManager.p_adCoins()>0){
							p_addCoins(bb_.g_adManager.p_adCoins());
						}
						bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_adManager.p_appId());
					}else{
						if(t_index==1){
							bb_.g_adManager.p_snoozeAd();
						}
					}
					p_exitScene2(false);
				}else{
					if(t_popup==m_purchaseDialog){
						// A negative index selects no product.
						if(t_index>=0){
							p_initPurchaseRequest2(t_index);
						}
					}else{
						// Any button on the purchase result popup reopens the help dialog.
						if(t_popup==m_msgPopup){
							m_helpDialog.p_show(true);
						}
					}
				}
			}
		}
	}
	/**
	 * The dialog shade and the input lock always switch together.
	 */
	public final void p_showDialogShade(boolean t_on){
		m_dlgShade.p_show(t_on);
		p_lockPuzzleAreas(t_on);
	}
	/**
	 * Result 0 shows success and refreshes the balance and hint buttons. Results 2 and 3 show a
	 * cancelled header with the message for that result, and result 1 shows nothing. Any other
	 * code shows an error using message index 4, so m_iapMsg is indexed directly by result only
	 * for 0, 2 and 3.
	 */
	public final void p_onPurchaseComplete(int t_result,c_Product t_product,int t_quantity,String t_data){
		int resultCode=t_result;
		if(resultCode==0){
			m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_success[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result],15);
			m_headerArea.p_updateBalance(bb_.g_currencyManager.p_getBalance(0),0);
			m_helpDialog.p_updateButtonStatus();
		}else{
			if(resultCode==3){
				m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result],15);
			}else{
				if(resultCode==1){
				}else{
					if(resultCode==2){
						m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result],15);
					}else{
						m_msgPopup=p_showPopup(m_msgPopup,c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4],15);
					}
				}
			}
		}
	}
	public final void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products){
	}
	/**
	 * A promo screen returning 1 credits the stored coins and zeroes them, so they cannot be
	 * credited twice. Any other backend screen leaves the scene only if the signup flow set
	 * m_isPendingSceneExit.
	 */
	public final void p_onBackendUIResult(c_BackendUIScreen t_screen,int t_result){
		if(t_screen==m_backendPromoDialog){
			if(t_result==1){
				p_addCoins(m_promoCoins);
				m_promoCoins=0;
			}
		}else{
			if(m_isPendingSceneExit){
				p_exitScene2(false);
			}
		}
	}
}
