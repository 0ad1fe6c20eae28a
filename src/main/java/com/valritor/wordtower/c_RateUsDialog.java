/*
 * A popup showing a rating invitation above two stacked buttons, rate at index 0 and close at
 * index 1. The text depends on g_ratingInvitationMode, and any non-zero mode also replaces the
 * header. Input goes to the parent first. A touch on a button plays a sound, hides the dialog and
 * passes the button index to the callback.
 */
package com.valritor.wordtower;

class c_RateUsDialog extends c_Popup
{
	c_Label m_helpLabel;
	c_RoundedButton[] m_buttons;
	
	public c_RateUsDialog()
	{
		super();
		
		m_helpLabel = null;
		m_buttons = new c_RoundedButton[2];
	}
	
	public final c_RateUsDialog m_RateUsDialog_new(float _width, float _height, String _headerTxt, c_IDialogCallback _callback)
	{
		super.m_Popup_new(_width, _height, _headerTxt, _callback);
		
		// The text scale makes the font height about 3.5% of the device height, times the font
		// height multiplier.
		float txtScale = bb_app.g_DeviceHeight() * 0.035f * bb_manager_text.g_FONT_HEIGHT_MULTIPLIER / bb_.g_thinFont.p_GetFontHeight();
		String helpText = c_UIText.m_rateInvitationStart[bb_director.g_uiLanguageId];
		
		if (bb_.g_ratingInvitationMode == 0) {
			helpText += c_UIText.m_rateInvitationWithCoins[bb_director.g_uiLanguageId];
		} else {
			helpText += c_UIText.m_rateInvitationFree[bb_director.g_uiLanguageId];
			
			m_headerLabel.p_setText2(c_UIText.m_rate[bb_director.g_uiLanguageId], "");
		}
		
		m_helpLabel = new c_Label().m_Label_new(helpText, bb_.g_thinFont, txtScale, 2, false, false, 0.9f * _width, 0, "");
		m_helpLabel.p_setPosition(_width * 0.5f, _height * 0.4f);
		m_helpLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
		this.p_addChild(m_helpLabel);
		
		// Vertical button centres as fractions of the dialog height, in the same order as txt and
		// color.
		float[] h = new float[] { 0.69f, 0.85f };
		
		String[] txt = new String[] {
			c_UIText.m_rate[bb_director.g_uiLanguageId],
			c_UIText.m_close[bb_director.g_uiLanguageId]
		};
		
		int[][] color = new int[][] {
			c_ImageManager.m_COLOR_D_RED,
			c_UIGraphics.m_COLOR_GREY_192
		};
		
		for (int i = 0; i < m_buttons.length; i++) {
			m_buttons[i] = new c_RoundedButton().m_RoundedButton_new(100, 25,
					txt[i], bb_.g_thinFont,
					bb_std_lang.emptyIntArray, color[i], bb_std_lang.emptyIntArray, 0.2f);
			
			// The smaller of two factors wins, so a button is never taller than 5.5% of the device
			// height nor wider than 80% of the dialog.
			m_buttons[i].p_resizeBy2(bb_math.g_Min2(
					bb_app.g_DeviceHeight()*0.055f / m_buttons[i].p_height(),
					0.8f * _width / m_buttons[i].p_width()), true, true);
			m_buttons[i].p_setPosition(0.5f * _width, h[i] * _height);
			this.p_addChild(m_buttons[i]);
		}
		
		return this;
	}
	public final c_RateUsDialog m_RateUsDialog_new2()
	{
		super.m_Popup_new2();
		return this;
	}
	
	@Override
	public final boolean p_receiveInput()
	{
		// True from the parent means it already used the input, so this method returns true
		// without checking the buttons.
		if (!super.p_receiveInput()) {
			if (bb_input.g_TouchHit(0) != 0) {
				for (int i = 0; i < m_buttons.length; i++) {
					if (m_buttons[i].p_containsPoint(bb_input.g_TouchX(0), bb_input.g_TouchY(0))) {
						bb_director.g_soundManager.p_playSound(0, -1, 1.0f);
						
						// The dialog is hidden before the callback, so the callback may show
						// another popup.
						this.p_show(false);
						
						m_callback.p_onButtonPressed(this, i);
						
						// Exit immediately:
						return true;
					}
				}
			}
		} else {
			return true;
		}
		
		return false;
	}
	
}
