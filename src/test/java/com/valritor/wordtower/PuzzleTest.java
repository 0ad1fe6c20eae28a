/*
 * Plays bundled puzzles of the first level through the real scenes. Opening charges tokens or
 * raises the token dialog, typed letters are checked against the focused word, hints spend coins,
 * and progress survives restarts. Each test starts from levels() and uses the PuzzleRunner helpers
 * to open, leave, type and solve. tokens() and coins() read balances 1 and 0 of
 * bb_.g_currencyManager.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class PuzzleTest extends PuzzleRunner {
	int tokens() {
		return bb_.g_currencyManager.p_getBalance(1);
	}

	/** A new puzzle costs its tokens; with too few the token dialog opens with its free video. */
	@Test
	public void openPuzzle() {
		levels();
		c_PuzzleIcon a3 = icon(0, 2);
		assertNotNull(open(0, 2));
		// The icon holds a spinner after the open; a refused open below leaves it hidden.
		assertNotNull(a3.m_spinner);
		assertEquals("a3", ps().m_currentPuzzle.m_puzzleConfig.m_id);
		assertEquals(3, tokens());
		assertEquals(1, c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress("a3")));
		leave();
		open(0, 3);
		leave();
		open(0, 0);
		leave();
		// Opening three distinct puzzles has used up the balance.
		assertEquals(0, tokens());
		c_PuzzleIcon a2 = icon(0, 1);
		// open returns null because the scene stays on the level list.
		assertNull(open(0, 1));
		c_PurchaseDialog d = ((c_LevelScene)scene()).m_tokenDialog;
		assertTrue(d.p_visible());
		assertTrue(d.m_buttons[d.m_buttons.length - 1].p_visible());
		assertFalse(a2.m_spinner.p_visible());
		// A refused open leaves the puzzle's status at 0.
		assertEquals(0, c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress("a2")));
		back();
		idle(300);
		assertNotNull(open(0, 2));
		// a3 was already started, so reopening it charges nothing.
		assertEquals(0, tokens());
	}

	int coins() {
		return bb_.g_currencyManager.p_getBalance(0);
	}

	/** Focus and clue, keys, a wrong word blinks, letters taken back, a right word locks, pays and reveals. */
	@Test
	public void playPuzzle() {
		levels();
		open(0, 2);
		assertTrue(ps().m_instructionsPopup.p_visible());
		back();
		idle(300);
		int coins = coins();
		c_GridTile n = cell(2, 1);
		// Tapping a tile focuses the word through it and shows that word's clue.
		tap(n);
		c_WordData hen = ps().m_grid.m_focusedWordData;
		assertEquals("HEN", hen.m_word);
		assertEquals("Female chicken", ps().m_clue.m_clueLabel.m_text);
		String[] keys = ps().m_keyboard.m_letters.clone();
		Arrays.sort(keys);
		// The keyboard holds exactly the letters of the focused word.
		assertEquals("[E, H, N]", Arrays.toString(keys));
		// HNE fills the word out of order, so it blinks red and pays nothing.
		type("HNE");
		assertTrue(n.p_hasAction(n.m_blinkAction));
		assertArrayEquals(c_ImageManager.m_COLOR_D_RED, n.m_bg.p_getColor());
		assertEquals(coins, coins());
		// Tapping a filled tile takes its letter back and frees its key.
		tap(n);
		assertEquals("", n.m_letter);
		assertFalse(n.p_hasAction(n.m_blinkAction));
		assertFalse(ps().m_keyboard.m_used[Arrays.asList(ps().m_keyboard.m_letters).indexOf("N")]);
		// Taking back the E as well empties the last two tiles, which EN then fills in order.
		tap(cell(3, 1));
		type("EN");
		assertTrue(hen.p_isSolved());
		assertTrue(n.m_isLetterLocked);
		// A solved word locks its tiles and pays its reward.
		assertEquals(coins + c_BonusManager.m_COINS_FOR_SOLVED_WORD, coins());
		// HORSE gets its H where the words cross and its E from the letters of HEN.
		assertTrue(cell(1, 1).m_isLetterLocked);
		assertEquals("E", cell(1, 5).m_letter);
		assertTrue(cell(1, 5).m_isLetterLocked);
		leave();
		open(0, 0);
		// This puzzle opens with no rules popup, unlike a3 and a4.
		assertNull(ps().m_instructionsPopup);
		leave();
		open(0, 3);
		assertTrue(ps().m_instructionsPopup.p_visible());
		back();
		idle(300);
		c_PictureArea p = ps().m_picture;
		tap(p.m_photo);
		// The zoomed sprite is kept here so the check after the second tap can see that it was
		// detached.
		c_Sprite z = p.m_zoomed;
		assertSame(ps(), z.p_parent2());
		tap(p.m_photo);
		assertNull(z.p_parent2());
		assertNull(p.m_zoomed);
	}

	int usedKey(c_KeyboardArea k) {
		int i = 0;
		while (!k.m_used[i]) i++;
		return i;
	}

	void hint(int i) {
		// The idles let the help dialog open and close before the next tap.
		tap(ps().m_keyboard.m_helpButton);
		idle(300);
		tap(ps().m_helpDialog.m_buttons[i]);
		idle(300);
	}

	/** A letter and a word cost their coins, shuffle is free; too few coins opens the coin dialog. */
	@Test
	public void hints() {
		levels();
		open(0, 0);
		back();
		idle(300);
		c_WordData cat = ps().m_grid.m_focusedWordData;
		hint(0);
		assertEquals(45, coins());
		assertEquals(1, cat.p_revealedCount());
		c_KeyboardArea k = ps().m_keyboard;
		String[] keys = k.m_letters.clone();
		String used = keys[usedKey(k)];
		// A fixed seed makes the shuffle repeatable; the used key keeps its letter.
		bb_random.g_Seed = 1;
		hint(2);
		assertFalse(Arrays.equals(keys, k.m_letters));
		assertEquals(used, k.m_letters[usedKey(k)]);
		hint(1);
		assertTrue(cat.p_isSolved());
		// A word hint costs 15 coins, from 45 to 30; the two word hints below take the last 30.
		assertEquals(30, coins());
		hint(1);
		hint(1);
		assertEquals(0, coins());
		c_WordData tiger = ps().m_grid.m_focusedWordData;
		int shown = tiger.p_revealedCount();
		hint(0);
		// With no coins, the letter hint opens the coin dialog and reveals nothing.
		assertTrue(ps().m_purchaseDialog.p_visible());
		assertEquals(shown, tiger.p_revealedCount());
		assertEquals(0, coins());
		c_HelpButton b = new c_HelpButton().m_HelpButton_new(bb_director.g_imagePool.p_getCached("images/square_rounded.png", "", 1, c_Image.m_DefaultFlags),
				c_ImageManager.m_SQUARE_ROUNDED_SLICES, 40, 40, 2, c_ImageManager.m_COLOR_D_GREEN, c_UIGraphics.m_COLOR_GREY_56, false);
		// The label takes the text colour passed to the constructor, not the button colour.
		assertTrue(has(b, n -> n instanceof c_Label && Arrays.equals(c_UIGraphics.m_COLOR_GREY_56, n.m_color))); // text colour
	}

	/** A part-way puzzle survives a restart; the last word celebrates, saves, unlocks the next level. */
	@Test
	public void finishPuzzle() {
		levels("a2", "a3", "a4");
		assertTrue(tile(1).m_isLocked);
		open(0, 0);
		back();
		idle(300);
		type("CAT");
		hint(0);
		// The letter status of the next word, after one revealed letter, is kept to compare after
		// the restart.
		String eel = Arrays.toString(ps().m_grid.m_focusedWordData.m_letterStatus);
		restart();
		levelList();
		open(0, 0);
		assertEquals(4, tokens());
		c_ArrayList10 words = ps().m_currentPuzzle.m_wordList;
		assertTrue(words.p_Get2(0).p_isSolved());
		assertEquals(eel, Arrays.toString(words.p_Get2(1).m_letterStatus));
		assertTrue(cell(1, 3).m_isLetterLocked);
		solve();
		idle(1000);
		// The idle lets the celebration run until every star emitter has fired.
		for (int i = 0; i < 4; i++) assertTrue(ps().m_starEmitters[i].m_emittedParticleCount > 0);
		assertEquals("First steps", ps().m_titleLabel.m_text);
		assertTrue(ps().m_nextButton.p_visible());
		assertEquals(.39f, c_ProgressManager.m_getRevealPercentage(), 1e-6);
		tap(ps().m_nextButton);
		// Next leaves the puzzle with status 2 and unlocks the second tile.
		assertEquals(2, icon(0, 0).m_status);
		assertFalse(tile(1).m_isLocked);
		String data = bb_director.g_sharedPreferences.p_GetItem2("data", "");
		assertTrue(data.length() > 0);
		// The stored progress is not plain JSON, so the reader returns null.
		assertNull(c_JSONData.m_ReadJSON(data));
		restart();
		levelList();
		assertEquals(2, icon(0, 0).m_status);
		assertFalse(tile(1).m_isLocked);
	}
}
