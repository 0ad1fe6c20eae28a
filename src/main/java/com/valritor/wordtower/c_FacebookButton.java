/*
 * Builds a horizontal button from a square Facebook logo on the left and two labels beside it: an
 * action text and the Facebook wordmark, on either side of a line at 40% of the height. The
 * constructor sizes every part from the button height and then widens the node to the rightmost
 * label. p_updateColors2 and p_actionText can be called again later to recolor the button or
 * change its action text.
 */
package com.valritor.wordtower;

class c_FacebookButton extends c_Node2d {
	c_FacebookLogo m_fbLogo = null;
	c_Label m_actionLabel = null;
	c_Sprite m_facebookLabel = null;
	public final void p_updateColors2(boolean t_forDarkBackground) {
		if (t_forDarkBackground) {
			this.m_facebookLabel.p_clearColor();
			this.m_actionLabel.p_clearColor();
		} else {
			this.m_facebookLabel.p_setColor2(c_FacebookLogo.m_COLOR_FACEBOOK_BLUE);
			this.m_actionLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		}
		this.m_fbLogo.p_updateColors2(t_forDarkBackground);
	}
	public final void p_actionText(String t_text) {
		this.m_actionLabel.p_setText2(t_text, "");
		// Scales by the smaller of two factors: one makes the label half the button height, the
		// other makes it as wide as the wordmark. For example, with height 100, a label 40 tall
		// and 200 wide, and a wordmark 150 wide, min(1.25, 0.75) gives 0.75, so the width limit
		// wins.
		this.m_actionLabel.p_resizeBy2(bb_math.g_Min2(this.p_height() * 0.5f / this.m_actionLabel.p_height(), this.m_facebookLabel.p_width() / this.m_actionLabel.p_width()), true, true);
	}
	public final c_FacebookButton m_FacebookButton_new(float t_btnHeight, boolean t_forDarkBackground, String t_actionLabelText) {
		super.m_Node2d_new();
		// The width of 1 is replaced at the end, once the labels are placed; only the height
		// drives the sizing below.
		this.p_setSize(1.0f, t_btnHeight, true, true);
		this.m_fbLogo = (new c_FacebookLogo()).m_FacebookLogo_new(t_forDarkBackground);
		this.m_fbLogo.p_setSize(t_btnHeight, t_btnHeight, true, true);
		this.m_fbLogo.p_setAnchorPoint(0.0f, 0.0f);
		this.p_addChild(this.m_fbLogo);
		this.m_actionLabel = (new c_Label()).m_Label_new("", bb_uigraphics.g_smallFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		this.m_facebookLabel = (new c_Sprite()).m_Sprite_new((bb_director.g_imagePool.p_getCached("facebook_logo_text_white.png", "", 1, c_Image.m_DefaultFlags)));
		this.m_actionLabel.p_resizeBy2(this.p_height() * 0.5f / this.m_actionLabel.p_height(), true, true);
		this.m_facebookLabel.p_resizeBy2(this.p_height() * 0.55f / this.m_facebookLabel.p_height(), true, true);
		this.m_actionLabel.p_setAnchorPoint(0.0f, 1.0f);
		this.m_facebookLabel.p_setAnchorPoint(0.0f, 0.0f);
		// The action label starts a fifth of a logo width to the right of the logo, and the
		// wordmark reuses that left edge.
		this.m_actionLabel.p_setPosition(this.m_fbLogo.p_right() + this.m_fbLogo.p_width() * 0.2f, this.p_height() * 0.4f);
		this.m_facebookLabel.p_setPosition(this.m_actionLabel.p_left(), this.p_height() * 0.4f);
		this.p_addChild(this.m_actionLabel);
		this.p_addChild(this.m_facebookLabel);
		// Widens the node to whichever label reaches farther right, keeping the height.
		this.p_setSize(bb_math.g_Max2(this.m_actionLabel.p_right(), this.m_facebookLabel.p_right()), this.p_height(), false, false);
		this.p_updateColors2(t_forDarkBackground);
		// Runs after the layout so the text is scaled against the final height and the wordmark
		// width.
		this.p_actionText(t_actionLabelText);
		return this;
	}
	public final c_FacebookButton m_FacebookButton_new2() {
		super.m_Node2d_new();
		return this;
	}
}
