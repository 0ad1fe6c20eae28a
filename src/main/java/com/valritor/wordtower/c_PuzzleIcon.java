/*
 * Builds a round 100x100 button for one puzzle, and its look follows the puzzle's progress status.
 * It is grey when the level is locked or the puzzle is solved, with the shade picked by night
 * mode. It is purple with the token count for status 0, and green with a play image for status 1.
 * The background sprite holds a content node that carries the label or image, so the spinner can
 * hide the content while the background stays. For the two colored states, animate starts a
 * one-second tint toward a lighter color, and onActionComplete keeps reversing it, giving a pulse
 * with no end condition in this class.
 */
package com.valritor.wordtower;

class c_PuzzleIcon extends c_Node2d implements c_IActionCallback
{
	//{{{ INSTANCE INTERFACE (ЭКЗЕМПЛЯРНОЕ ОПИСАНИЕ)
	
	c_PuzzleConfig m_puzzleConfig;
	/**
	 * Status 0, 1 or 2 as read from the progress manager. A locked level is forced to 0, but it
	 * gets no token label because the locked branch is tested first.
	 */
	int m_status;
	
	c_Sprite m_bg;
	c_Node2d m_content;

	/**
	 * Main and lighter RGB triples for the pulse; they are set only for status 0 and status 1
	 * icons and stay empty otherwise.
	 */
	int[] m_color;
	int[] m_altColor;
	
	c_Label m_tokenLabel;
	c_TintAction m_tintAction;
	/**
	 * True while the running tint heads toward m_altColor; it is flipped on each completion to
	 * choose the next direction.
	 */
	boolean m_tintToAlt;
	
	c_Spinner m_spinner;
	
	public c_PuzzleIcon()
	{
		m_puzzleConfig = null;
		m_status = 0;
		
		m_bg = null;
		m_content = null;
		m_color = bb_std_lang.emptyIntArray;
		m_altColor = bb_std_lang.emptyIntArray;
		m_tokenLabel = null;
		m_tintAction = null;
		m_tintToAlt = false;
		
		m_spinner = null;
	}
	
	@Override
	public final void p_onActionComplete(c_Action _action, c_Node2d _node2d)
	{
		// The flag is flipped before choosing the direction. After the first tint (main to alt)
		// completes, it becomes false, so the next tint runs alt to main. The same action object
		// is re-initialised and re-added each time, so an icon never holds more than one tint
		// instance.
		m_tintToAlt = !m_tintToAlt;
		if (m_tintToAlt) {
			m_tintAction.p_init9(m_color, m_altColor, 1.0f, this);
		} else {
			m_tintAction.p_init9(m_altColor, m_color, 1.0f, this);
		}
		
		m_bg.p_addAction(m_tintAction);
	}
	
	public final void p_animate()
	{
		
		// The existing action is reused so repeated calls don't pile up instances. A restart
		// always goes main to alt, and the flag is set to match.
		if (m_tintAction != null) {
			m_tintAction.p_init9(m_color, m_altColor, 1.0f, this);
		} else {
			m_tintAction = new c_TintAction().m_TintAction_new(m_color, m_altColor, 1.0f, this);
		}
		
		m_tintToAlt = true;
		// Without this check, calling animate while a pulse runs would add the same action to the
		// sprite a second time.
		if (!m_bg.p_hasAction(m_tintAction)) {
			m_bg.p_addAction(m_tintAction);
		}
		
	}
	
	public final c_PuzzleIcon m_PuzzleIcon_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	
	public final c_PuzzleIcon m_PuzzleIcon_new(c_PuzzleConfig _puzzleConfig, boolean _isLevelLocked)
	{
		super.m_Node2d_new();
		
		p_setSize(100, 100, true, true);
		
		m_puzzleConfig = _puzzleConfig;
		
		if (_isLevelLocked) {
			m_status = 0;
		} else {
			m_status = c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(_puzzleConfig.m_id));
		}
		
		m_bg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png", "", 1, c_Image.m_DefaultFlags));
		
