/*
 * Sets up the game when the activity is created. It seeds randomness, loads sounds, and creates
 * the ad, purchase and store objects as shared globals. It then applies the saved night mode and
 * opens either the language scene or, after loading fonts for the current language, the title
 * scene. p_OnResume clears delivered local notifications before calling the parent.
 */
package com.valritor.wordtower;

class c_GameActivity extends c_MainActivity {
	public final c_GameActivity m_GameActivity_new() {
		super.m_MainActivity_new();
		return this;
	}
	public final void p_loadResources() {
		// Seeds the shared random generator from the native millisecond clock, so each launch
		// starts from a different seed.
		bb_random.g_Seed = nuts.nativeTimeMs();
		String t_ext = ".ogg";
		// Slots 0 to 2 receive the click, chime and rustle sounds, each with the extension chosen
		// above.
		bb_director.g_soundManager.p_loadSound(0,"sounds/click2" + t_ext,0,1.0f);
		bb_director.g_soundManager.p_loadSound(1,"sounds/chime" + t_ext,1,1.0f);
		bb_director.g_soundManager.p_loadSound(2,"sounds/rustle" + t_ext,2,1.0f);
	}
	public final void p_loadFonts() {
		// Ids 7, 8 and 9 each get one Noto font that serves all three font roles, with a height
		// multiplier of 1.2; every other id gets three separate Roboto fonts with a multiplier of
		// 1.0.
		if (bb_director.g_uiLanguageId == 8 || bb_director.g_uiLanguageId == 9 || bb_director.g_uiLanguageId == 7) {
			bb_manager_text.g_FONT_HEIGHT_MULTIPLIER = 1.2f;
			String t_fontFile = "";
			int t_2 = bb_director.g_uiLanguageId;
			// The do-while(false) works as a switch, and each match breaks out once its file is
			// chosen; because the outer test admits only 7, 8 or 9, one branch always matches.
			do {
				if (t_2 == 7) {
					t_fontFile = "fonts/noto/noto_medium_white_46_zh.txt";
					break;
				}
				if (t_2 == 8) {
					t_fontFile = "fonts/noto/noto_medium_white_46_ja.txt";
					break;
				}
				if (t_2 == 9) {
					t_fontFile = "fonts/noto/noto_medium_white_42_ko.txt";
					break;
				}
			} while(false);
			bb_uigraphics.g_smallFont = c_BitmapFont.m_Load(t_fontFile, false);
			c_DrawingPoint t_kerning = (new c_DrawingPoint()).m_DrawingPoint_new2();
			t_kerning.m_y = -6.0f;
			bb_uigraphics.g_smallFont.p_Kerning2(t_kerning);
			// The thin and bold globals point to this same font object, so the -6 kerning applies
			// to all three roles.
			bb_.g_thinFont = bb_uigraphics.g_smallFont;
			bb_uigraphics.g_boldFont = bb_uigraphics.g_smallFont;
		} else {
			bb_manager_text.g_FONT_HEIGHT_MULTIPLIER = 1.0f;
			String t_thinFontFile = "fonts/roboto/roboto_light_35_white_combined.txt";
			String t_smallFontFile = "fonts/roboto/roboto_regular_35_white_combined.txt";
			String t_boldFontFile = "fonts/roboto/roboto_black_63_white_euro.txt";
			// Id 2 swaps in a larger bold font file; the thin and small fonts stay the same.
			if (bb_director.g_uiLanguageId == 2) {
				t_boldFontFile = "fonts/roboto/roboto_black_70_white_cyr.txt";
			}
			bb_.g_thinFont = c_BitmapFont.m_Load(t_thinFontFile, false);
			c_DrawingPoint t_kerning2 = (new c_DrawingPoint()).m_DrawingPoint_new2();
			t_kerning2.m_y = -6.0f;
			bb_.g_thinFont.p_Kerning2(t_kerning2);
			bb_uigraphics.g_smallFont = c_BitmapFont.m_Load(t_smallFontFile, false);
			t_kerning2 = (new c_DrawingPoint()).m_DrawingPoint_new2();
			t_kerning2.m_y = -6.0f;
			bb_uigraphics.g_smallFont.p_Kerning2(t_kerning2);
			bb_uigraphics.g_boldFont = c_BitmapFont.m_Load(t_boldFontFile, false);
			t_kerning2 = (new c_DrawingPoint()).m_DrawingPoint_new2();
			// The bold font gets a deeper vertical kerning of -14, against -6 for the other two
			// fonts.
			t_kerning2.m_y = -14.0f;
			bb_uigraphics.g_boldFont.p_Kerning2(t_kerning2);
		}
	}
	@Override public final int p_OnCreate() {
		super.p_OnCreate();
		// With ratingMode set to 1 here, the invitation mode becomes 1.
		int ratingMode = 1;
		if (ratingMode == 1) {
			bb_.g_ratingInvitationMode = 1;
		} else if (ratingMode == 7) {
			bb_.g_ratingInvitationMode = 2;
		}
		this.p_loadResources();
		bb_.g_adManager = (new c_AdManager()).m_AdManager_new("com.valritor.wordtower.1");
		bb_.g_adManager.p_init2();
		bb_.g_networkAdManager = (new NetworkAdManager());
		bb_.g_networkAdManager.init("YOUR_ADMOB_APP_ID");
		bb_.g_networkAdManager.initInterstitials("YOUR_INTERSTITIAL_AD_UNIT_ID");
		bb_.g_networkAdManager.initRewardedVideos((new c_RewardedVideoCallback()).m_RewardedVideoCallback_new());
		bb_.g_REWARDED_AD_ID = "YOUR_REWARDED_AD_UNIT_ID";
		// Night mode is read from shared preferences, defaulting to off, before any scene is
		// built.
		c_ImageManager.m_setNightMode(bb_director.g_sharedPreferences.p_GetItem5("nightMode", false));
		// A negative language id leads to the language scene and skips p_loadFonts; otherwise the
		// fonts are loaded before the title scene is created.
		if (bb_director.g_uiLanguageId < 0) {
			bb_director.g_replaceScene((new c_LanguageScene()).m_LanguageScene_new(), true, true);
		} else {
			this.p_loadFonts();
			bb_director.g_replaceScene((new c_TitleScene()).m_TitleScene_new(), true, true);
		}
		// The purchase manager is built on the currency manager's data processor, and the SKU
		// lists from categories 0 and 1 are both registered before p_openStore.
		bb_.g_purchaseManager = (new c_PurchaseManager()).m_PurchaseManager_new(bb_.g_currencyManager.p_getPurchaseDataProcessor());
		String[] t_coinSKUs = bb_.g_currencyManager.p_getAllSkus(0);
		bb_.g_purchaseManager.p_addProducts(t_coinSKUs, 1);
		String[] t_tokenSKUs = bb_.g_currencyManager.p_getAllSkus(1);
		bb_.g_purchaseManager.p_addProducts(t_tokenSKUs, 1);
		bb_.g_purchaseManager.p_openStore();
		// Delivered notifications are cleared at launch and on every resume, and both steps are
		// skipped while the global is unset.
		if (bb_.g_localNotifications != null) {
			bb_.g_localNotifications.removeDeliveredNotifications();
		}
		return 0;
	}
	@Override public final int p_OnResume() {
		if (bb_.g_localNotifications != null) {
			bb_.g_localNotifications.removeDeliveredNotifications();
		}
		return super.p_OnResume();
	}
}
