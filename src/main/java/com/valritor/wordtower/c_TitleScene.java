/*
 * Builds the title screen with a full-size background, the title label and two rounded buttons,
 * all coloured by the current night-mode flag, and handles its input. Play replaces this scene
 * with a new c_LevelScene. The mode button flips the flag, commits it under "nightMode", applies
 * it and builds a fresh title scene, so every colour and label is chosen again. Back, or key 27,
 * ends the app.
 */
package com.valritor.wordtower;

class c_TitleScene extends c_Scene{
	c_RoundedButton m_playButton=null;
	c_RoundedButton m_modeButton=null;
	public final c_TitleScene m_TitleScene_new(){
		super.m_Scene_new();
		int t_lang=bb_director.g_uiLanguageId;
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		// The day texts and colours are the defaults. The mode button always offers the mode that
		// is not in use.
		String t_modeText=c_UIText.m_nightMode[t_lang];
		int[] t_modeColor=c_UIGraphics.m_COLOR_GREY_96;
		if(c_ImageManager.m_isNightMode){
			t_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_56);
			t_modeText=c_UIText.m_dayMode[t_lang];
			t_modeColor=c_UIGraphics.m_COLOR_GREY_192;
		}
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(t_bg,-1);
		// The scale is 8% of the safe height divided by the font height, so the title's text is
		// that tall.
		c_Label t_title=new c_Label().m_Label_new("WORD TOWER",bb_uigraphics.g_boldFont,p_safeHeight()*.08f/(float)(bb_uigraphics.g_boldFont.p_GetFontHeight()),2,false,false,p_width()*.9f,0.0f,"");
		t_title.p_setColor2(c_ImageManager.m_COLOR_D_RED);
		t_title.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*.3f);
		p_addChild(t_title);
		m_playButton=p_addButton(c_UIText.m_play[t_lang],c_ImageManager.m_COLOR_D_GREEN,.08f,.6f);
		m_modeButton=p_addButton(t_modeText,t_modeColor,.05f,.75f);
		return this;
	}
	public final c_RoundedButton p_addButton(String t_text,int[] t_color,float t_height,float t_y){
		c_RoundedButton t_button=new c_RoundedButton().m_RoundedButton_new(100.0f,25.0f,t_text,bb_uigraphics.g_boldFont,bb_std_lang.emptyIntArray,t_color,bb_std_lang.emptyIntArray,0.2f);
		// The scale is the smaller of two factors: one makes the button t_height of the safe
		// height tall, the other caps its width at 70% of the scene width. For example, factors 3
		// and 2.5 give 2.5.
		t_button.p_resizeBy2(bb_math.g_Min2(p_safeHeight()*t_height/t_button.p_height(),p_width()*.7f/t_button.p_width()),true,true);
		t_button.p_setPosition(p_width()*.5f,p_safeTopY()+p_safeHeight()*t_y);
		p_addChild(t_button);
		return t_button;
	}
	public final boolean p_receiveInput(){
		// When the base scene has taken the input, this scene does nothing more with it.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			bb_app.g_EndApp();
		}
		if(bb_input.g_TouchHit(0)!=0){
			if(m_playButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
				return true;
			}
			if(m_modeButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				// The flag is committed to preferences and then applied, and only after both is
				// the new scene built, so it reads the new flag.
				boolean t_on=!c_ImageManager.m_isNightMode;
				bb_director.g_sharedPreferences.p_AddPrim("nightMode",t_on);
				bb_director.g_sharedPreferences.p_commit();
				c_ImageManager.m_setNightMode(t_on);
				bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
				return true;
			}
		}
		return false;
	}
}
