/*
 * Nine-slice box in a colour, made from the pooled rounded-square image, with corners scaled so
 * the first slice spans t_radius units.
 */
package com.valritor.wordtower;

class c_RoundedRectangle extends c_NineSlice{
	public final c_RoundedRectangle m_RoundedRectangle_new(float t_width,float t_height,float t_radius,int[] t_color,boolean t_unused){
		super.m_NineSlice_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true);
		m_cornerScale=t_radius/(float)m_slices[0];
		p_setSize(t_width,t_height,false,false);
		p_setColor2(t_color);
		return this;
	}
}
