package com.valritor.wordtower;

/**
 * Opaque band in the background colour (white when none is given) that hides what scrolls under
 * it, at the top or the bottom of a scene.
 */
class c_Shield extends c_Sprite{
	public final c_Shield m_Shield_new(float t_width,float t_height,boolean t_isTop,int[] t_color){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		p_setSize(t_width,t_height,false,false);
		p_setColor2(t_color);
		return this;
	}
}
