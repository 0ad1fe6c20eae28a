package com.valritor.wordtower;

/**
 * Popup with a header and wrapped text (its font height a ratio of the device height, shrunk
 * until it fits). A tap on it or back closes it; while it shows it takes all input.
 */
class c_TextPopup extends c_Popup{
	c_Label m_textLabel=null;
	float m_txtHeightRatio=0;
	public final c_TextPopup m_TextPopup_new(float t_width,float t_height,String t_header,String t_text,c_IDialogCallback t_callback,float t_txtHeightRatio){
		super.m_Popup_new(t_width,t_height,t_header,t_callback);
		m_txtHeightRatio=t_txtHeightRatio;
		m_textLabel=new c_Label().m_Label_new("",bb_.g_thinFont,1,2,false,false,.9f*t_width,0,"");
		m_textLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(m_textLabel);
		p_setMsg(t_header,t_text);
		return this;
	}
	public final void p_setMsg(String t_header,String t_text){
		m_headerLabel.p_setText2(t_header,"");
		m_headerLabel.p_resizeBy2(bb_math.g_Min2(.8f*m_headerBg.p_height()*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/m_headerLabel.p_height(),(m_headerBg.p_width()-1.2f*m_headerBg.p_height())/bb_math.g_Max2(1,m_headerLabel.p_width())),true,true);
		float t_top=m_headerBg.p_bottom();
		float t_room=.95f*p_height()-t_top;
		m_textLabel.p_setFontScale2(bb_app.g_DeviceHeight()*m_txtHeightRatio*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/(float)bb_.g_thinFont.p_GetFontHeight()*p_height()/m_standardHeight);
		m_textLabel.p_setText2(t_text,"");
		while((m_textLabel.p_height()>t_room || m_textLabel.p_width()>.9f*p_width()) && m_textLabel.p_getFontScaleY()>.001f){
			m_textLabel.p_setFontScale2(m_textLabel.p_getFontScaleY()*.95f);
			m_textLabel.p_setText2(t_text,"");
		}
		m_textLabel.p_setPosition(.5f*p_width(),t_top+.5f*t_room);
	}
	public boolean p_receiveInput(){
		if(!super.p_receiveInput() && bb_input.g_TouchHit(0)!=0 && p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			p_exitPopup();
		}
		return true;
	}
}
