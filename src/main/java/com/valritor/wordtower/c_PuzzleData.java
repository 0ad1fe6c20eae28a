/*
 * Builds one crossword-style puzzle from JSON text and keeps its solving state. The JSON "data"
 * field is Base64-decoded, XOR-decoded with the currency manager's SKU prefix, and UTF-8 decoded
 * into a line format of header keys and then Across and Down word lines. Each word is merged with
 * saved progress, added with letters shared at intersections, and the grid is finally shifted so
 * it starts at column and row 1. Later calls reveal letters across words, track the solved status,
 * and write progress through ProgressManager.
 */
package com.valritor.wordtower;

class c_PuzzleData{
	c_PuzzleConfig m_puzzleConfig=null;
	String m_photoPath="";
	int m_status=0;
	int m_cols=0;
	int m_rows=0;
	String m_title="";
	c_ArrayList10 m_wordList=(new c_ArrayList10()).m_ArrayList_new();
	int m_usedHintCount=0;
	public final c_PuzzleData m_PuzzleData_new(c_PuzzleConfig t_config,String t_path){
		String t_jsonString="";
		t_jsonString=bb_app.g_LoadString(t_path);
		p_init6(t_config,t_path,t_jsonString);
		return this;
	}
	public final c_PuzzleData m_PuzzleData_new2(c_PuzzleConfig t_config,String t_path,String t_jsonString){
		p_init6(t_config,t_path,t_jsonString);
		return this;
	}
	/**
	 * The intersection's x indexes the new word and its y indexes the existing word; a letter
	 * revealed or solved on either side is copied to the other.
	 */
	public final void p_revealLettersAtIntersections(c_WordData t_newWord){
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_existingWord=m_wordList.p_Get2(t_i);
			c_PointInt t_intersection=t_newWord.p_getIntersection(t_existingWord);
			if(t_intersection!=null){
				// a letter status of 1 means the letter is revealed
				if(t_newWord.p_isSolved() || t_newWord.m_letterStatus[t_intersection.m_x]==1){
					t_existingWord.p_revealLetter(t_intersection.m_y);
				}
				if(t_existingWord.p_isSolved() || t_existingWord.m_letterStatus[t_intersection.m_y]==1){
					t_newWord.p_revealLetter(t_intersection.m_x);
				}
			}
		}
	}
	/**
	 * Intersections are resolved before adding, so the word is never compared with itself.
	 */
	public final void p_addWord(c_WordData t_word){
		p_revealLettersAtIntersections(t_word);
		m_wordList.p_Add11(t_word);
	}
	/**
	 * Finds the bounding box of all words, sets m_cols and m_rows from it (replacing any Width and
	 * Height from the header), and shifts the words so the smallest column and row become 1. For
	 * example, an across word of length 5 at column 3, row 2 as the only word gives cols 5 and
	 * rows 1, and it moves to column 1, row 1.
	 */
	public final void p_trimGrid(){
		int t_diffX=0;
		int t_diffY=0;
		int t_maxX=0;
		int t_maxY=0;
		int t_minX=999999;
		int t_minY=999999;
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			c_WordData t_word=m_wordList.p_Get2(t_i);
			if(t_word.m_col<t_minX){
				t_minX=t_word.m_col;
			}
			if(t_word.m_row<t_minY){
				t_minY=t_word.m_row;
			}
			if(t_word.m_isAcross){
				if((t_word.m_col+t_word.m_word.length())-1>t_maxX){
					t_maxX=(t_word.m_col+t_word.m_word.length())-1;
				}
				if(t_word.m_row>t_maxY){
					t_maxY=t_word.m_row;
				}
			}else{
				if((t_word.m_row+t_word.m_word.length())-1>t_maxY){
					t_maxY=(t_word.m_row+t_word.m_word.length())-1;
				}
				if(t_word.m_col>t_maxX){
					t_maxX=t_word.m_col;
				}
			}
		}
		t_diffX=1-t_minX;
		t_diffY=1-t_minY;
		m_rows=(t_maxY-t_minY)+1;
		m_cols=(t_maxX-t_minX)+1;
		if(t_diffX!=0 || t_diffY!=0){
			for(int t_i2=0;t_i2<m_wordList.p_Size();t_i2=t_i2+1){
				c_WordData t_word2=m_wordList.p_Get2(t_i2);
				t_word2.m_col+=t_diffX;
				t_word2.m_row+=t_diffY;
			}
		}
	}
	/**
	 * A null parse result is only logged, which leaves the puzzle with no words and zero size.
	 */
	public final void p_init6(c_PuzzleConfig t_config,String t_path,String t_jsonString){
		m_puzzleConfig=t_config;
		c_JSONDataItem t_rawData=c_JSONData.m_ReadJSON(t_jsonString);
		if(t_rawData==null){
			bb_std_lang.print("ERROR: cannot read puzzle data from "+t_path);
		}else{
			c_JSONObject t_data=bb_std_lang.as(c_JSONObject.class,t_rawData);
			String t_imgName="";
			t_imgName=t_data.p_GetItem2("img","");
			if(t_imgName.length()>0){
				m_photoPath=bb_filepath.g_ExtractDir(t_path)+"/"+t_imgName;
			}
			String t_encodedString="";
			String t_puzzleText="";
			t_encodedString=t_data.p_GetItem2("data","");
			t_puzzleText=bb_std_lang.fromChars(c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(t_encodedString),bb_.g_currencyManager.p_SKUPrefix())));
			String t_wordList[]=bb_std_lang.split(t_puzzleText,"\n");
			int t_section=0;
			c_WordData t_word=null;
			int t_totalWordCount=0;
			int t_wordStatus=0;
			c_JSONObject t_progress=null;
			t_progress=c_ProgressManager.m_getPuzzleProgress(t_config.m_id);
			m_status=c_ProgressManager.m_getPuzzleStatus(t_progress);
			for(int t_i=0;t_i<bb_std_lang.length(t_wordList);t_i=t_i+1){
				String t_line="";
				t_line=t_wordList[t_i].trim();
				// Empty lines and lines starting with ';' are skipped; a '*' line switches the
				// section and is still split on ':' below.
				if(t_line.length()!=0 && bb_std_lang.slice(t_line,0,1).compareTo(";")!=0){
					if(bb_std_lang.slice(t_line,0,1).compareTo("*")==0){
						if(t_line.indexOf("Across")!=-1){
							t_section=1;
						}else{
							if(t_line.indexOf("Down")!=-1){
								t_section=2;
							}
						}
					}
					String t_parts[]=bb_std_lang.split(t_line,":");
					if(bb_std_lang.length(t_parts)>=2){
						// Section 0 holds "Key: value" headers; in the Across and Down sections
						// lines read "WORD: col,row: clue".
						if(t_section==0){
							String t_key="";
							t_key=t_parts[0].trim();
							if(t_key.compareTo("Width")==0){
								m_cols=Integer.parseInt(t_parts[1].trim());
							}else{
								if(t_key.compareTo("Height")==0){
									m_rows=Integer.parseInt(t_parts[1].trim());
								}else{
									if(t_key.compareTo("Title")==0){
										m_title=bb_utilities.g_capitalize(t_parts[1].trim());
									}
								}
							}
						}else{
							String t_coord[]=bb_std_lang.split(t_parts[1].trim(),",");
							if(bb_std_lang.length(t_coord)!=2){
								bb_std_lang.print("Error: Incomplete coordinates in "+t_puzzleText);
							}else{
								t_word=new c_WordData().m_WordData_new();
								// Word ids are sequential over well-formed word lines only, and
								// they match the "o" (hint positions) and "s" (status) keys in the
								// saved progress.
								t_word.m_id=String.valueOf(t_totalWordCount);
								t_word.m_puzzleId=t_config.m_id;
								t_word.m_col=Integer.parseInt(t_coord[0].trim());
								t_word.m_row=Integer.parseInt(t_coord[1].trim());
								t_word.m_isAcross=t_section==1;
								c_JSONArray t_hintPositions=null;
								if(t_progress!=null){
									if(t_progress.m_values.p_Contains("o"+String.valueOf(t_totalWordCount))){
										t_hintPositions=bb_std_lang.as(c_JSONArray.class,t_progress.p_GetItem("o"+String.valueOf(t_totalWordCount)));
									}
									t_wordStatus=t_progress.p_GetItem3("s"+String.valueOf(t_totalWordCount),0);
									t_word.m_status=t_wordStatus;
								}
								// the clue may itself contain colons, so rejoin the remaining parts
								String t_definition="";
								t_definition=bb_std_lang.length(t_parts)>2?t_parts[2]:"";
								for(int t_j=3;t_j<bb_std_lang.length(t_parts);t_j=t_j+1){
									t_definition=t_definition+":"+t_parts[t_j];
								}
								t_word.p_setWord(t_parts[0].trim(),t_definition.trim(),t_hintPositions,0.0f);
								// addWord runs after setWord, so intersection checks see the word
								// as it was set up from the progress.
								p_addWord(t_word);
								t_totalWordCount=t_totalWordCount+1;
							}
						}
					}
				}
			}
			// Coordinates read from the file are relative until this shift.
			p_trimGrid();
		}
	}
	public final c_PuzzleData m_PuzzleData_new3(){
		return this;
	}
	/**
	 * Once every word is solved, status 2 is cached so later calls skip the scan; an empty word
	 * list counts as solved.
	 */
	public final boolean p_isSolved(){
		// status 2 means solved
		if(m_status!=2){
			for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
				if(!m_wordList.p_Get2(t_i).p_isSolved()){
					return false;
				}
			}
			m_status=2;
			return true;
		}
		return true;
	}
	public final void p_save2(boolean t_commit){
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_wordList.p_Size());
		}else{
			// Status 1 records an unsolved puzzle as unlocked; other statuses write nothing unless
			// the puzzle is solved.
			if(m_status==1){
				c_ProgressManager.m_unlockPuzzle(m_puzzleConfig.m_id);
			}
		}
		if(t_commit){
			c_ProgressManager.m_saveData();
		}
	}
	/**
	 * Records the one word's status and letters, or the whole puzzle as solved once every word is
	 * solved.
	 */
	public final void p_save3(c_WordData t_word,boolean t_commit){
		if(p_isSolved()){
			c_ProgressManager.m_markPuzzleAsSolved(m_puzzleConfig.m_id,m_wordList.p_Size());
		}else{
			c_ProgressManager.m_updateWordStatus(m_puzzleConfig.m_id,t_word.m_id,t_word.m_status,t_word.m_letterStatus);
		}
		if(t_commit){
			c_ProgressManager.m_saveData();
		}
	}
	/**
	 * Drops a solved puzzle back to status 1 so p_isSolved checks the words again.
	 */
	public final void p_clearSolvedStatus(){
		if(m_status==2){
			m_status=1;
		}
		for(int t_i=0;t_i<m_wordList.p_Size();t_i=t_i+1){
			m_wordList.p_Get2(t_i).p_clearSolvedStatus();
		}
	}
	public final c_WordData p_getFirstUnsolvedWord(){
		c_IEnumerator4 t_enumerator=m_wordList.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_WordData t_w=t_enumerator.p_NextObject();
			if(!t_w.p_isSolved()){
				return t_w;
			}
		}
		return null;
	}
	/**
	 * Down words in list order joined by single spaces; across words are left out.
	 */
	public final String p_downWordsToString(){
		String t_str="";
		c_IEnumerator4 t_enumerator=m_wordList.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_WordData t_w=t_enumerator.p_NextObject();
			if(!t_w.m_isAcross){
				if(t_str.length()>0){
					t_str+=" ";
				}
				t_str+=t_w.p_toString();
			}
		}
		return t_str;
	}
	/**
	 * Reveals letters of the original word in other unsolved across words, up to each word's
	 * quota. t_alreadyUsedLetters is shared by all words, so each letter of the original word
	 * reveals at most once in total.
	 */
	public final void p_revealLettersFrom(c_WordData t_originalWord,boolean t_saveData){
		int t_charsToReveal=0;
		boolean t_changesMade=false;
		boolean[] t_alreadyUsedLetters=new boolean[t_originalWord.m_word.length()];
		c_IEnumerator4 t_enumerator=m_wordList.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_WordData t_word=t_enumerator.p_NextObject();
			if(t_word!=t_originalWord && !t_word.p_isSolved()){
				if(t_word.m_isAcross){
					// Quota example: length 8, a reveal percentage of 0.5 and 1 letter already
					// shown gives (int)(4 - 1) = 3.
					t_charsToReveal=(int)(t_word.m_word.length()*c_ProgressManager.m_getRevealPercentage()-t_word.p_revealedCount());
					int t_i=0;
					while(t_charsToReveal>0 && t_i<t_originalWord.m_word.length()){
						String t_c="";
						int t_j=-1;
						if(t_alreadyUsedLetters[t_i]){
							t_i+=1;
						}else{
							t_c=bb_std_lang.slice(t_originalWord.m_word,t_i,t_i+1);
							// In this do-while, continue jumps to the condition, so a revealed
							// match moves the search on to the next occurrence. A reveal sets t_j
							// to -1, which ends the search for this letter.
							do{
								t_j=t_word.m_word.indexOf(t_c,t_j+1);
								if(t_j<0 || t_word.m_letterStatus[t_j]==1){
									continue;
								}
								t_word.p_revealLetter(t_j);
								c_ProgressManager.m_updateWordStatus(m_puzzleConfig.m_id,t_word.m_id,t_word.m_status,t_word.m_letterStatus);
								// Propagating at once lets later words see letters shared with
								// this word.
								p_revealLettersAtIntersections(t_word);
								t_changesMade=true;
								t_alreadyUsedLetters[t_i]=true;
								t_charsToReveal-=1;
								t_i+=1;
								t_j=-1;
							}while(!(t_j<0 || t_charsToReveal<=0));
							if(t_charsToReveal>0){
								t_i+=1;
							}
						}
					}
				}
			}
		}
		if(t_changesMade && t_saveData){
			p_save2(true);
		}
	}
	/**
	 * Starts just past the given word, wrapping through the list, and stops on coming back to the
	 * start. If no unsolved word in the same direction is found, it tries again in any direction
	 * and returns null only when every other word is solved.
	 */
	public final c_WordData p_getFirstUnsolvedWordAfter(c_WordData t_word,boolean t_sameDirection){
		int t_firstIndex=m_wordList.p_IndexOf3(t_word);
		int t_newIndex=bb_utilities.g_wrapNumber(t_firstIndex+1,0,m_wordList.p_Size()-1);
		int t_i=t_newIndex;
		boolean t_dir=t_word.m_isAcross;
		do{
			c_WordData t_w=m_wordList.p_Get2(t_i);
			if((!t_sameDirection || t_w.m_isAcross==t_dir) && !t_w.p_isSolved()){
				return m_wordList.p_Get2(t_i);
			}
			t_i=bb_utilities.g_wrapNumber(t_i+1,0,m_wordList.p_Size()-1);
		}while(!(t_i==t_firstIndex || t_i==t_newIndex));
		if(t_sameDirection){
			return p_getFirstUnsolvedWordAfter(t_word,false);
		}
		return null;
	}
}
