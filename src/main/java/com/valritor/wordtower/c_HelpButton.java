/*
 * Draws a help button, with a question mark on a nine-slice background, that pulses after a period
 * without touches. A 10000 ms timer calls onActionComplete, which shrinks the button and starts a
 * scale action that grows it back. Every touch resets the timer, so a pulse only comes after ten
 * seconds of no touching. Locking blocks both taps and pulses. Hit testing is circular or
 * rectangular, chosen by m_isRound.
 */
package com.valritor.wordtower;

class c_HelpButton extends c_Node2d implements c_IActionCallback,c_IUserInputReceiver
{
	c_TimerAction m_pulseTimer=null;
	boolean m_isLocked=false;
	boolean m_isRound=false;
	c_NineSlice m_bg=null;
	float m_stdWidth=.0f;
	float m_stdHeight=.0f;
	c_ScaleAction m_pulseAction=null;
	public c_HelpButton(){
	}
	public final boolean p_receiveInput(){
		boolean t_hadInput=false;
		// Any touch, whether a new hit or held, anywhere and even while locked, restarts the idle
		// timer.
		if(bb_input.g_TouchHit(0)!=0 || bb_input.g_TouchDown(0)!=0){
			this.m_pulseTimer.p_reset();
		}
		if(!this.m_isLocked && bb_input.g_TouchHit(0)!=0){
			if(this.m_isRound){
				c_Point t_centerPos=p_toScene(p_width()*0.5f,p_height()*0.5f);
				// Round buttons accept touches within half the background height of the centre;
				// for example, an 80-high background accepts touches up to 40 units away.
				if(bb_utilities.g_distanceBetween(bb_input.g_TouchX(0),bb_input.g_TouchY(0),t_centerPos.m_x,t_centerPos.m_y)<=this.m_bg.p_height()*0.5f){
					t_hadInput=true;
				}
			}else{
				t_hadInput=this.m_bg.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
			}
		}
		return t_hadInput;
	}
	public final c_HelpButton m_HelpButton_new(c_Image t_img,int[] t_slices,float t_stdWidth,float t_stdHeight,float t_padding,int[] t_bgColor,int[] t_txtColor,boolean t_isRound){
		super.m_Node2d_new();
		p_setSize(t_stdWidth,t_stdHeight,true,true);
		this.m_stdWidth=t_stdWidth;
		this.m_stdHeight=t_stdHeight;
		this.m_bg=new c_NineSlice().m_NineSlice_new(t_img,t_slices,true);
		if(bb_std_lang.length(t_bgColor)==3){
			this.m_bg.p_setColor2(t_bgColor);
		}
		// The background is inset by the padding on every side and centred in the node.
		this.m_bg.p_setSize(p_width()-2.0f*t_padding,p_height()-2.0f*t_padding,true,true);
		this.m_bg.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild(this.m_bg);
		// Language ids below 7 draw a bold-font question-mark glyph; other languages use an image
		// at half the background height.
		if(bb_director.g_uiLanguageId<7){
			c_Label t_helpText=new c_Label().m_Label_new("?",bb_uigraphics.g_boldFont,1.0f,1,false,false,0.0f,0.0f,"");
			t_helpText.p_resizeBy2(this.m_bg.p_height()/t_helpText.p_height(),true,true);
			t_helpText.p_setPosition(this.m_bg.p_width()*0.53f,this.m_bg.p_height()*0.53f);
			this.m_bg.p_addChild(t_helpText);
			if(bb_std_lang.length(t_txtColor)==3){
				t_helpText.p_setColor2(t_txtColor);
			}
		}else{
			c_Sprite t_helpText2=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/question.png","",1,c_Image.m_DefaultFlags));
			t_helpText2.p_resizeBy2(this.m_bg.p_height()*0.5f/t_helpText2.p_height(),true,true);
			t_helpText2.p_setPosition(this.m_bg.p_width()*0.5f,this.m_bg.p_height()*0.5f);
			this.m_bg.p_addChild(t_helpText2);
			if(bb_std_lang.length(t_txtColor)==3){
				t_helpText2.p_setColor2(t_txtColor);
			}
		}
		this.m_pulseTimer=new c_TimerAction().m_TimerAction_new(10000,0,this,true);
		p_addAction(this.m_pulseTimer);
		// The scale action is created once and reinitialised on each pulse; the hasAction check
		// keeps it from being added twice.
		this.m_pulseAction=new c_ScaleAction().m_ScaleAction_new(1.0f,250,null,0);
		return this;
	}
	public final c_HelpButton m_HelpButton_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node2d){
		if(t_action==this.m_pulseTimer && !this.m_isLocked){
			// This shrinks the button to a fifth of its standard height (for example, 100 to 20),
			// then the scale by 5 over 250 ms restores it to 100.
			p_resizeBy2(this.m_stdHeight*0.2f/p_height(),true,true);
			this.m_pulseAction.p_init4(5.0f,250,null,23);
			if(!p_hasAction(this.m_pulseAction)){
				p_addAction(this.m_pulseAction);
			}
		}
	}
}
