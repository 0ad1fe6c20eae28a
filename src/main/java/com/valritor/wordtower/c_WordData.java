/*
 * Holds one crossword entry: its grid start, direction, answer and one reveal flag per letter.
 * p_setWord clears the flags and pre-reveals the in-range hint positions. p_revealLetter sets a
 * single flag and marks the word solved once the flags add up to its length. p_getIntersection
 * finds where an across entry and a down entry cross, as letter indexes into both words.
 */
package com.valritor.wordtower;

class c_WordData{
	String m_id="";
	String m_puzzleId="";
	String m_word="";
	String m_clue="";
	int m_col=0;
	int m_row=0;
	boolean m_isAcross=false;
	int m_status=0;
	int[] m_letterStatus=bb_std_lang.emptyIntArray;
	boolean m_solvedByHint=false;
	public final c_WordData m_WordData_new(){
		return this;
	}
	public final void p_setWord(String t_word,String t_clue,c_JSONArray t_hintPositions,float t_unused){
		m_word=t_word;
		m_clue=t_clue;
		m_letterStatus=new int[t_word.length()];
		if(t_hintPositions!=null){
			c_Enumerator t_e=t_hintPositions.m_values.p_ObjectEnumerator();
			while(t_e.p_HasNext()){
				int t_i=t_e.p_NextObject().p_ToInt();
				// Hint positions outside the word are skipped instead of throwing.
				if(t_i>=0 && t_i<t_word.length()){
					m_letterStatus[t_i]=1;
				}
			}
		}
	}
	public final c_PointInt p_getIntersection(c_WordData t_other){
		if(t_other.m_isAcross==m_isAcross){
			return null;
		}
		c_WordData t_across=this;
		c_WordData t_down=t_other;
		if(!m_isAcross){
			t_across=t_other;
			t_down=this;
		}
		// An across entry runs along columns from its m_col, and a down entry along rows from its
		// m_row. For example, across at column 2, row 5 and down at column 4, row 3 give across
		// index 2 and down index 2.
		int t_acrossIndex=t_down.m_col-t_across.m_col;
		int t_downIndex=t_across.m_row-t_down.m_row;
		if(t_acrossIndex<0 || t_acrossIndex>=t_across.m_word.length() || t_downIndex<0 || t_downIndex>=t_down.m_word.length()){
			return null;
		}
		// The pair is always ordered this word's index first, then the other word's index.
		if(m_isAcross){
			return new c_PointInt().m_PointInt_new(t_acrossIndex,t_downIndex);
		}
		return new c_PointInt().m_PointInt_new(t_downIndex,t_acrossIndex);
	}
	public final boolean p_isSolved(){
		return m_status==1;
	}
	public final void p_revealLetter(int t_index){
		// An index outside the word throws. Flags are only ever set to 1, so revealing a letter
		// twice leaves the sum unchanged.
		m_letterStatus[t_index]=1;
		if(p_revealedCount()==m_word.length()){
			m_status=1;
		}
	}
	public final int p_revealedCount(){
		int t_count=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_letterStatus);t_i=t_i+1){
			t_count+=m_letterStatus[t_i];
		}
		return t_count;
	}
	public final void p_clearSolvedStatus(){
		m_status=0;
		m_solvedByHint=false;
		m_letterStatus=new int[m_word.length()];
	}
	// The word as far as it is known: unrevealed letters show as "_".
	public final String p_toString(){
		String t_str="";
		for(int t_i=0;t_i<m_word.length();t_i=t_i+1){
			// A solved word shows in full even where a flag is still 0.
			if(p_isSolved() || m_letterStatus[t_i]==1){
				t_str+=bb_std_lang.slice(m_word,t_i,t_i+1);
			}else{
				t_str+="_";
			}
		}
		return t_str;
	}
}
