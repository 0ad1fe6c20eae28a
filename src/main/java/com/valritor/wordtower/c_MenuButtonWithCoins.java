/*
 * addLabel scales each label to a fraction of the button height and places it at a pixel x and a
 * height-fraction y. The coin count is right-aligned just left of the coin, and the big label
 * shrinks to fit before it.
 */
package com.valritor.wordtower;

/**
 * Purchase-list button: big text over small text on the left, the coin count and coin on the
 * right (the info text under them). Greyed while disabled.
 */
class c_MenuButtonWithCoins extends c_RoundedRectangle{
	int m_index=0;
	boolean m_isEnabled=true;
	int[] m_bgColor=null;
	c_Label m_smallLabel=null;
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new(int t_index,float t_w,float t_h,int[] t_bgColor,String t_bigText,String t_smallText,int t_coins,int[] t_coinColor,boolean t_unused,String t_unused2,String t_info){
		super.m_RoundedRectangle_new(t_w,t_h,.2f*t_h,t_bgColor,true);
		m_index=t_index;
		m_bgColor=t_bgColor;
		c_Sprite t_coin=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		t_coin.p_setSize(.5f*t_h,.5f*t_h,false,false);
		t_coin.p_setColor2(t_coinColor);
		t_coin.p_setAnchorPoint(1,.5f);
		// The coin's right edge sits 0.12 heights in from the right edge.
		t_coin.p_setPosition(t_w-.12f*t_h,.42f*t_h);
		p_addChild(t_coin);
		c_Label t_count=p_addLabel(String.valueOf(t_coins),bb_uigraphics.g_boldFont,.42f,1,t_coin.p_left()-.06f*t_h,.42f);
		if(t_info.length()>0){
			p_addLabel(t_info,bb_uigraphics.g_smallFont,.2f,1,t_w-.12f*t_h,.86f);
		}
		c_Label t_bigLabel=p_addLabel(t_bigText,bb_uigraphics.g_boldFont,.36f,0,.12f*t_h,.33f);
		m_smallLabel=p_addLabel(t_smallText,bb_uigraphics.g_smallFont,.26f,0,.12f*t_h,.74f);
		// Room runs from the left edge of the count to the big label, less two 0.12-height
		// margins. For h=100 and a count starting at 600, room is 576, and a 700-wide label scales
		// by 576/700.
		float t_room=t_count.p_left()-.24f*t_h;
		if(t_bigLabel.p_width()>t_room){
			t_bigLabel.p_resizeBy2(t_room/t_bigLabel.p_width(),false,false);
		}
		return this;
	}
	public final c_Label p_addLabel(String t_text,c_BitmapFont t_font,float t_height,float t_anchorX,float t_x,float t_y){
		c_Label t_label=new c_Label().m_Label_new(t_text,t_font,1,1,false,false,0,0,"");
		// The factor is the wanted height over the current one: h=100 with 0.36 gives a 36-px
		// label.
		t_label.p_resizeBy2(t_height*p_height()/t_label.p_height(),false,false);
		t_label.p_setAnchorPoint(t_anchorX,.5f);
		t_label.p_setPosition(t_x,t_y*p_height());
		p_addChild(t_label);
		return t_label;
	}
	public final void p_setEnabled(boolean t_on){
		m_isEnabled=t_on;
		// Disabled buttons turn grey, and enabling brings back the colour given at construction.
		p_setColor2(t_on?m_bgColor:c_UIGraphics.m_COLOR_GREY_192);
	}
}
