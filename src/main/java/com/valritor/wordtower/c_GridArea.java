/*
 * Lays out crossword tiles for a puzzle and handles entering letters into one focused word at a
 * time. p_initWith3 builds or reuses tiles from the word list, and a "row:col" map makes two
 * crossing words share one tile; it then focuses the first unsolved word. Focusing fills
 * m_focusedTiles in letter order, and the add, remove, check and reveal methods all work on that
 * array. Touches come in through p_receiveInput unless the area is locked. Results go back to the
 * puzzle scene through callbacks for focus changes, cursor moves, removed letters and solved
 * words.
 */
package com.valritor.wordtower;

class c_GridArea extends c_Node2d implements c_IUserInputReceiver{
	
	c_IPuzzleScene m_puzzleScene = null;
	/**
	 * The construction height; p_initWith3 never makes the area shorter than this.
	 */
	float m_minHeight = 0.0f;
	
	c_ArrayList14 m_tiles = null;
	c_StringMap9 m_tileMap = null; //Maps "row:col" keys to tiles, tiles at crossings are shared by two words
	
	public final c_GridArea m_GridArea_new(float width,float height,c_IPuzzleScene scene){
		super.m_Node2d_new();
		m_puzzleScene = scene;
		m_minHeight = height;
		p_setSize(width, height, true, true);
		m_tiles = (new c_ArrayList14()).m_ArrayList_new();
		m_tileMap = (new c_StringMap9()).m_StringMap_new();
		return this;
	}
	
	c_PuzzleData m_puzzleData = null; //Points to the puzzle data
	c_WordData m_focusedWordData = null; //Points the selected word data
	/**
	 * Indexed by letter position in the focused word; empty until a word is focused, so the loops
	 * over it do nothing before then.
	 */
	c_GridTile[] m_focusedTiles = new c_GridTile[] {}; //Sequence of tiles corresponding to the focused word data
	public final String p_makeMapKey(int row,int col){
		return String.valueOf(row) + ":" + String.valueOf(col);
	}
	
	public final void p_markFocusedAsWrong(boolean on){
		for(int i=0;i<bb_std_lang.length(m_focusedTiles);i=i+1){
			m_focusedTiles[i].p_setAsWrong(on);
			m_focusedTiles[i].p_updateAppearance();
		}
	}
	
	public final void p_updateCursorPosition(){
		boolean isSet=false;
		for(int i=0;i<bb_std_lang.length(m_focusedTiles);i=i+1){
			// Only the first empty tile in word order shows the cursor; once isSet is true, every
			// later tile gets false.
			m_focusedTiles[i].m_cursor.p_visible2(!isSet && m_focusedTiles[i].m_letter.length()==0);
			if(m_focusedTiles[i].m_cursor.p_visible()){
				isSet=true;
				// The scene is told about the cursor only while this area is attached to a parent
				// node.
				if(this.p_parent2()!=null){
					m_puzzleScene.p_onTileCursorUpdated(m_focusedTiles[i]);
				}
			}
		}
	}
	
	public final void p_setFocusTo2(c_WordData wordData){
		// Null, solved or already focused words are ignored, so tapping the same word again keeps
		// its typed letters.
		if(wordData!=null && !wordData.p_isSolved() && wordData!=m_focusedWordData){
			//Clean the previous data
			if(m_focusedWordData!=null){ 
				p_markFocusedAsWrong(false);
				for(int i=0;i<bb_std_lang.length(m_focusedTiles);i=i+1){
					m_focusedTiles[i].p_setFocused(false,null);
					//Clear letter
					if(!m_focusedTiles[i].m_isLetterLocked) m_focusedTiles[i].p_setLetter("");
					m_focusedTiles[i].p_updateAppearance();
				}
			}
			m_focusedWordData=wordData;
			//Selects the new tiles
			m_focusedTiles=new c_GridTile[wordData.m_word.length()];
			for(int tileIndex=0;tileIndex<m_tiles.p_Size();tileIndex=tileIndex+1){
				c_GridTile tile=m_tiles.p_Get2(tileIndex);
				int wdIndex=tile.p_getWordDataIndex(wordData);
				if(wdIndex>=0){
					// A crossing tile holds two words, so wdIndex picks the slot for this word and
					// its letter index places the tile at the right position.
					m_focusedTiles[tile.m_letterIndex[wdIndex]]=tile;
					tile.p_setFocused(true,wordData);
					tile.p_updateAppearance();
				}
			}
			//Update cursor position
			p_updateCursorPosition();
			m_puzzleScene.p_onWordFocusChanged(wordData);
		}
	}
	
