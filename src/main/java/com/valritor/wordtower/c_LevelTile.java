/*
 * Builds one tile of a level list: a background node holding a coloured circle with the level
 * picture or a lock, a numbered badge, and two rows of puzzle icons made from the puzzle manager's
 * configs for this level index. The constructor also picks which puzzle to highlight, lays the
 * level theme over the icons when the level is locked, and on the first level adds a tap tutorial.
 * Afterwards, p_processTouchAt starts an async puzzle load and remembers the tapped icon, so a
 * later p_removeSpinner call can clear that icon's spinner. p_updateTokenLabels refreshes the
 * token text of every icon.
 */
package com.valritor.wordtower;

class c_LevelTile extends c_Node2d
{
	int m_index;
	/**
	 * True when the progress manager reports status 0 for this level; locked tiles show a lock,
	 * overlay the theme and ignore taps.
	 */
	boolean m_isLocked;
	c_Node2d m_bg;
	/**
	 * Icons are kept in creation order, which is row-major, so icon i was built from puzzle config
	 * i.
	 */
	c_ArrayList11 m_puzzleIcons = new c_ArrayList11().m_ArrayList_new();
	/**
	 * Set only for unlocked levels, and only true when every icon has status 2.
	 */
	boolean m_isComplete;
	c_TutorialLayer m_tutorial;
	
