/*
 * Parses hand-written puzzle text into words, clues, a trimmed grid and crossings, merging saved
 * word progress. It then drives the grid's letter rules: where letters may be added, which may be
 * removed, and what focus a fully solved puzzle leaves. Progress is stored through
 * c_ProgressManager before each puzzle is built, and the built words already reflect it.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import org.junit.Test;

public class PuzzleRulesTest extends PuzzleRunner {
	/** Sections, coordinates, clues with colons or none, the trimmed grid, crossings and saved progress. */
	@Test
	public void puzzleData() {
		start();
		c_ProgressManager.m_setLanguage(0);
		// Word 0 of puzzle t is saved as solved, and word 1 with only its third letter set.
		c_ProgressManager.m_updateWordStatus("t", "0", 1, new int[0]);
		c_ProgressManager.m_updateWordStatus("t", "1", 0, new int[] {0, 0, 1});
		// The line starting with ; is a comment, so NOT never becomes a word; Width 9 gives way to
		// the trimmed grid size.
		String text = "; NOT: 1,1: a comment\nTitle: time check\nWidth: 9\n* Across\n NOON: 3,2: Time: 12:00 \n"
				+ "* Down\nONE:  4 , 2 :  First number\nNO: 6,3\n";
		c_PuzzleConfig cfg = new c_PuzzleConfig().m_PuzzleConfig_new();
		cfg.m_id = "t";
		c_PuzzleData p = new c_PuzzleData().m_PuzzleData_new2(cfg, "puzzles/t/en.txt",
				"{\"img\": \"p.png\", \"data\": \"" + PuzzleConfigTest.encode(text) + "\"}");
		assertEquals("Time check", p.m_title);
		assertEquals("puzzles/t/p.png", p.m_photoPath);
		assertEquals(3, p.m_wordList.p_Size());
		// The grid keeps only the used span, columns 3 to 6 and rows 2 to 4, so 4 by 3. Each
		// position shifts to start at 1; for example, NOON at 3,2 becomes 1,1 and NO at 6,3
		// becomes 4,2.
		assertEquals(4, p.m_cols);
		assertEquals(3, p.m_rows);
		c_WordData noon = p.m_wordList.p_Get2(0), one = p.m_wordList.p_Get2(1), no = p.m_wordList.p_Get2(2);
		assertEquals("NOON 1,1 true Time: 12:00", noon.m_word + " " + noon.m_col + "," + noon.m_row + " " + noon.m_isAcross + " " + noon.m_clue);
		assertEquals("ONE 2,1 false First number", one.m_word + " " + one.m_col + "," + one.m_row + " " + one.m_isAcross + " " + one.m_clue);
		assertEquals("NO 4,2 ", no.m_word + " " + no.m_col + "," + no.m_row + " " + no.m_clue); // no clue
		c_PointInt x = noon.p_getIntersection(one);
		// The pair gives the index in this word, then in the other. ONE's column 2 is NOON's
		// letter 1, and NOON's row 1 is ONE's letter 0.
		assertEquals("1,0", x.m_x + "," + x.m_y);
		x = one.p_getIntersection(noon);
		assertEquals("0,1", x.m_x + "," + x.m_y);
		// NOON's row lies above NO, and ONE and NO both run down, so neither pair crosses.
		assertNull(noon.p_getIntersection(no));
		assertNull(one.p_getIntersection(no));
		// NOON is solved; ONE keeps its saved E and gets its O where it crosses NOON.
		assertTrue(noon.p_isSolved());
		assertEquals("[1, 0, 1]", java.util.Arrays.toString(one.m_letterStatus));
		assertEquals("O_E", one.p_toString());
		// A cut-off JSON document gives an empty word list rather than an error.
		assertEquals(0, new c_PuzzleData().m_PuzzleData_new2(cfg, "x", "{\"data\":").m_wordList.p_Size());
	}

	/** Letters fill the empty tiles only; locked letters can't be taken back. */
	@Test
	public void gridLetters() {
		levels();
		open(0, 0);
		c_GridArea g = ps().m_grid;
		c_WordData cat = g.m_focusedWordData;
		g.p_setFocusTo2(ps().m_currentPuzzle.m_wordList.p_Get2(2));
		// Word 2 is filled so that its crossing locks the first tile of the focused word.
		g.p_addLetters("COW");
		g.p_setFocusTo2(cat);
		c_GridTile[] t = g.m_focusedTiles;
		assertTrue(t[0].m_isLetterLocked);
		assertTrue(g.p_canAddLetters("AT"));
		// Only two tiles are free, so three letters don't fit.
		assertFalse(g.p_canAddLetters("CAT"));
		// T fills the first free tile, index 1. The third tile stays empty and adds nothing to the
		// string.
		g.p_addLetters("T");
		assertEquals("CT", t[0].m_letter + t[1].m_letter + t[2].m_letter);
		assertFalse(g.p_canRemoveLetters("C"));
		// Only one T is placed, so two can't be removed.
		assertFalse(g.p_canRemoveLetters("TT"));
		assertTrue(g.p_canRemoveLetters("T"));
		// A locked letter is refused and stays in place.
		assertFalse(g.p_removeLetters2("C"));
		assertEquals("C", t[0].m_letter);
		assertTrue(g.p_removeLetters2("T"));
		assertTrue(t[1].p_isEmpty());
		// A new puzzle whose words are all solved leaves no word focused
		c_ProgressManager.m_updateWordStatus("u", "0", 1, new int[0]);
		c_PuzzleConfig cfg = new c_PuzzleConfig().m_PuzzleConfig_new();
		cfg.m_id = "u";
		// With every word solved, p_initWith3 returns null and clears the focused tiles.
		assertNull(g.p_initWith3(new c_PuzzleData().m_PuzzleData_new2(cfg, "u", "{\"data\": \"" + PuzzleConfigTest.encode("* Across\nNO: 1,1: Not yes") + "\"}")));
		assertEquals(0, g.m_focusedTiles.length);
	}
}
