/*
 * Popup with three priced hint buttons. p_setItemCosts builds them, and p_updateButtonStatus greys
 * out the ones the balance can't cover. A tap on a button hides the dialog and reports the
 * button's index to the callback.
 */
package com.valritor.wordtower;

// Hint choices: 0 reveals a letter, 1 reveals the word, 2 shuffles the keys.
class c_PictureHelpDialog extends c_Popup{
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[0];
	int[] m_costs=bb_std_lang.emptyIntArray;
	public final c_PictureHelpDialog m_PictureHelpDialog_new(float t_width,float t_height,String t_headerTxt,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_headerTxt,t_callback);
		return this;
	}
	public final void p_setItemCosts(int[] t_costs){
		// Needs at least three costs. Old buttons are removed first, so calling it again rebuilds
		// the whole set.
		m_costs=t_costs;
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			p_removeChild(m_buttons[t_i]);
		}
		int t_lang=bb_director.g_uiLanguageId;
		int[][] t_colors=new int[][]{c_ImageManager.m_COLOR_D_YELLOW,c_ImageManager.m_COLOR_D_RED,c_ImageManager.m_COLOR_D_BLUE};
		float t_freeSpace=p_height()-m_headerBg.p_bottom();
		// The free space is 3.4 button heights: three buttons and four gaps of .1. Example: 340
		// free gives buttons 100 high, the first 10 below the header, each next one 110 lower.
		float t_buttonHeight=t_freeSpace/3.4f;
		float t_y=m_headerBg.p_bottom()+.1f*t_buttonHeight;
		m_buttons=new c_MenuButtonWithCoins[3];
		for(int t_i2=0;t_i2<3;t_i2=t_i2+1){
			String t_smallText="";
			// A zero price shows the free label, and the cost is still passed to the button.
			if(t_costs[t_i2]==0){
				t_smallText=c_UIText.m_free[t_lang];
			}
			m_buttons[t_i2]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(t_i2,bb_math.g_Min2(.95f*p_width(),5.0f*t_buttonHeight),t_buttonHeight,t_colors[t_i2],c_TextManager.m_helpItems[t_lang][t_i2],t_smallText,t_costs[t_i2],c_ImageManager.m_COIN_COLOR,true,"","");
			m_buttons[t_i2].p_setAnchorPoint(.5f,0.0f);
			m_buttons[t_i2].p_setPosition(.5f*p_width(),t_y);
			p_addChild(m_buttons[t_i2]);
			t_y+=1.1f*t_buttonHeight;
		}
	}
	// Greyed buttons stay tappable: the scene then offers coins.
	public final void p_updateButtonStatus(){
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			// Each button is enabled when the balance of currency 0 covers its own cost.
			m_buttons[t_i].p_setEnabled(bb_.g_currencyManager.p_getBalance(0)>=m_costs[t_i]);
		}
	}
	public final boolean p_receiveInput(){
		// The popup's own handling goes first, and buttons are checked only if it did not take the
		// input.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_show(false);
					m_callback.p_onButtonPressed(this,m_buttons[t_i].m_index);
					return true;
				}
			}
		}
		return false;
	}
}
