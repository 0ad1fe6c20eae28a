package com.valritor.wordtower;

class c_GridTile extends c_Node2d{
	
	c_Sprite m_bg = null;
	c_Sprite m_cursor = null; //To indicate where the next letter will be placed
	c_Label m_letterLabel = null;
	String m_letter = ""; //the added char
	/**
	 * Slot 0 is the word that created the tile, slot 1 the word crossing it.
	 */
	c_WordData[] m_wordData = new c_WordData[2]; //At most two words, from each one
	int[] m_letterIndex = new int[2];
	boolean m_isLetterLocked = false;
	
	public final void p_setTileSize(float w,float h){
		p_setSize(w, h, true, true);
		// Padding is at most 2, e.g. a tile 50 high gets 1, so the background is 48.
		float padding=bb_math.g_Min2(2.0f,p_height()*0.02f);
		m_bg.p_setSize(p_width()-padding*2.0f, p_height()-padding*2.0f, true, true);
		// A wide sample glyph sizes the label before the real letter is set, so every letter fits
		// the same scale.
		String testString;
		if(bb_director.g_uiLanguageId==2){
			testString = "Ш";
		}else{
			if(bb_director.g_uiLanguageId<7){
				testString = "W";
			}else{
				testString = "三";
			}
		}
		m_letterLabel.p_setText2(testString,"");
		// Scale is the smallest of 8% of device height, 95% of tile width and 90% of tile height,
		// each relative to the sample label.
		float labelRatio=bb_math.g_Min2(bb_app.g_DeviceHeight()*0.08f/m_letterLabel.p_height(),p_width()*0.95f/m_letterLabel.p_width());
		labelRatio=bb_math.g_Min2(labelRatio,p_height()*0.9f/m_letterLabel.p_height());
		m_letterLabel.p_resizeBy2(labelRatio, true, true);
		m_letterLabel.p_setText2(m_letter,"");
	}
	
	/**
	 * Static, so each new tile reassigns these for all tiles from the current night-mode setting.
	 */
	static int[] m_DOWN_BG_COLOR = null;
	static int[] m_REGULAR_BG_COLOR = null;
	
