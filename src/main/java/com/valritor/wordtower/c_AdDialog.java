/*
 * Builds a popup holding a wrapped text label and two stacked rounded buttons, all sized from the
 * device height. The base popup gets first claim on input. Only when it declines is a fresh touch
 * tested against the buttons. A hit plays a sound, hides the popup and then reports the button's
 * index to the callback.
 */
package com.valritor.wordtower;

/**
 * In-house ad popup: the ad's text and two buttons, open (index 0) and later (index 1); the index
 * is passed to the callback.
 */
class c_AdDialog extends c_Popup{
	c_Label m_textLabel=null;
	c_RoundedButton[] m_buttons=new c_RoundedButton[2];
	public final c_AdDialog m_AdDialog_new(float t_width,float t_height,String t_headerTxt,String t_text,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_headerTxt,t_callback);
		// Text is 3.5% of device height times the global font multiplier. Dividing by the font's
		// own height gives the label scale.
		float t_txtScale=bb_app.g_DeviceHeight()*0.035f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/bb_.g_thinFont.p_GetFontHeight();
		m_textLabel=new c_Label().m_Label_new(t_text,bb_.g_thinFont,t_txtScale,2,false,false,0.9f*t_width,0,"");
		m_textLabel.p_setPosition(t_width*0.5f,t_height*0.4f);
		m_textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(m_textLabel);
		// Vertical positions as fractions of popup height. Index i pairs with the label and colour
		// at the same index.
		float[] t_y=new float[]{0.69f,0.85f};
		String[] t_txt=new String[]{c_UIText.m_open[bb_director.g_uiLanguageId],c_UIText.m_later[bb_director.g_uiLanguageId]};
		int[][] t_color=new int[][]{c_ImageManager.m_COLOR_D_GREEN,c_UIGraphics.m_COLOR_GREY_192};
		for(int t_i=0;t_i<2;t_i=t_i+1){
			m_buttons[t_i]=new c_RoundedButton().m_RoundedButton_new(100,25,t_txt[t_i],bb_.g_thinFont,bb_std_lang.emptyIntArray,t_color[t_i],bb_std_lang.emptyIntArray,0.2f);
			// Buttons start at 100 x 25. They are scaled so their height is 5.5% of device height,
			// unless that makes them wider than 80% of the popup; the smaller scale wins.
			m_buttons[t_i].p_resizeBy2(bb_math.g_Min2(bb_app.g_DeviceHeight()*0.055f/m_buttons[t_i].p_height(),0.8f*t_width/m_buttons[t_i].p_width()),true,true);
			m_buttons[t_i].p_setPosition(0.5f*t_width,t_y[t_i]*t_height);
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	@Override
	public final boolean p_receiveInput(){
		// When the base popup consumes the input, the buttons are not tested.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<2;t_i=t_i+1){
				if(m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					// Hidden before notifying, so the callback sees the popup already closed.
					p_show(false);
					m_callback.p_onButtonPressed(this,t_i);
					return true;
				}
			}
		}
		return false;
	}
}
