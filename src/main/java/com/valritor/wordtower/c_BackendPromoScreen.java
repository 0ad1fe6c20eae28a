/*
 * Offers a promo with a title, a benefit line and two buttons, built on the base full-screen
 * layout.
 */
package com.valritor.wordtower;

/**
 * Offers a promo: accepting marks it redeemed in the game data, saves it and reports 1; declining
 * reports 0.
 */
class c_BackendPromoScreen extends c_BackendUIScreen{
	static String[] m_title=new String[]{"A gift for you!","¡Un regalo para ti!","Подарок для вас!"};
	static String[] m_accept=new String[]{"Get it","Recibir","Получить"};
	String m_promoId="";
	c_RoundedButton m_acceptButton=null;
	c_RoundedButton m_declineButton=null;
	public final c_BackendPromoScreen m_BackendPromoScreen_new(boolean t_nightMode,String t_benefitText,String t_promoId,c_IBackendUICallback t_callback){
		super.m_BackendUIScreen_new(t_nightMode,t_callback);
		m_promoId=t_promoId;
		int t_lang=bb_director.g_uiLanguageId;
		p_addText(m_title[t_lang],bb_.g_thinFont,.045f,.3f);
		p_addText(t_benefitText,bb_uigraphics.g_boldFont,.07f,.45f);
		m_acceptButton=p_addButton(m_accept[t_lang],c_ImageManager.m_COLOR_D_GREEN,.65f);
		m_declineButton=p_addButton(m_notNow[t_lang],c_UIGraphics.m_COLOR_GREY_192,.78f);
		return this;
	}
	public final boolean p_receiveInput(){
		if(p_buttonHit(m_acceptButton)){
			// Redeemed and saved before closing, so the callback runs after the promo is stored.
			bb_parse.g_parseClient.m_myGameData.p_redeem(m_promoId);
			bb_parse.g_parseClient.m_myGameData.p_save();
			p_close(1);
			return true;
		}
		if(p_buttonHit(m_declineButton)){
			p_close(0);
			return true;
		}
		// Any other input goes to the base: back closes with 0, and the input is swallowed either
		// way.
		return super.p_receiveInput();
	}
}
