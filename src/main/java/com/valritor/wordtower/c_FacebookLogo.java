/*
 * Draws the Facebook logo as a white background sprite with a white letter sprite as its child,
 * tinting one of the two blue so the logo reads on either a dark or a light background.
 */
package com.valritor.wordtower;

class c_FacebookLogo extends c_Sprite {
	c_Sprite m_letter = null;
	/**
	 * Dark backgrounds keep the square untinted with a blue letter; light backgrounds swap the
	 * two.
	 */
	public final void p_updateColors2(boolean t_forDarkBackground) {
		if (t_forDarkBackground) {
			this.p_clearColor();
			this.m_letter.p_setColor2(c_FacebookLogo.m_COLOR_FACEBOOK_BLUE);
		} else {
			this.p_setColor2(c_FacebookLogo.m_COLOR_FACEBOOK_BLUE);
			this.m_letter.p_clearColor();
		}
	}
	public final c_FacebookLogo m_FacebookLogo_new(boolean t_forDarkBackground) {
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("facebook_logo_bg_white.png", "", 1, c_Image.m_DefaultFlags));
		this.m_letter = (new c_Sprite()).m_Sprite_new((bb_director.g_imagePool.p_getCached("facebook_logo_f_white.png", "", 1, c_Image.m_DefaultFlags)));
		this.m_letter.p_setAnchorPoint(0.0f, 0.0f);
		this.p_addChild(this.m_letter);
		this.p_updateColors2(t_forDarkBackground);
		return this;
	}
	public final c_FacebookLogo m_FacebookLogo_new2() {
		super.m_Sprite_new3();
		return this;
	}
	static int[] m_COLOR_FACEBOOK_BLUE;
}
