/*
 * Node that draws its image scaled into its rectangle. Its size starts as the image's size, and a
 * null image draws nothing.
 */
package com.valritor.wordtower;

/**
 * Draws its image stretched to its size; m_mirrorX turns it upside down.
 */
class c_Sprite extends c_Node2d{
	c_Image m_image=null;
	boolean m_mirrorX=false;
	public final c_Sprite m_Sprite_new(c_Image t_image){
		super.m_Node2d_new();
		m_image=t_image;
		if(t_image!=null){
			p_setSize((float)t_image.p_Width(),(float)t_image.p_Height(),false,false);
		}
		return this;
	}
	public final c_Sprite m_Sprite_new3(){
		super.m_Node2d_new();
		return this;
	}
	public void p_draw(){
		if(m_image==null){
			return;
		}
		int t_iw=m_image.p_Width();
		int t_ih=m_image.p_Height();
		bb_graphics.g_PushMatrix();
		if(m_mirrorX){
			// Moving down by the height and then scaling y by a negative factor flips the image
			// inside the same box.
			bb_graphics.g_Translate(0,m_h);
			bb_graphics.g_Scale(m_w/(float)t_iw,-m_h/(float)t_ih);
		}else{
			bb_graphics.g_Scale(m_w/(float)t_iw,m_h/(float)t_ih);
		}
		bb_graphics.g_DrawImageRect(m_image,0,0,0,0,t_iw,t_ih,0);
		bb_graphics.g_PopMatrix();
	}
}