	public final c_WordData p_moveFocusToFirstUnsolved(){
		c_WordData wordData=m_puzzleData.p_getFirstUnsolvedWord();
		if(wordData!=null){
			p_setFocusTo2(wordData);
		}
		return wordData;
	}
	
	//Builds the grid tiles from the puzzle data
	//@return The first word in the list that is not solved, which is also focused.
	public final c_WordData p_initWith3(c_PuzzleData puzzleData){
		m_puzzleData=puzzleData;
		m_focusedWordData=null;
		m_focusedTiles=new c_GridTile[] {};
		m_tileMap.p_Clear();
		// Tile size is the smaller of 6.5% of device height and the width split evenly between
		// columns, e.g. height 1000, width 600, 12 columns gives min(65, 50) = 50.
		float tileSize=bb_math.g_Min2(bb_app.g_DeviceHeight()*0.065f,p_width()/(float)(puzzleData.m_cols));
		p_setSize(p_width(),bb_math.g_Max2(m_minHeight,(float)(puzzleData.m_rows)*tileSize),false,false);
		// Centers the grid horizontally, e.g. width 600, 10 columns, tile 50: (600-500)*0.5+25 =
		// 75, so column 1 sits at 75 and column 2 at 125 (rows and columns are 1-based, see col-1
		// below).
		float leftX=(p_width()-(float)(puzzleData.m_cols)*tileSize)*0.5f+tileSize*0.5f;
		float topY=(p_height()-(float)(puzzleData.m_rows)*tileSize)*0.5f+tileSize*0.5f;
		int tileIndex=0;
		for(int wordIndex=0;wordIndex<puzzleData.m_wordList.p_Size();wordIndex=wordIndex+1){
			c_WordData wordData=puzzleData.m_wordList.p_Get2(wordIndex);
			for(int letterIndex=0;letterIndex<wordData.m_word.length();letterIndex=letterIndex+1){
				int row=wordData.m_row;
				int col=wordData.m_col;
				if(wordData.m_isAcross){
					col+=letterIndex;
				}else{
					row+=letterIndex;
				}
				String mapKey=p_makeMapKey(row,col);
				c_GridTile tile=m_tileMap.p_Get(mapKey);
				// The first word to reach a cell creates its tile; a crossing word reaching the
				// same key is attached as the tile's second word instead.
				if(tile==null){
					// tileIndex counts tiles used in this build; tiles left from an earlier puzzle
					// are reused in order before new children are created.
					if(tileIndex>=m_tiles.p_Size()){
						//Add new
						tile=(new c_GridTile()).m_GridTile_new(tileSize,tileSize);
						m_tiles.p_Add14(tile);
						p_addChild(tile);
					}else{
						//Reuse
						tile=m_tiles.p_Get2(tileIndex);
						tile.p_setTileSize(tileSize, tileSize);
					}
					tile.p_initWith4(wordData,letterIndex);
					tileIndex+=1;
					tile.p_setPosition(leftX+(float)(col-1)*tileSize,topY+(float)(row-1)*tileSize);
					m_tileMap.p_Set13(mapKey,tile);
				}else{
					tile.p_addWordData(wordData,letterIndex);
				}
			}
		}
		//Clean up not used
		for(int i=tileIndex;i<m_tiles.p_Size();i=i+1){
			m_tiles.p_Get2(i).p_cleanup();
		}
		// Focus was reset to null above, so this call does not try to clear tiles from the
		// previous puzzle.
		p_moveFocusToFirstUnsolved();
		return m_focusedWordData;
	}
	
	boolean m_isLocked = false;
	
	public final void p_setLocked(boolean on){
		m_isLocked=on;
	}
	
