package com.valritor.wordtower;

/**
 * Layer over a part of the screen that shows the tutorial hand; the hand is half the layer high.
 */
class c_TutorialLayer extends c_Node2d{
	c_Hand m_hand=null;
	public final c_TutorialLayer m_TutorialLayer_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,false,false);
		m_hand=new c_Hand().m_Hand_new(.5f*t_height,0,this);
		m_hand.p_visible2(false);
		p_addChild(m_hand);
		return this;
	}
	public final void p_doTapAt(float t_x,float t_y,boolean t_repeatedly){
		m_hand.p_doTapAt(t_x,t_y,t_repeatedly);
	}
	public final void p_hideHand(){
		m_hand.p_removeAllActions();
		m_hand.p_visible2(false);
	}
}
