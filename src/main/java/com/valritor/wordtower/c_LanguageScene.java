/*
 * Language picker. It shows one button for each active language in Config, stacked around the
 * vertical middle of the safe area. A tap stores that language, saves progress, reloads the fonts
 * and opens the title scene. m_buttons and m_languageIds run in parallel: slot n holds a button
 * and the language index it stands for.
 */
package com.valritor.wordtower;

class c_LanguageScene extends c_Scene{
	c_RoundedButton[] m_buttons=new c_RoundedButton[0];
	int[] m_languageIds=bb_std_lang.emptyIntArray;
	public final c_LanguageScene m_LanguageScene_new(){
		super.m_Scene_new();
		// No language is set yet: the fonts loaded for none hold Latin and Cyrillic, so every name shows.
		((c_GameActivity)bb_director.g_activity).p_loadFonts();
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		p_addChild2(t_bg,-1);
		// Active languages are counted first so that both arrays get their exact size.
		int t_count=0;
		for(int t_i=0;t_i<bb_std_lang.length(c_Config.m_langActive);t_i=t_i+1){
			if(c_Config.m_langActive[t_i]!=0){
				t_count+=1;
			}
		}
		m_buttons=new c_RoundedButton[t_count];
		m_languageIds=new int[t_count];
		float t_gap=p_safeHeight()*.1f;
		// The stack is centred: 3 buttons with gap g start at the middle minus g, so they sit at
		// middle - g, middle and middle + g.
		float t_y=p_safeTopY()+p_safeHeight()*.5f-(float)(t_count-1)*t_gap*.5f;
		int t_n=0;
		for(int t_i2=0;t_i2<bb_std_lang.length(c_Config.m_langActive);t_i2=t_i2+1){
			if(c_Config.m_langActive[t_i2]!=0){
				m_languageIds[t_n]=t_i2;
				m_buttons[t_n]=new c_RoundedButton().m_RoundedButton_new(100.0f,25.0f,c_UIText.m_languageName[t_i2],bb_uigraphics.g_smallFont,bb_std_lang.emptyIntArray,c_ImageManager.m_COLOR_D_BLUE,bb_std_lang.emptyIntArray,0.2f);
				// Each button is scaled so its height is 75% of the gap, and then shrunk further
				// if needed to keep its width within 70% of the scene.
				m_buttons[t_n].p_resizeBy2(bb_math.g_Min2(t_gap*.75f/m_buttons[t_n].p_height(),p_width()*.7f/m_buttons[t_n].p_width()),true,true);
				m_buttons[t_n].p_setPosition(p_width()*.5f,t_y);
				p_addChild(m_buttons[t_n]);
				t_y+=t_gap;
				t_n+=1;
			}
		}
		return this;
	}
	public final boolean p_receiveInput(){
		if(super.p_receiveInput()){
			return true;
		}
		// Escape or back ends the app; input handling still goes on to the touch check in this
		// pass.
		if(bb_input.g_KeyHit(27)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			bb_app.g_EndApp();
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					c_ProgressManager.m_setLanguage(m_languageIds[t_i]);
					c_ProgressManager.m_saveData();
					((c_GameActivity)bb_director.g_activity).p_loadFonts();
					bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
					return true;
				}
			}
		}
		return false;
	}
}
