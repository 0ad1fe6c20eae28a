package com.valritor.wordtower;

import java.util.HashMap;

/**
 * Loads each image once (paths under the game's data) and hands out the same c_Image after.
 */
class c_ImagePool{
	HashMap<String,c_Image> m_images=new HashMap<String,c_Image>();
	public final c_ImagePool m_ImagePool_new(){
		return this;
	}
	public final c_Image p_getCached(String t_path,String t_unused,int t_frames,int t_flags){
		c_Image t_image=m_images.get(t_path);
		if(t_image==null){
			t_image=bb_graphics.g_LoadImage(t_path,t_frames,t_flags);
			if(t_image==null){
				bb_std_lang.print("Cannot load image "+t_path);
			}else{
				m_images.put(t_path,t_image);
			}
		}
		return t_image;
	}
}
