/*
 * Builds a modal panel with a white background, a grey shadow slightly larger than it, and a
 * header strip holding a title label and a cross sprite, then animates it open and closed with
 * scale actions. p_show swaps in a new scale action, sets the lock flag and asks the dialog
 * callback to toggle its shade. Exiting by Escape, the joystick hit check, the activity's back
 * press or a tap on the cross closes the popup and reports button index -1 to the callback. When
 * the closing action completes, the node is hidden and its stored size is restored.
 */
package com.valritor.wordtower;

class c_Popup extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback{
	c_IDialogCallback m_callback=null;
	float m_standardWidth=.0F;
	float m_standardHeight=.0F;
	c_Sprite m_bg=null;
	c_Sprite m_shadow=null;
	c_Sprite m_headerBg=null;
	c_Label m_headerLabel=null;
	c_Sprite m_exitButton=null;
	/**
	 * Header size follows the panel width: for width 600 the header is 588 by 60 and sits 6 below
	 * the top edge.
	 */
	public final c_Popup m_Popup_new(float width,float height,String headerTxt,c_IDialogCallback callback){
		super.m_Node2d_new();
		m_callback=callback;
		p_setSize(width,height,true,true);
		m_standardWidth=width;
		m_standardHeight=height;
		m_bg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_bg.p_setSize(width,height,true,true);
		m_bg.p_setPosition(.5F*width,.5F*height);
		p_addChild(m_bg);
		m_shadow=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_shadow.p_setSize(2.0F+width,2.0F+height,true,true);
		m_shadow.p_setPosition(.5F*width,.5F*height);
		m_shadow.p_setAlpha(.5F,true);
		m_shadow.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		p_addChild2(m_shadow,-1);
		m_headerBg=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_headerBg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
		m_headerBg.p_setSize(.98F*width,.1F*width,true,true);
		m_headerBg.p_setAnchorPoint(.5F,.0F);
		m_headerBg.p_setPosition(.5F*width,.01F*width);
		p_addChild(m_headerBg);
		m_headerLabel=new c_Label().m_Label_new(headerTxt,bb_.g_thinFont,1.0F,1,false,false,.0F,.0F,"");
		// scale the title to fit the header height and leave room for the exit button
		m_headerLabel.p_resizeBy2(bb_math.g_Min2(.8F*m_headerBg.p_height()*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/m_headerLabel.p_height(),(m_headerBg.p_width()-1.2F*m_headerBg.p_height())/m_headerLabel.p_width()),true,true);
		m_headerLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		m_headerLabel.p_setAnchorPoint(.0F,.5F);
		m_headerLabel.p_setPosition(.1F*m_headerBg.p_height(),.5F*m_headerBg.p_height());
		m_headerBg.p_addChild(m_headerLabel);
		m_exitButton=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/cross.png","",1,c_Image.m_DefaultFlags));
		m_exitButton.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		// The cross is scaled to 60% of the header height and centred half a header height in from
		// the header's right end.
		m_exitButton.p_resizeBy2(.6F*m_headerBg.p_height()/m_exitButton.p_height(),true,true);
		m_exitButton.p_setPosition(m_headerBg.p_width()-.5F*m_headerBg.p_height(),.5F*m_headerBg.p_height());
		m_headerBg.p_addChild(m_exitButton);
		return this;
	}
	public final c_Popup m_Popup_new2(){
		super.m_Node2d_new();
		return this;
	}
	boolean m_isLocked=false;
	/**
	 * Any running scale action is removed first so an open and a close never run together. Opening
	 * shrinks the node to a tenth and adds a scale action with factor 10, so the size returns to
	 * 0.1 × 10 = 1.
	 */
	public void p_show(boolean on){
		if(m_scaleAction!=null){
			p_removeAction(m_scaleAction);
		}
		// While closed or closing the popup is locked, and p_receiveInput still returns true so
		// nothing beneath it reacts.
		m_isLocked=!on;
		if(on){
			p_visible2(true);
			p_resizeBy2(.1F,true,true);
			m_scaleAction=new c_ScaleAction().m_ScaleAction_new(10.0F,250,null,23);
			p_addAction(m_scaleAction);
			if(m_callback!=null){
				m_callback.p_showDialogShade(true);
			}
		}else{
			// Only the closing action names this popup as its callback, so only it reaches
			// p_onActionComplete.
			m_scaleAction=new c_ScaleAction().m_ScaleAction_new(.1F,250,this,22);
			p_addAction(m_scaleAction);
			if(m_callback!=null){
				m_callback.p_showDialogShade(false);
			}
		}
	}
	/**
	 * Plays the sound, starts the close animation, then reports -1 so the callback can tell an
	 * exit from a numbered button.
	 */
	public final void p_exitPopup(){
		bb_director.g_soundManager.p_playSound(0,-1,1.0F);
		p_show(false);
		if(m_callback!=null){
			m_callback.p_onButtonPressed(this,-1);
		}
	}
	/**
	 * Holds the current scale action so p_show can cancel it and p_onActionComplete can recognise
	 * it.
	 */
	c_ScaleAction m_scaleAction=null;
	@Override
	public boolean p_receiveInput(){
		// a locked popup still swallows all input
		boolean result=true;
		if(!m_isLocked){
			result=false;
			// Key code 27 is Escape.
			if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0 || bb_director.g_activity.p_isBackPressed(false)){
				result=true;
				p_exitPopup();
			}else{
				if(bb_input.g_TouchHit(0)!=0){
					// A quarter of the cross's width and height is passed as the extra arguments
					// of this hit test.
					if(m_exitButton.p_containsPoint2(bb_input.g_TouchX(0),bb_input.g_TouchY(0),.25F*m_exitButton.p_width(),.25F*m_exitButton.p_height())){
						result=true;
						p_exitPopup();
					}
				}
			}
		}
		return result;
	}
	@Override
	public void p_onActionComplete(c_Action action,c_Node2d node){
		if(action==m_scaleAction){
			p_visible2(false);
			// Restoring the stored size undoes the shrink, so the next p_resizeBy2(.1) in p_show
			// starts from full size.
			p_setSize(m_standardWidth,m_standardHeight,true,true);
		}
	}
}
