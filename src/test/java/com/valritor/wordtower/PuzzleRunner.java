package com.valritor.wordtower;

/** LevelRunner with puzzle helpers: puzzles opened from the level list and letters typed by taps. */
public abstract class PuzzleRunner extends LevelRunner {
	/** The level list in English, with the given puzzles solved in an earlier session. */
	void levels(String... solved) {
		startInEnglish();
		for (String id : solved) c_ProgressManager.m_markPuzzleAsSolved(id, 4);
		c_ProgressManager.m_saveData();
		levelList();
	}

	c_PuzzleIcon icon(int level, int i) {
		return tile(level).m_puzzleIcons.p_Get2(i);
	}

	c_PuzzleScene open(int level, int i) {
		tap(icon(level, i));
		return scene() instanceof c_PuzzleScene ? ps() : null;
	}

	/** Back to the level list, closing the rules popup on the way. */
	void leave() {
		for (int i = 0; i < 5 && !(scene() instanceof c_LevelScene); i++) {
			back();
			idle(300);
		}
	}

	c_PuzzleScene ps() {
		return (c_PuzzleScene)scene();
	}

	c_GridTile cell(int row, int col) {
		return ps().m_grid.m_tileMap.p_Get(row + ":" + col);
	}

	/** Taps a free key for each letter. */
	void type(String letters) {
		for (char c : letters.toCharArray()) {
			c_KeyboardArea k = ps().m_keyboard;
			int i = 0;
			while (k.m_used[i] || !k.m_letters[i].equals(String.valueOf(c))) i++;
			tap(k.m_keys[i]);
		}
	}

	/** Types the missing letters of each word the grid focuses until the puzzle is solved. */
	void solve() {
		for (c_WordData w; !ps().m_currentPuzzle.p_isSolved() && (w = ps().m_grid.m_focusedWordData) != null; ) {
			StringBuilder s = new StringBuilder();
			for (int i = 0; i < w.m_word.length(); i++)
				if (ps().m_grid.m_focusedTiles[i].p_isEmpty()) s.append(w.m_word.charAt(i));
			type(s.toString());
		}
	}
}
