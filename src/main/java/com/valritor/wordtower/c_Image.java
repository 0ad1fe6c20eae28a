/*
 * An image over a surface that is split into equal frames.
 */
package com.valritor.wordtower;

class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	// frames lie side by side in the surface
	public final c_Image m_Image_new(gxtkSurface t_surface,int t_frames){
		m_surface=t_surface;
		// This is integer division; for example, a 100-pixel surface with 3 frames gives frames 33
		// pixels wide.
		m_width=t_surface.Width()/t_frames;
		m_height=t_surface.Height();
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
}
