package com.valritor.wordtower;

/**
 * Rounded button: corner radius radiusRatio times the height, label at 55% of the height.
 */
class c_RoundedButton extends c_NineSliceButton{
	public final c_RoundedButton m_RoundedButton_new(float t_width,float t_height,String t_text,c_BitmapFont t_font,int[] t_txtColor,int[] t_color,int[] t_unused,float t_radiusRatio){
		super.m_NineSliceButton_new(t_text,t_font,t_txtColor,t_color,bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true,.55f);
		m_cornerScale=t_radiusRatio*t_height/(float)m_slices[0];
		p_setSize(t_width,t_height,false,false);
		return this;
	}
}
