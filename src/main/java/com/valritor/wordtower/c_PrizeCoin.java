/*
 * Draws a prize coin that fills the node in the coin or token colour when focused, or shrinks to
 * 70% and turns grey otherwise.
 */
package com.valritor.wordtower;

class c_PrizeCoin extends c_Node2d{
	int m_currencyId=0;
	int m_value=0;
	c_Sprite m_coin=null;
	public final void p_setFocus(boolean on){
		if(on){
			m_coin.p_setSize(p_width(),p_height(),true,true);
			// Currency 0 gets the coin colour; every other id gets the token colour.
			if(m_currencyId==0){
				m_coin.p_setColor2(c_ImageManager.m_COIN_COLOR);
			}else{
				m_coin.p_setColor2(c_ImageManager.m_TOKEN_COLOR);
			}
		}else{
			m_coin.p_setSize(p_width()*0.7F,p_height()*0.7F,true,true);
			m_coin.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
		}
	}
}