	public final boolean p_processTouchHit(float touchX,float touchY){
		boolean isUsed=false;
		for(int i=0;i<m_tiles.p_Size();i=i+1){
			c_GridTile tile=m_tiles.p_Get2(i);
			// Only the first visible tile under the touch is handled; the loop breaks and returns
			// true so the input counts as used.
			if(tile.p_visible() && tile.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				//Clear existing letter, if it contains the focused word and not locked
				if(m_focusedWordData!=null && tile.p_hasWordData(m_focusedWordData)){
					// A filled, unlocked tile of the focused word gives its letter back to the
					// scene; an empty or locked one switches focus to the tile's other word if
					// that word is unsolved.
					if(tile.m_letter.length()>0 && !tile.m_isLetterLocked){
						m_puzzleScene.p_removeLetters(tile.m_letter,this);
						tile.p_setLetter("");
						p_updateCursorPosition();
						p_markFocusedAsWrong(false);
					}else{
						p_setFocusTo2(tile.p_getNextWordDataToFocus());
					}
				}else{
					//Focus to first
					p_setFocusTo2(tile.p_getNextWordDataToFocus());
				}
				isUsed=true;
				break;
			}
		}
		return isUsed;
	}
	
	//If has enough space for adding the new letters
	public final boolean p_canAddLetters(String letters){
		int spaceAvailable=0;
		for(int i=0;i<bb_std_lang.length(m_focusedTiles);i=i+1){
			// Locked tiles hold their correct letter, so they never count as space. Example: a
			// 5-letter word with 2 filled tiles has 3 free, so "AB" fits and "ABCD" does not.
			if(m_focusedTiles[i].p_isEmpty()){
				spaceAvailable+=1;
			}
		}
		return spaceAvailable>=letters.length();
	}
	
	public final boolean p_isFocusedFull(){
		boolean isFull=true;
		for(int i=0;i<bb_std_lang.length(m_focusedTiles);i=i+1){
			if(m_focusedTiles[i].m_letter.length()==0){
				isFull=false;
				break;
			}
		}
		return isFull;
	}
	
	public final boolean p_isFocusedSolved(){
		boolean isSolved=true;
		for(int i=0;i<bb_std_lang.length(m_focusedTiles);i=i+1){
			if(m_focusedTiles[i].m_correctLetter.compareTo(m_focusedTiles[i].m_letter)!=0){
				isSolved=false;
				break;
			}
		}
		return isSolved;
	}
	
	public final void p_markFocusedAsSolved(){
		m_focusedWordData.m_status=1;
		for(int i=0;i<bb_std_lang.length(m_focusedTiles);i=i+1){
			m_focusedTiles[i].p_setAsRevealed();
		}
	}
	
	public final void p_addLetters(String letters){
		//Add the letters to the empty slot
		for(int i=0;i<letters.length();i=i+1){
			for(int j=0;j<bb_std_lang.length(m_focusedTiles);j=j+1){
				if(m_focusedTiles[j].p_isEmpty()){
					m_focusedTiles[j].p_setLetter(bb_std_lang.slice(letters,i,i+1));
					break;//Break from letters
				}
			}
		}
		// Only a full word is judged: correct letters mark it solved and notify the scene, wrong
		// ones make the tiles blink as wrong.
		if(p_isFocusedFull()){
			if(p_isFocusedSolved()){
				p_markFocusedAsSolved();
				m_puzzleScene.p_onWordSolved(m_focusedWordData);
			}else{
				p_markFocusedAsWrong(true);
			}
		}
		//Update cursor position
		p_updateCursorPosition();
	}
	
	//Checks if all the given letters are present in the unlocked, filled focused tiles
	public final boolean p_canRemoveLetters(String letters){
		boolean canRemove=true;
		String lettersLeft=letters;
		for(int j=0;j<bb_std_lang.length(m_focusedTiles);j=j+1){
			if(!m_focusedTiles[j].m_isLetterLocked && !m_focusedTiles[j].p_isEmpty()){
				// Each filled unlocked tile uses up at most one matching letter. Example: tiles
				// A,B,A with "AA" match the first and last A, leaving nothing, so the result is
				// true.
				int idx=lettersLeft.indexOf(m_focusedTiles[j].m_letter,0);
				if(idx>=0){
					lettersLeft=(bb_std_lang.slice(lettersLeft,0,idx)+bb_std_lang.slice(lettersLeft,idx+1,lettersLeft.length()));
				}
				if(lettersLeft.length()==0){
					break;
				}
			}
		}
		if(lettersLeft.length()!=0){
			canRemove=false;
		}
		return canRemove;
	}
	
