/*
 * Draws and runs the letter keyboard of the puzzle scene. initWith2 lays out the keys for a word,
 * shuffles them and marks used keys from the word's state. A tap on a key toggles it, but only
 * when the scene accepts the letter, and then passes the letter on to the scene. The arrays
 * m_keys, m_labels, m_letters and m_used run in parallel, indexed by key slot. The help button at
 * the right end is checked before the lock and the touch test.
 */
package com.valritor.wordtower;

// One key per letter of the focused word, shuffled; a key is used while its letter stands in the grid.
class c_KeyboardArea extends c_Node2d implements c_IUserInputReceiver{
	c_PuzzleScene m_scene=null;
	c_HelpButton m_helpButton=null;
	c_NineSlice[] m_keys=new c_NineSlice[0];
	c_Label[] m_labels=new c_Label[0];
	String[] m_letters=new String[0];
	boolean[] m_used=new boolean[0];
	boolean m_isLocked=false;
	public final c_KeyboardArea m_KeyboardArea_new(float t_width,float t_height,c_PuzzleScene t_scene){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_scene=t_scene;
		float t_size=t_height*.5f;
		// The help button is a square half the area's height, anchored at its right-middle point
		// so it sits flush with the right edge.
		m_helpButton=new c_HelpButton().m_HelpButton_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,t_size,t_size,t_size*.05f,c_ImageManager.m_COLOR_D_GREEN,bb_std_lang.emptyIntArray,false);
		m_helpButton.p_setAnchorPoint(1.0f,.5f);
		m_helpButton.p_setPosition(t_width,t_height*.5f);
		p_addChild(m_helpButton);
		return this;
	}
	public final void p_initWith2(c_WordData t_word){
		for(int t_i=0;t_i<bb_std_lang.length(m_keys);t_i=t_i+1){
			// Old keys leave the node tree before the arrays are replaced; each label goes with
			// its key because it is the key's child.
			p_removeChild(m_keys[t_i]);
		}
		int t_count=t_word.m_word.length();
		int t_rows=1;
		if(t_count>6){
			t_rows=2;
		}
		// Ceiling division: 9 letters give 2 rows and (9+1)/2=5 per row, so row 0 holds 5 keys and
		// row 1 holds 4.
		int t_perRow=(t_count+t_rows-1)/t_rows;
		// Keys use the width left of the help button, minus a margin of 20% of its width.
		float t_areaWidth=p_width()-m_helpButton.p_width()*1.2f;
		// The key pitch is the smaller of row height and column width, so the keys fit both ways;
		// each key is drawn at 90% of it, which leaves gaps.
		float t_size=bb_math.g_Min2(p_height()/(float)(t_rows),t_areaWidth/(float)(t_perRow));
		m_keys=new c_NineSlice[t_count];
		m_labels=new c_Label[t_count];
		m_letters=bb_std_lang.stringArray(t_count);
		m_used=new boolean[t_count];
		for(int t_i2=0;t_i2<t_count;t_i2=t_i2+1){
			m_letters[t_i2]=bb_std_lang.slice(t_word.m_word,t_i2,t_i2+1);
			int t_row=t_i2/t_perRow;
			int t_inRow=t_perRow;
			if(t_row==t_rows-1){
				// Only the last row can be short; it is centred on its own key count.
				t_inRow=t_count-t_row*t_perRow;
			}
			m_keys[t_i2]=new c_NineSlice().m_NineSlice_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png","",1,c_Image.m_DefaultFlags),c_ImageManager.m_SQUARE_ROUNDED_SLICES,true);
			m_keys[t_i2].p_setSize(t_size*.9f,t_size*.9f,true,true);
			m_keys[t_i2].p_setColor2(c_ImageManager.m_COLOR_D_BLUE);
			// Each key is offset from its row's centre by whole pitches: with 4 keys in a row,
			// column 0 sits 1.5 pitches left of the area's centre.
			m_keys[t_i2].p_setPosition(t_areaWidth*.5f+((float)(t_i2%t_perRow)-(float)(t_inRow-1)*.5f)*t_size,p_height()*.5f+((float)(t_row)-(float)(t_rows-1)*.5f)*t_size);
			m_labels[t_i2]=new c_Label().m_Label_new("",bb_uigraphics.g_boldFont,t_size*.6f/(float)(bb_uigraphics.g_boldFont.p_GetFontHeight()),1,false,false,0.0f,0.0f,"");
			// 0.45 of the pitch is the centre of a key 0.9 pitches wide.
			m_labels[t_i2].p_setPosition(t_size*.45f,t_size*.45f);
			m_keys[t_i2].p_addChild(m_labels[t_i2]);
			p_addChild(m_keys[t_i2]);
		}
		// Sync runs after the shuffle because it clears every used flag and sets them again by
		// letter, whatever the order.
		p_shuffle();
		p_syncWithWordData(t_word);
	}
	public final void p_refreshKeys(){
		for(int t_i=0;t_i<bb_std_lang.length(m_keys);t_i=t_i+1){
			m_labels[t_i].p_setText2(m_letters[t_i],"");
			if(m_used[t_i]){
				m_keys[t_i].p_setAlpha(.25f,true);
			}else{
				m_keys[t_i].p_setAlpha(1.0f,true);
			}
		}
	}
	// Marks one key per letter as used (or free again).
	public final void p_setSelected(String t_letters,boolean t_on,boolean t_unused){
		// Each letter flips the first key that matches it and is not yet in the target state, so
		// "AA" marks two different A keys; a letter with no such key is skipped.
		for(int t_l=0;t_l<t_letters.length();t_l=t_l+1){
			String t_letter=bb_std_lang.slice(t_letters,t_l,t_l+1);
			for(int t_i=0;t_i<bb_std_lang.length(m_keys);t_i=t_i+1){
				if(m_used[t_i]!=t_on && m_letters[t_i].compareTo(t_letter)==0){
					m_used[t_i]=t_on;
					break;
				}
			}
		}
		p_refreshKeys();
	}
	public final void p_syncWithWordData(c_WordData t_word){
		for(int t_i=0;t_i<bb_std_lang.length(m_used);t_i=t_i+1){
			m_used[t_i]=false;
		}
		for(int t_i2=0;t_i2<t_word.m_word.length();t_i2=t_i2+1){
			// A solved word marks all its letters; otherwise only letters with status 1 are
			// marked.
			if(t_word.p_isSolved() || t_word.m_letterStatus[t_i2]==1){
				p_setSelected(bb_std_lang.slice(t_word.m_word,t_i2,t_i2+1),true,false);
			}
		}
		p_refreshKeys();
	}
	public final void p_shuffle(){
		// Shuffles from the end backwards: slot i swaps with slot j, taken by truncating
		// Rnd3(i+1).
		for(int t_i=bb_std_lang.length(m_letters)-1;t_i>0;t_i=t_i-1){
			int t_j=(int)(bb_random.g_Rnd3((float)(t_i+1)));
			String t_letter=m_letters[t_i];
			m_letters[t_i]=m_letters[t_j];
			m_letters[t_j]=t_letter;
			// Used flags swap together with the letters, so a used letter stays used in its new
			// slot.
			boolean t_used=m_used[t_i];
			m_used[t_i]=m_used[t_j];
			m_used[t_j]=t_used;
		}
		p_refreshKeys();
	}
	public final void p_setLocked(boolean t_on){
		m_isLocked=t_on;
		m_helpButton.m_isLocked=t_on;
	}
	public final boolean p_receiveInput(){
		if(m_helpButton.p_receiveInput()){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			m_scene.p_showHelpDialog();
			return true;
		}
		if(m_isLocked || bb_input.g_TouchHit(0)==0){
			return false;
		}
		// The first key under the touch handles it, and the touch counts as taken even when the
		// scene refuses the letter.
		for(int t_i=0;t_i<bb_std_lang.length(m_keys);t_i=t_i+1){
			if(m_keys[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				String t_letter=m_letters[t_i];
				// The key changes before the scene is told: a solved word rebuilds the keys.
				if(!m_used[t_i]){
					if(m_scene.p_canAddLetters(t_letter)){
						m_used[t_i]=true;
						p_refreshKeys();
						m_scene.p_addLetters(t_letter);
					}
				}else{
					if(m_scene.p_canRemoveLetters(t_letter)){
						m_used[t_i]=false;
						p_refreshKeys();
						m_scene.p_removeLetters(t_letter,this);
					}
				}
				return true;
			}
		}
		return false;
	}
}
