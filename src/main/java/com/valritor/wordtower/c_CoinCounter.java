/*
 * Coin icon with a "+" over it and a balance number to its right, for one currency. The node's
 * width follows the number's width on each update. A tap on it asks the active scene, if it
 * implements c_ICoinCounterCallback, to open the purchase dialog for that currency.
 */
package com.valritor.wordtower;

class c_CoinCounter extends c_Node2d implements c_IUserInputReceiver
{
	
	c_Label m_counter=null;
	
	int m__value=0;
	
	c_Sprite m_coin=null;

	/**
	 * The width is the coin width plus a 2% gap plus the label width, keeping the touch area
	 * matched to the text; it needs m_coin and m_counter to exist.
	 */
	public final void p_value(int t_s){
		m_counter.p_setText2(String.valueOf(t_s),"");
		m__value=t_s;
		p_setSize(m_coin.p_width()*1.02f+ m_counter.p_width(), p_height(), false, false);
	}
	
	public final int p_value2(){
		return m__value;
	}	
	
	int m_currencyId=0;
	
	public final c_CoinCounter m_CoinCounter_new(float t_height,int t_currencyId){
		super.m_Node2d_new();
		// The width starts at 1 until p_value(0) at the end sets it from the content.
		this.p_setSize(1, t_height, true, true);
		
		this.m_currencyId=t_currencyId;
		
		m_coin=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		// The coin is 80% of the counter height, anchored on the left and centred vertically.
		m_coin.p_resizeBy2(.8f*t_height/m_coin.p_height(), true,true);
		m_coin.p_setAnchorPoint(0, .5f);
		m_coin.p_setPosition(0,.5f*t_height);
		
		//Tint the coin with the currency's colour
		m_coin.p_setColor2(c_ImageManager.m_CURRENCY_COLOR[t_currencyId]);
		this.p_addChild(m_coin);
		
		
		m_counter=new c_Label().m_Label_new("",bb_.g_thinFont,1,1,false,false,0,0,"");
		m_counter.p_resizeBy2(.8f*t_height/m_counter.p_height(), true,true);
		m_counter.p_setAnchorPoint(0, .5f);
		
		this.m_counter.p_setPosition(m_coin.p_width()*1.02f,.54f*t_height);
		
		if(c_ImageManager.m_isNightMode)
		{
			m_counter.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else
		{
			m_counter.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
		}
		
		this.p_addChild(m_counter);
		
		
		c_Label t_plus=new c_Label().m_Label_new("+",bb_uigraphics.g_boldFont,1,1,false,false,0,0,"");
		t_plus.p_resizeBy2(m_coin.p_width()*.95f/t_plus.p_width(), true, true);
		// The "+" is sized to 95% of the coin width and added as the coin's child, so it moves
		// with the coin.
		t_plus.p_setPosition(m_coin.p_width()*.5f,m_coin.p_height()*.54f);
		
		m_coin.p_addChild(t_plus);
		
		// This must run after both children exist, since it measures them.
		this.p_value(0);
		
		return this;
	}
	
	public final c_CoinCounter m_CoinCounter_new2(){
		super.m_Node2d_new();
		return this;
	}
	
	public final boolean p_receiveInput(){
		boolean t_gotTouch=false;
		
		if(bb_input.g_TouchHit(0)!=0)
		{
			if(this.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0)))
			{
				if(bb_director.g_activeScene!=null)
				{
					c_ICoinCounterCallback t_scene=bb_std_lang.as(c_ICoinCounterCallback.class,bb_director.g_activeScene);
					
					if(t_scene!=null)
					{
						t_scene.p_showPurchaseDialog(m_currencyId);
					}
				}
				
				// A tap inside is consumed even when no scene handles it.
				t_gotTouch=true;
			}
			
		}
		
		return t_gotTouch;

	}
	
}