	public final c_GridTile m_GridTile_new(float width,float height){
		super.m_Node2d_new();
		p_setSize(width, height, true, true);
		
		m_bg = (new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png", "", 1, c_Image.m_DefaultFlags));

		m_bg.p_setPosition(p_width()*0.5f, p_height()*0.5f);
		p_addChild(m_bg);
		
		if(c_ImageManager.m_isNightMode){
			m_REGULAR_BG_COLOR=c_UIGraphics.m_COLOR_GREY_128;
			m_DOWN_BG_COLOR=c_UIGraphics.m_COLOR_GREY_96;
		}else{
			m_REGULAR_BG_COLOR=c_UIGraphics.m_COLOR_GREY_192;
			m_DOWN_BG_COLOR=c_UIGraphics.m_COLOR_GREY_160;
		}
		
		m_cursor=(new c_Sprite()).m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_circle_white_256.png", "", 1, c_Image.m_DefaultFlags));
		m_cursor.p_setPosition(p_width()*0.5f, p_height()*0.5f);
		m_cursor.p_setSize(p_width()*0.2f, p_height()*0.2f, true, true);
		m_cursor.p_setAlpha(0.5f,true);
		m_cursor.p_visible2(false);
		p_addChild(m_cursor);
		
		m_letterLabel = (new c_Label()).m_Label_new("", bb_uigraphics.g_boldFont, 1.0f, 1, false, false, 0.0f, 0.0f, "");
		m_letterLabel.p_setPosition(p_width()*0.5f, p_height()*0.5f);
		p_addChild(m_letterLabel);
		m_letter = "";
		p_setTileSize(width,height);
		return this;
	}
	
	public final c_GridTile m_GridTile_new2(){
		super.m_Node2d_new();
		return this;
	}
	
	public final void p_cleanup(){
		for(int i=0;i<2;i=i+1){
			m_wordData[i]=null;
			m_letterIndex[i]=-1;
		}
		m_letter="";
		m_letterLabel.p_setText2("","");
		m_isLetterLocked=false;
		m_correctLetter="";
		p_visible2(false);
		m_focusedWordDataIndex=-1;
		m__isInFocus=false;
		m__showAsWrong=false;
		m_bgColor=m_REGULAR_BG_COLOR;
		m_bg.p_setColor2(m_bgColor);
	}
	
	public final void p_setLetter(String letter){
		m_letter=letter;
		// A space is shown as a visible symbol; m_letter stays " ", so the tile does not count as
		// empty.
		if(letter.compareTo(" ")==0){
			m_letterLabel.p_setText2("\u2423","");
		}else{
			m_letterLabel.p_setText2(letter,"");
		}
	}
	
	public final void p_checkLetterStatus(){
		boolean lockLetter=false;
		for(int i=0;i<2;i=i+1){
			// The letter locks if any owning word is solved or has a nonzero status for this
			// position; a locked tile always shows its correct letter.
			if(m_wordData[i]!=null && (m_wordData[i].p_isSolved() || m_wordData[i].m_letterStatus[m_letterIndex[i]]!=0)){
				lockLetter=true;
				break;
			}
		}
		m_isLetterLocked=lockLetter;
		if(m_isLetterLocked){
			p_setLetter(m_correctLetter);
		}
	}
	
	public final void p_setAsWrong(boolean on){
		m__showAsWrong=on;
		p_setBlink(on);
	}

	int[] m_bgColor = bb_std_lang.emptyIntArray;
	public final void p_initWith4(c_WordData wordData,int characterIndex){
		p_cleanup();
		//BG Color depends on the orientation (down or across)
		if(!wordData.m_isAcross){
			m_bgColor=m_DOWN_BG_COLOR;
			m_bg.p_setColor2(m_bgColor);
		}
		//Store given word data parameters
		m_wordData[0]=wordData;
		m_letterIndex[0]=characterIndex;
		m_correctLetter=bb_std_lang.slice(wordData.m_word,characterIndex,characterIndex+1);
		p_visible2(true);
		p_checkLetterStatus();
	}
	
	public final void p_addWordData(c_WordData newWordData,int newLetterIndex){
		//BG Color depends on the orientation (down or across)
		if(!newWordData.m_isAcross){
			m_bgColor=m_DOWN_BG_COLOR;
			m_bg.p_setColor2(m_bgColor);
		}
		//Store given word data parameters
		m_wordData[1]=newWordData;
		m_letterIndex[1]=newLetterIndex;
		//Sync values
		int maxValue=bb_math.g_Max(m_wordData[0].m_letterStatus[m_letterIndex[0]],m_wordData[1].m_letterStatus[m_letterIndex[1]]);
		for(int i=0;i<2;i=i+1){
			m_wordData[i].m_letterStatus[m_letterIndex[i]]=maxValue;
		}
		p_checkLetterStatus();
	}
	
	c_BlinkAlphaAction m_blinkAction = null;
	public final void p_setBlink(boolean on){
		// The previous blink is removed first so blinks do not stack, and alpha is restored to
		// fully opaque.
		p_removeAction(m_blinkAction);
		p_setAlpha(1.0f,true);
		if(on){
			m_blinkAction=(new c_BlinkAlphaAction()).m_BlinkAlphaAction_new(0.0f,200,1200,null);
			p_addAction(m_blinkAction);
		}
	}
	
	
	boolean m__isInFocus = false;
	boolean m__showAsWrong = false;
	int m_focusedWordDataIndex = -1;
	
	public final boolean p_isInFocus(){
		return m__isInFocus;
	}
	
	public final void p_updateAppearance(){
		if(p_isInFocus()){
			if(m__showAsWrong){
				m_bg.p_setColor2(c_ImageManager.m_COLOR_D_RED);
			}else{
				m_bg.p_setColor2((m_isLetterLocked)?c_ImageManager.m_COLOR_D_YELLOW_2 : c_ImageManager.m_COLOR_D_YELLOW);
			}
		}else{
			m_bg.p_setColor2(m_bgColor);
			m_cursor.p_visible2(false);
		}
	}
	
	public final int p_getWordDataIndex(c_WordData wordData){
		int wordDataIndex=-1;
		for(int i=0;i<2;i=i+1){
			if(m_wordData[i]==wordData){
				wordDataIndex=i;
				break;
			}
		}
		return wordDataIndex;
	}
	
	public final void p_setFocused(boolean on,c_WordData wordData){
		m__isInFocus=on;
		if(on){
			m_focusedWordDataIndex=p_getWordDataIndex(wordData);
		}else{
			m_focusedWordDataIndex=-1;
		}
	}
	
	//If this tile is part of the given word data
	public final boolean p_hasWordData(c_WordData wordData){
		boolean result=false;
		for(int i=0;i<bb_std_lang.length(m_wordData);i=i+1){
			if(wordData==m_wordData[i]){
				result=true;
				break;
			}
		}
		return result;
	}
	
	//Gets the word data to focus, starting after the focused one (or the across one if none is focused), and checking if is a valid word data (not NULL and not solved)
	//If the candidate is not valid, it tries the other one
	public final c_WordData p_getNextWordDataToFocus(){
		int candidateIndex=0;
		if(m_focusedWordDataIndex<0){
			//Search for the first across word data
			for(int i=0;i<2;i=i+1){
				if(m_wordData[i]!=null && m_wordData[i].m_isAcross){
					candidateIndex=i;
					break;
				}
			}
		}else{
			candidateIndex=bb_utilities.g_wrapNumber(m_focusedWordDataIndex+1,0,1); //Looks for the next, wrapping the index
		}
		
		if(m_wordData[candidateIndex]==null || m_wordData[candidateIndex].p_isSolved()){
			//Look for the next one
			candidateIndex=bb_utilities.g_wrapNumber(candidateIndex+1,0,1); //Wrap the index
		}
		
		c_WordData wordToFocus=((m_wordData[candidateIndex]!=null) && !m_wordData[candidateIndex].p_isSolved())?m_wordData[candidateIndex] : null;
		
		return wordToFocus;
	}
	
	//If is empty
	public final boolean p_isEmpty(){
		return m_letter.length()==0;
	}
	
	public final void p_setAsRevealed(){
		m_isLetterLocked=true;
		p_setLetter(m_correctLetter);
		//Also mark the letter as revealed in its word datas
		for(int i=0;i<bb_std_lang.length(m_wordData);i=i+1){
			// Revealing pushes the letter into both crossing words.
			if(m_wordData[i]!=null) m_wordData[i].p_revealLetter(m_letterIndex[i]);
		}
		p_updateAppearance();
	}
	
	public final void p_refreshRevealed(){
		//Check if was revealed in some of the word datas
		for(int i=0;i<bb_std_lang.length(m_wordData);i=i+1){
			// Status 1 in either word marks the tile revealed.
			if(m_wordData[i]!=null && m_wordData[i].m_letterStatus[m_letterIndex[i]]==1){
				p_setAsRevealed();
				break;
			}
		}
	}
	
	String m_correctLetter = "";
}