	public final c_LevelTile m_LevelTile_new(int index,float width,float height,int[] bgColor, boolean isLeft)
	{
		super.m_Node2d_new();
		m_index = index;
		p_setSize(width, height, true, true);
		m_isLocked = (c_ProgressManager.m_getLevelStatus2(index) == 0);
				
		//Background
		m_bg = new c_Node2d().m_Node2d_new();
		// The background takes 90% of the tile height and is centred in the tile.
		m_bg.p_setSize(width,height * 0.90f, true, true);
		m_bg.p_setPosition(width * 0.5f, height * 0.5f);
		p_addChild(m_bg);
		
		//Bg for level thumb
		c_Sprite thumbBg = (new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached( "nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags)));
		thumbBg.p_setColor2(bgColor);
		thumbBg.p_setSize(m_bg.p_height() * 0.85f, m_bg.p_height() * 0.85f, true, true);
		// The circle is a square with sides 85% of the bg height, centred half a bg height in from
		// the left edge, or from the right edge when isLeft is false.
		if(isLeft) thumbBg.p_setPosition(m_bg.p_height() * 0.5f, m_bg.p_height() * 0.5f);
		else thumbBg.p_setPosition(width - m_bg.p_height() * 0.5f, m_bg.p_height() * 0.5f);
		m_bg.p_addChild(thumbBg);
		
		//Level thumb, or a lock if the level is locked
		c_Sprite thumb = null;
		if(m_isLocked){
			thumb = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached( "images/lock.png","",1,c_Image.m_DefaultFlags));
			thumb.p_setSize(thumbBg.p_width() * 0.35f, thumbBg.p_height() * 0.35f, true, true);
		}
		else{
			// Picture files cycle through 16 images: index 0 uses t1.png and index 17 uses t2.png.
			thumb = new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/t" + String.valueOf(index % 16 + 1) + ".png",1,c_Image.m_DefaultFlags));
			thumb.p_setSize(thumbBg.p_width() * 0.65f, thumbBg.p_height() * 0.65f, true, true);
		}
		thumb.p_setPosition(thumbBg.p_x(), thumbBg.p_y());
		m_bg.p_addChild(thumb);
		
		//Bg for level number
		c_Sprite numberBg = new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached( "nuts_circle_white_256.png","",1,c_Image.m_DefaultFlags));
		// Scales the badge so its height is 40% of the circle's height, then shifts it down and
		// right of the circle's centre by 30% of the circle's size.
		numberBg.p_resizeBy2(thumbBg.p_height() * 0.4f / numberBg.p_height(), true, true);
		numberBg.p_setPosition(thumbBg.p_x() + thumbBg.p_width() * 0.3f, thumbBg.p_y() + thumbBg.p_height() * 0.3f);
		numberBg.p_setColor2(bgColor);
		m_bg.p_addChild2(numberBg,-1);
		
		//Level number
		c_Label numberLbl = new c_Label().m_Label_new(String.valueOf(index + 1), bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0, 0, "");
		// The label shows the 1-based level number and is scaled to half the badge height.
		numberLbl.p_resizeBy2(numberBg.p_height() * 0.5f / numberLbl.p_height(), true, true);
		numberLbl.p_setPosition(numberBg.p_x() + numberBg.p_width() * 0.08f, numberBg.p_y() + numberBg.p_height() * 0.08f);
		m_bg.p_addChild(numberLbl);
		
		//Puzzle icons
		c_ArrayList2 puzzleConfigs = bb_.g_puzzleManager.p_getPuzzlesForLevel(index);
		// A level with a null or empty config list gets no icons, no suggestion and no tutorial,
		// and m_isComplete stays false.
		if(puzzleConfigs != null && puzzleConfigs.p_Size() != 0){
			
			//Container for puzzle icons
			c_Node2d iconContainer = new c_Node2d().m_Node2d_new();
			float contHeight = m_bg.p_height() * 0.95f;
			// Icons are later sized to half the container height, so for square icons, 6 puzzles
			// and contHeight 100, three 50-wide columns span 150, which matches 100 * 0.5 * 3.
			float contWidth = contHeight * 0.5f * ((float)puzzleConfigs.p_Size() * 0.5f);
			iconContainer.p_setSize(contWidth, contHeight, true, true);
			if(isLeft){
				// When the thumb is on the left, the container is anchored at its right edge so
				// the icons sit against the far side, with a margin of 15% of the bg height.
				iconContainer.p_setAnchorPoint(1.0f,0.5f);
				iconContainer.p_setPosition(m_bg.p_width() - m_bg.p_height() * 0.15f, m_bg.p_height() * 0.5f);
			}
			else{
				iconContainer.p_setAnchorPoint(0.0f,0.5f);
				iconContainer.p_setPosition(m_bg.p_height() * 0.15f, m_bg.p_height() * 0.5f);
			}
			m_bg.p_addChild(iconContainer);
			
			//Add the puzzle icons in two rows
			for(int row = 0; row < 2; row ++){
				for(int col = 0; col < (float)puzzleConfigs.p_Size() * 0.5f; col ++){
	
					// The running icon count is the config index, so row 0 takes the first half of
					// the configs and row 1 the rest.
					c_PuzzleIcon puzzleIcon = new c_PuzzleIcon().m_PuzzleIcon_new(puzzleConfigs.p_Get2(m_puzzleIcons.p_Size()), m_isLocked);
					puzzleIcon.p_resizeBy2(iconContainer.p_height() * 0.5f / puzzleIcon.p_height(), true, true);
					puzzleIcon.p_setAnchorPoint(0.0f, 0.0f);
					// With a 0,0 anchor, each icon is offset from the container's top-left by its
					// column times icon width and its row times icon height.
					puzzleIcon.p_setPosition((float)col * puzzleIcon.p_width(), (float)row * puzzleIcon.p_height());
					iconContainer.p_addChild(puzzleIcon);
					m_puzzleIcons.p_Add12(puzzleIcon);
				}
			}
			
			//Choose next puzzle to play
			c_PuzzleIcon suggestedIcon = null;
			boolean isFinalSuggestion = false;
			if(!m_isLocked){
				m_isComplete = true;
				c_IEnumerator3 iter = m_puzzleIcons.p_ObjectEnumerator();
				// The loop keeps going after a final suggestion so that every icon is still
				// checked for completeness.
				while(iter.p_HasNext()){
					c_PuzzleIcon icon = iter.p_NextObject();
					if(icon.m_status != 2) m_isComplete = false;
					if(!isFinalSuggestion){
						
						//Take the first puzzle with status 1, otherwise the status 0 puzzle with the fewest tokens
						if(icon.m_status == 1){
							// A status 1 icon wins at once and stops any further picks.
							suggestedIcon = icon; isFinalSuggestion = true;
						}
						else if(icon.m_status == 0 && (suggestedIcon == null || icon.m_puzzleConfig.m_tokens < suggestedIcon.m_puzzleConfig.m_tokens)){
							// Strict less-than keeps the earliest of equal token counts; tokens 5,
							// 3, 3 pick the second icon.
							suggestedIcon = icon;
						}
					}
				}
			}
			
			//Locked level - display the theme name
			else{
				c_LevelConfig levelConfig = bb_.g_puzzleManager.p_getLevelConfig(index);
				String theme = bb_utilities.g_capitalize(levelConfig.m_theme.trim());
				if(theme.length() != 0){
				
					//Bg for theme
					c_NineSlice themeBg = new c_NineSlice().m_NineSlice_new(bb_director.g_imagePool.p_getCached( "images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true);
					themeBg.p_setSize(iconContainer.p_width() - iconContainer.p_height() * 0.3f, iconContainer.p_height() * 0.7f, true, true);
					themeBg.p_setPosition(iconContainer.p_width() * 0.5f, iconContainer.p_height() * 0.5f);
					iconContainer.p_addChild(themeBg);
					
					//Theme label, shrunk until it fits its bg
					c_Label themeLabel = new c_Label().m_Label_new(theme, bb_uigraphics.g_smallFont, iconContainer.p_height() * 0.3f / bb_uigraphics.g_smallFont.p_GetFontHeight(), 2, false, false, iconContainer.p_width() * 0.75f, 0.0f, "");
					// Each pass cuts the font scale by 5% and sets the text again so the label's
					// size is recomputed, until it fits within 95% of the bg both ways.
					while(themeLabel.p_width() > themeBg.p_width() * 0.95f || themeLabel.p_height() > themeBg.p_height() * 0.95f){
						themeLabel.p_setFontScale2(themeLabel.p_getFontScaleY() * 0.95f);
						themeLabel.p_setText2(theme, "");
					}
					themeLabel.p_setPosition(iconContainer.p_width() * 0.5f, iconContainer.p_height() * 0.5f);
					iconContainer.p_addChild(themeLabel);
				
					//Transparency for day & night
					if(c_ImageManager.m_isNightMode){
						themeBg.p_setColor2(c_UIGraphics.m_COLOR_GREY_48);
						themeBg.p_setAlpha(0.5f, true);
						themeLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
					}
					else{
						themeBg.p_setAlpha(0.75f, true);
						themeLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_160);
					}
				}
			}
			
			//Animate the next suggested puzzle
			if(!m_isComplete && !m_isLocked){
				suggestedIcon.p_animate();
				
				//If this is the first level and fewer than three puzzles have been solved, add tutorial instructions
				if(index == 0 && bb_.g_puzzleManager.p_getSolvedCount(index, null) < 3){
					// The tile's z order is raised to 1 while it carries the tutorial.
					this.p_setZOrder(1);
					m_tutorial = new c_TutorialLayer().m_TutorialLayer_new( iconContainer.p_width(), iconContainer.p_height() );
					m_tutorial.p_setAnchorPoint(0.0f,0.0f);
					iconContainer.p_addChild(m_tutorial);
					// The tutorial tap is aimed at the centre of the suggested icon, which was
					// animated just above.
					m_tutorial.p_doTapAt(suggestedIcon.p_centerX(), suggestedIcon.p_centerY(),true);
				}
			}
		}
		return this;
	}
	public final c_LevelTile m_LevelTile_new2()
	{
		super.m_Node2d_new();
		return this;
	}
	
	//Icon whose puzzle is currently loading
	c_PuzzleIcon m_pendingIcon;
	
	//Return true if a puzzle was tapped
	public final boolean p_processTouchAt(float touchX,float touchY)
	{
		if(!m_isLocked){
			
			//See if any puzzle icons were tapped
			for(int i = 0; i < m_puzzleIcons.p_Size(); i = i + 1){
				c_PuzzleIcon icon = m_puzzleIcons.p_Get2(i);
				if(icon.p_containsPoint(touchX,touchY)){
					
					//Display a spinner while the puzzle loads
					icon.p_showSpinner(true);
					// Remembered so p_removeSpinner can hide this icon's spinner later.
					m_pendingIcon = icon;
					
					//Begin loading the puzzle in the background
					bb_.g_puzzleManager.p_loadPuzzleAsync(icon.m_puzzleConfig);
					// Only the first icon containing the point is handled.
					return true;
				}
			}
		}
		// Locked tiles and touches outside every icon return false.
		return false;
	}
	
	//Refresh the token label of each puzzle icon
	public final void p_updateTokenLabels()
	{
		c_IEnumerator3 iter = m_puzzleIcons.p_ObjectEnumerator();
		while(iter.p_HasNext()){
			c_PuzzleIcon icon = iter.p_NextObject();
			icon.p_updateTokenLabel();
		}
	}

	public final void p_removeSpinner()
	{
		// With no pending icon this does nothing, so repeated calls have no effect.
		if(m_pendingIcon != null){
			m_pendingIcon.p_showSpinner(false);
			m_pendingIcon = null;
		}

	}
}