		// The background is scaled to 90% of the icon height. For example, an image 256 high gives
		// a factor of 90/256, about 0.35.
		m_bg.p_resizeBy2(0.9f*this.p_height() / m_bg.p_height(), true, true);
		m_bg.p_setPosition(this.p_width()*0.5f, this.p_height()*0.5f);
		this.p_addChild(m_bg);
		
		m_content = new c_Node2d().m_Node2d_new();
		
		// The content node is sized to the background and centred in it, so the label and play
		// image below are placed in its local coordinates.
		m_content.p_setSize(m_bg.p_width(), m_bg.p_height(), true, true);
		m_content.p_setPosition(m_bg.p_width()*0.5f, m_bg.p_height()*0.5f);
		m_bg.p_addChild(m_content);
		
		if (_isLevelLocked) {
			
			if (c_ImageManager.m_isNightMode) {
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
			} else {
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_248);
			}
			
		} else if (m_status == 0) {
			// Not started yet: show the token count
			m_color = c_ImageManager.m_COLOR_D_PURPLE;
			// The lighter color raises each channel by 50 and clamps it, so for example 230
			// becomes 255 and 40 becomes 90.
			m_bg.p_setColor2(m_color);
			
			// Special color, only slightly lighter than main:
			m_altColor = new int[] {
				bb_math.g_Clamp(m_color[0] + 50, 0, 255),
				bb_math.g_Clamp(m_color[1] + 50, 0, 255),
				bb_math.g_Clamp(m_color[2] + 50, 0, 255)
			};

			m_tokenLabel = new c_Label().m_Label_new(String.valueOf(_puzzleConfig.m_tokens), bb_uigraphics.g_boldFont,
					1, 1, false, false,
					0, 0, "");
			// The label is scaled so its height is 70% of the content height.
			m_tokenLabel.p_resizeBy2(0.7f*m_content.p_height() / m_tokenLabel.p_height(), true, true);
			m_tokenLabel.p_setPosition(m_content.p_width()*0.5f, m_content.p_height()*0.5f);
			m_content.p_addChild(m_tokenLabel);
			
		} else if (m_status == 1) {
			// In progress: show the play icon
			m_color = c_ImageManager.m_COLOR_D_GREEN;
			m_bg.p_setColor2(m_color);

			// Special color, only slightly lighter than main:
			m_altColor = new int[] {
				bb_math.g_Clamp(m_color[0] + 50, 0, 255),
				bb_math.g_Clamp(m_color[1] + 50, 0, 255),
				bb_math.g_Clamp(m_color[2] + 50, 0, 255)
			};
			
			c_Sprite play = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/play_icon.png", "", 1, c_Image.m_DefaultFlags));
			play.p_resizeBy2(0.5f*m_content.p_height() / play.p_height(), true, true);
			// The play image sits slightly right of centre, at 0.55 of the width.
			play.p_setPosition(m_content.p_width() * 0.55f, m_content.p_height() * 0.5f);
			m_content.p_addChild(play);
		} else if (m_status == 2) {
			// Solved
			if (c_ImageManager.m_isNightMode) {
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
			} else {
				m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
			}
		}
		
		return this;
	}
	
	public final void p_showSpinner(boolean _on)
	{
		if (_on) {
			if (m_spinner == null) {
				// The spinner is created on the first show and kept as a child of the background,
				// so later calls only toggle visibility.
				m_spinner = new c_Spinner().m_Spinner_new(m_bg.p_height() * 0.75f, -360);
				m_spinner.p_setPosition(m_bg.p_width()*0.5f, m_bg.p_height()*0.5f);
				m_bg.p_addChild(m_spinner);
			}
			
			m_spinner.p_visible2(true);
			m_content.p_visible2(false);
		} else {
			if (m_spinner != null) {
				m_spinner.p_visible2(false);
			}
			
			m_content.p_visible2(true);
		}
	}
	
	public final void p_updateTokenLabel()
	{
		// The token label only exists while the puzzle is not started yet:
		if (m_tokenLabel != null) {
			// This reads the config's current token count, so a value changed after construction,
			// for example by patchLevelsWith, is shown.
			m_tokenLabel.p_setText2(String.valueOf(m_puzzleConfig.m_tokens), "");
		}
	}
}
