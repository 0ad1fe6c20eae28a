/*
 * Loads the puzzle photo into a child sprite scaled to fit the area. As an input receiver, a tap
 * on the photo opens a larger copy through the scene, and all input is held until that copy is
 * closed.
 */
package com.valritor.wordtower;

// Shows the photo of a photo puzzle; a tap shows it large until the next tap.
class c_PictureArea extends c_Node2d implements c_IUserInputReceiver{
	c_PuzzleScene m_scene=null;
	c_Image m_image=null;
	c_Sprite m_photo=null;
	c_Sprite m_zoomed=null;
	public final c_PictureArea m_PictureArea_new(float t_width,float t_height,c_PuzzleScene t_scene){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_scene=t_scene;
		return this;
	}
	public final void p_setPhoto(c_PuzzleData t_puzzleData){
		m_image=bb_graphics.g_LoadImage(t_puzzleData.m_photoPath,1,c_Image.m_DefaultFlags);
		if(m_image==null){
			bb_std_lang.print("ERROR: cannot load "+t_puzzleData.m_photoPath);
			return;
		}
		m_photo=new c_Sprite().m_Sprite_new(m_image);
		// Keeps the aspect ratio within 95% of the area. An area of 400 by 300 with an image of
		// 800 by 400 gives min(.475, .7125), so the photo is 380 by 190.
		m_photo.p_resizeBy2(bb_math.g_Min2(p_width()*.95f/m_photo.p_width(),p_height()*.95f/m_photo.p_height()),true,true);
		m_photo.p_setPosition(p_width()*.5f,p_height()*.5f);
		p_addChild(m_photo);
	}
	public final boolean p_receiveInput(){
		if(m_zoomed!=null){
			// Key 27 or the back action also closes the large copy, and input is consumed while
			// zoomed even without a tap.
			if(bb_input.g_TouchHit(0)!=0 || bb_input.g_KeyHit(27)!=0 || bb_director.g_activity.p_isBackPressed(false)){
				m_scene.p_showZoomedClue(m_zoomed,false);
				m_zoomed=null;
			}
			return true;
		}
		if(m_photo!=null && bb_input.g_TouchHit(0)!=0 && m_photo.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			m_zoomed=new c_Sprite().m_Sprite_new(m_image);
			// Fits within 95% of the scene width and 80% of its safe height, centred in the safe
			// area.
			m_zoomed.p_resizeBy2(bb_math.g_Min2(m_scene.p_width()*.95f/m_zoomed.p_width(),m_scene.p_safeHeight()*.8f/m_zoomed.p_height()),true,true);
			m_zoomed.p_setPosition(m_scene.p_width()*.5f,m_scene.p_safeTopY()+m_scene.p_safeHeight()*.5f);
			m_scene.p_showZoomedClue(m_zoomed,true);
			return true;
		}
		return false;
	}
	// The photo is not pooled: dropping it frees it.
	public final void p_onDestroy(){
		m_image=null;
	}
}
