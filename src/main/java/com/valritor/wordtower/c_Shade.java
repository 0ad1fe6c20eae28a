package com.valritor.wordtower;

/**
 * Dark half-transparent layer; the caller sizes it. p_show fades it in or out (or switches it at
 * once when made without fading).
 */
class c_Shade extends c_Sprite implements c_IActionCallback{
	boolean m_fades=false;
	c_FadeAction m_fade=null;
	public final c_Shade m_Shade_new(boolean t_fades){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags));
		m_fades=t_fades;
		p_setColor2(new int[]{0,0,0});
		p_setAlpha(.5f,false);
		return this;
	}
	public final void p_show(boolean t_on){
		if(m_fade!=null){
			p_removeAction(m_fade);
		}
		float t_alpha=t_on?.5f:0;
		if(!m_fades){
			p_setAlpha(t_alpha,false);
			p_visible2(t_on);
			return;
		}
		if(t_on && !p_visible()){
			p_setAlpha(0,false);
			p_visible2(true);
		}
		m_fade=new c_FadeAction().m_FadeAction_new(t_alpha,.25f,this);
		p_addAction(m_fade);
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		if(p_alpha()<=0){
			p_visible2(false);
		}
	}
}