	public final boolean p_removeLetters2(String letters){
		boolean canRemove=true;
		// An empty string returns false without touching any tile.
		if(letters.length()==0){
			canRemove=false;
		}else{
			String lettersLeft=letters;
			int removedCount=0;
			// Scans backwards, so matches nearest the end of the word are cleared first. Example:
			// tiles A,B,A minus "A" empties the third tile.
			for(int j=bb_std_lang.length(m_focusedTiles)-1;j>=0;j=j+-1){
				if(!m_focusedTiles[j].m_isLetterLocked && !m_focusedTiles[j].p_isEmpty()){
					int idx=lettersLeft.indexOf(m_focusedTiles[j].m_letter,0);
					if(idx>=0){
						lettersLeft=(bb_std_lang.slice(lettersLeft,0,idx)+bb_std_lang.slice(lettersLeft,idx+1,lettersLeft.length()));
						m_focusedTiles[j].p_setLetter("");
						removedCount+=1;
					}
					if(lettersLeft.length()==0){
						//Update cursor position
						p_updateCursorPosition();
						p_markFocusedAsWrong(false);
						return true;
					}
				}
			}
			//Update cursor position
			p_updateCursorPosition();
			if(removedCount>0) p_markFocusedAsWrong(false);
			// Letters matched before this point stay removed even though false is returned.
			if(lettersLeft.length()!=0) canRemove=false;
		}
		return canRemove;
	}
	
	//Reveals one random letter, or the whole word, and returns the changed puzzle word if succeed.
	public final c_WordData p_revealLetters(boolean revealAll){
		c_WordData revealedWordData=null;
		// Status 1 marks a solved word, which cannot be revealed again.
		if(m_focusedWordData!=null && m_focusedWordData.m_status!=1){
			//Remove old
			for(int i=0;i<bb_std_lang.length(m_focusedTiles);i=i+1){
				// Typed letters are cleared first, so only locked and revealed letters remain.
				if(!m_focusedTiles[i].m_isLetterLocked) m_focusedTiles[i].p_setLetter("");
			}
			if(revealAll){
				p_markFocusedAsSolved();
				m_focusedWordData.m_solvedByHint = true;
				
			}else{
				//Choose another one letter to reveal
				//Get an initial random slot
				int toSolve=(int)(bb_random.g_Rnd3(bb_std_lang.length(m_focusedTiles)));
				while(m_focusedTiles[toSolve].m_isLetterLocked){
					toSolve=bb_utilities.g_wrapNumber(toSolve+1,0,bb_std_lang.length(m_focusedTiles)-1);
				}
				m_focusedTiles[toSolve].p_setAsRevealed();
				// Revealing the last missing letter solves the word here without calling
				// p_onWordSolved; the caller gets the word back instead.
				if(p_isFocusedSolved()){
					p_markFocusedAsSolved();
				}
			}
			//Update cursor position
			p_updateCursorPosition();
			revealedWordData=m_focusedWordData;
		}
		
		return revealedWordData;
	}
	
	public final void p_revealLettersFrom(c_WordData wordData,boolean withCommit){
		// Puzzle data is updated first, and then each visible tile re-reads its letter statuses
		// and locks any marked revealed.
		m_puzzleData.p_revealLettersFrom(wordData,withCommit);
		//Refresh letters
		c_IEnumerator5 iter=m_tiles.p_ObjectEnumerator();
		while(iter.p_HasNext()){
			c_GridTile tile=iter.p_NextObject();
			if(tile.p_visible()){
				tile.p_refreshRevealed();
			}
		}
	}
	
	public final c_WordData p_moveFocusToNextUnsolved(){
		c_WordData wordData=m_puzzleData.p_getFirstUnsolvedWordAfter(m_focusedWordData,true);
		if(wordData!=null){
			p_setFocusTo2(wordData);
		}
		return wordData;
	}
	
	@Override public final boolean p_receiveInput(){
		// A new touch hit is needed, so a finger held down over several frames triggers only one
		// tap.
		if(m_isLocked || bb_input.g_TouchHit(0)==0) return false; //False, leaving the input for later processors try it
		return p_processTouchHit(bb_input.g_TouchX(0),bb_input.g_TouchY(0));
	}
	public final c_GridArea m_GridArea_new2(){
		super.m_Node2d_new();
		return this;
	}
}
