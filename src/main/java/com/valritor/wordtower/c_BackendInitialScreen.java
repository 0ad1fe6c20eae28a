/*
 * Shows a title, an explanation, a login button and a not-now button. A tap on login marks the
 * screen busy and dims the button. It then registers the screen for both login and Facebook
 * callbacks on the shared parse client and starts a login. While busy, button taps are ignored,
 * but the base receiver still handles back. Every outcome ends in p_close, which unregisters from
 * the client before the base closes the screen.
 */
package com.valritor.wordtower;

/**
 * Sign-up offer: logs in with Facebook through the parse client. Result 1 signed in, 0 not now or
 * cancelled, -1 failed.
 */
class c_BackendInitialScreen extends c_BackendUIScreen implements c_IParseCallback,c_IFacebookAPIListener{
	static String[] m_title=new String[]{"Keep your progress","Guarda tu progreso","Сохраните прогресс"};
	static String[] m_text=new String[]{"Sign in to keep your level and get gifts.","Inicia sesión para conservar tu nivel y recibir regalos.","Войдите, чтобы сохранить уровень и получать подарки."};
	static String[] m_logIn=new String[]{"Log in with","Entrar con","Войти через"};
	c_FacebookButton m_facebookButton=null;
	c_RoundedButton m_notNowButton=null;
	/**
	 * Set once a login starts and never cleared here; the screen stays until an outcome closes it.
	 */
	boolean m_isBusy=false;
	public final c_BackendInitialScreen m_BackendInitialScreen_new(boolean t_nightMode,c_IBackendUICallback t_callback){
		super.m_BackendUIScreen_new(t_nightMode,t_callback);
		int t_lang=bb_director.g_uiLanguageId;
		p_addText(m_title[t_lang],bb_uigraphics.g_boldFont,.05f,.25f);
		p_addText(m_text[t_lang],bb_.g_thinFont,.035f,.4f);
		m_facebookButton=new c_FacebookButton().m_FacebookButton_new(.08f*p_height(),t_nightMode,m_logIn[t_lang]);
		m_facebookButton.p_setPosition(.5f*p_width(),.6f*p_height());
		p_addChild(m_facebookButton);
		m_notNowButton=p_addButton(m_notNow[t_lang],c_UIGraphics.m_COLOR_GREY_192,.78f);
		return this;
	}
	public final boolean p_receiveInput(){
		if(!m_isBusy){
			if(p_buttonHit(m_facebookButton)){
				m_isBusy=true;
				// The second argument is passed as true.
				m_facebookButton.p_setAlpha(.5f,true);
				bb_parse.g_parseClient.p_addListener(this);
				bb_parse.g_parseClient.p_addFacebookListener(this);
				bb_parse.g_parseClient.p_login();
				return true;
			}
			if(p_buttonHit(m_notNowButton)){
				p_close(0);
				return true;
			}
		}
		// Back still closes with 0 during a running login, and the override below unregisters both
		// listeners.
		return super.p_receiveInput();
	}
	public final void p_close(int t_result){
		// Runs on every path, including not-now, where the listeners were never added.
		bb_parse.g_parseClient.p_removeListener(this);
		bb_parse.g_parseClient.p_removeFacebookListener(this);
		super.p_close(t_result);
	}
	public final void p_onParseLogin(boolean t_success){
		p_close(t_success ? 1 : -1);
	}
	/**
	 * A plain response does not close the screen; only the parse login result, an error or a
	 * cancel does.
	 */
	public final void p_onFacebookResponse(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod,String t_response){
	}
	public final void p_onFacebookError(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod,String t_msg){
		// Any error reports -1, the same as a failed parse login.
		p_close(-1);
	}
	public final void p_onFacebookCancel(int t_reqId,int t_reqType,String t_apiPoint,String t_httpMethod){
		// Cancelling reports 0, the same as not-now.
		p_close(0);
	}
}
