/*
 * Shows the signed-in user's email with a reminder to verify it and an OK button.
 */
package com.valritor.wordtower;

/**
 * Reminds the user to verify the email address; shown once a session.
 */
class c_BackendVerifyEmailScreen extends c_BackendUIScreen{
	static String[] m_title=new String[]{"Verify your email","Verifica tu correo","Подтвердите e-mail"};
	static String[] m_text=new String[]{"Open the link we sent to this address to confirm it:","Abre el enlace que enviamos a esta dirección para confirmarla:","Откройте ссылку, которую мы отправили на этот адрес:"};
	c_RoundedButton m_okButton=null;
	public final c_BackendVerifyEmailScreen m_BackendVerifyEmailScreen_new(boolean t_nightMode,c_IBackendUICallback t_callback){
		super.m_BackendUIScreen_new(t_nightMode,t_callback);
		// The flag is set when the screen is constructed, before the user has seen or dismissed
		// it.
		bb_parse.g_parseClient.m_hasRemindedToVerifyEmail=true;
		int t_lang=bb_director.g_uiLanguageId;
		p_addText(m_title[t_lang],bb_uigraphics.g_boldFont,.05f,.25f);
		p_addText(m_text[t_lang],bb_.g_thinFont,.035f,.4f);
		// Needs m_me to be set, since its email is read here.
		p_addText(bb_parse.g_parseClient.m_me.p_email(),bb_uigraphics.g_smallFont,.035f,.5f);
		m_okButton=p_addButton("OK",c_ImageManager.m_COLOR_D_GREEN,.7f);
		return this;
	}
	public final boolean p_receiveInput(){
		if(p_buttonHit(m_okButton)){
			// OK reports 1; back reports 0 through the base.
			p_close(1);
			return true;
		}
		return super.p_receiveInput();
	}
}
