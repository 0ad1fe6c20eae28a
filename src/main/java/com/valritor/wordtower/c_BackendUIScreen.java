/*
 * Base for full-screen overlays. It covers the device with a plain grey background. Helpers add
 * centred, wrapped labels and rounded buttons, placed by fractions of the screen height. p_show2
 * adds the screen to a scene and registers it as modal; p_close undoes both before reporting the
 * result. Subclasses test their buttons first and then defer to p_receiveInput here.
 */
package com.valritor.wordtower;

/**
 * Full-screen backend screen: shown on top of a scene as its modal input receiver, it reports its
 * result to the callback and removes itself when done.
 */
class c_BackendUIScreen extends c_Node2d implements c_IUserInputReceiver{
	static String[] m_notNow=new String[]{"Not now","Ahora no","Не сейчас"};
	c_IBackendUICallback m_callback=null;
	boolean m_nightMode=false;
	c_Scene m_scene=null;
	public final c_BackendUIScreen m_BackendUIScreen_new(boolean t_nightMode,c_IBackendUICallback t_callback){
		super.m_Node2d_new();
		m_nightMode=t_nightMode;
		m_callback=t_callback;
		// Size is the whole device, and the anchor at 0,0 puts the top-left corner at the node's
		// position.
		p_setSize((float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight(),false,false);
		p_setAnchorPoint(0.0f,0.0f);
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		t_bg.p_setSize(p_width(),p_height(),true,true);
		t_bg.p_setAnchorPoint(0.0f,0.0f);
		// The colour is chosen once, at construction.
		t_bg.p_setColor2(t_nightMode ? c_UIGraphics.m_COLOR_GREY_48 : c_UIGraphics.m_COLOR_GREY_248);
		p_addChild(t_bg);
		return this;
	}
	public final c_Label p_addText(String t_text,c_BitmapFont t_font,float t_heightRatio,float t_y){
		// Scale = screen height × ratio × font multiplier ÷ the font's own height. Labels wrap at
		// 85% of the width.
		c_Label t_label=new c_Label().m_Label_new(t_text,t_font,p_height()*t_heightRatio*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/t_font.p_GetFontHeight(),2,false,false,.85f*p_width(),0.0f,"");
		t_label.p_setPosition(.5f*p_width(),t_y*p_height());
		t_label.p_setColor2(m_nightMode ? c_UIGraphics.m_COLOR_GREY_224 : c_UIGraphics.m_COLOR_GREY_64);
		p_addChild(t_label);
		return t_label;
	}
	public final c_RoundedButton p_addButton(String t_text,int[] t_color,float t_y){
		c_RoundedButton t_button=new c_RoundedButton().m_RoundedButton_new(100.0f,25.0f,t_text,bb_.g_thinFont,bb_std_lang.emptyIntArray,t_color,bb_std_lang.emptyIntArray,.2f);
		// Buttons grow to 6% of screen height unless that would exceed 70% of the width. On a 1000
		// x 600 screen, a 25-tall button scales by min(60/25, 420/100) = 2.4.
		t_button.p_resizeBy2(bb_math.g_Min2(.06f*p_height()/t_button.p_height(),.7f*p_width()/t_button.p_width()),true,true);
		t_button.p_setPosition(.5f*p_width(),t_y*p_height());
		p_addChild(t_button);
		return t_button;
	}
	public final void p_show2(c_Scene t_scene,boolean t_unused){
		m_scene=t_scene;
		// Passes 20 as the second argument of p_addChild2. The modal registration then routes
		// input to this screen.
		t_scene.p_addChild2(this,20);
		t_scene.p_addModal(this);
	}
	public void p_close(int t_result){
		// Needs m_scene from p_show2; closing a screen that was never shown throws on the null
		// scene.
		m_scene.p_removeModal(this);
		m_scene.p_removeChild(this);
		if(m_callback!=null){
			m_callback.p_onBackendUIResult(this,t_result);
		}
	}
	public final boolean p_buttonHit(c_Node2d t_button){
		if(bb_input.g_TouchHit(0)!=0 && t_button.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			return true;
		}
		return false;
	}
	public boolean p_receiveInput(){
		// Key 27 or the activity's back press closes with result 0.
		if(bb_input.g_KeyHit(27)!=0 || bb_director.g_activity.p_isBackPressed(false)){
			p_close(0);
		}
		// Returns true even without a hit, so every input counts as handled.
		return true;
	}
}
