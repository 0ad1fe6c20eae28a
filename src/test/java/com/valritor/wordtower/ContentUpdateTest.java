/*
 * Checks content downloads against a local content server. The first start stores the config with
 * its ETag; a restart keeps the stored copy; an unlocked level opens a puzzle downloaded on
 * demand; and with the server gone the stored config still serves, while a puzzle not yet
 * downloaded fails with a message. The second test drives c_Downloader directly for replies that
 * are missing, have no Content-Length or arrive split.
 */
package com.valritor.wordtower;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import org.junit.Test;

public class ContentUpdateTest extends LevelRunner {
	@Test
	public void configIsFetchedPatchesAndAddsLevelsWhosePuzzlesAreDownloaded() throws Exception {
		serve();
		start();
		File config = stored("puzzles/config.txt");
		// The ETag file's existence is the signal that the fetch has finished, and the stored
		// config must equal the served file byte for byte.
		waitFor(() -> stored("puzzles/config.txt.etag").exists());
		assertTrue(stored("puzzles/config.txt.etag").exists());
		assertArrayEquals(Files.readAllBytes(new File("src/test/resources/contentserver/data/puzzles/config.txt").toPath()),
				Files.readAllBytes(config.toPath()));
		c_ProgressManager.m_setLanguage(0);
		c_ProgressManager.m_unlockLevel(2); // reached by finishing levels 1 and 2
		c_ProgressManager.m_saveData();
		// An old modification time lets the restart show that the stored file was not rewritten.
		config.setLastModified(1000);

		// Second start: If-None-Match gets 304 and the stored copy is used.
		restart();
		waitFor(() -> bb_.g_puzzleManager.p_getLevelCount() == 8);
		assertEquals(8, bb_.g_puzzleManager.p_getLevelCount());
		assertEquals(1000, config.lastModified());
		levelList();
		// The first icon of level 0 shows 3 on its token label.
		assertEquals("3", tile(0).m_puzzleIcons.p_Get2(0).m_tokenLabel.m_text);
		c_PuzzleIcon icon = tile(2).m_puzzleIcons.p_Get2(0);
		assertFalse(tile(2).m_isLocked);
		tap(icon);
		assertNotNull(icon.m_spinner); // shown while the puzzle downloads
		waitFor(() -> scene() instanceof c_PuzzleScene);
		assertEquals("Stars", ((c_PuzzleScene) scene()).m_currentPuzzle.m_title);
		assertTrue(stored("puzzles/s1/en.txt").exists());

		// Server gone: the stored config and the bundled levels stay; a puzzle not yet downloaded fails.
		server.stop();
		restart();
		waitFor(() -> bb_.g_puzzleManager.p_getLevelCount() == 8);
		assertEquals("l1", bb_.g_puzzleManager.p_getLevelConfig(0).m_idInConfig);
		c_LevelScene s = levelList();
		icon = tile(2).m_puzzleIcons.p_Get2(1);
		tap(icon);
		c_PuzzleIcon pending = icon;
		// The copy is effectively final, so the lambda can use it even though icon was reassigned.
		waitFor(() -> !pending.m_spinner.p_visible());
		assertFalse(icon.m_spinner.p_visible());
		// The failure shows the message popup and leaves the level scene in place.
		assertTrue(s.m_msgPopup.p_visible());
		assertSame(s, scene());
	}

	String result;

	/**
	 * Downloads path under the "dl" folder and waits for either callback. Text comes back as it
	 * is, and errors come back as "error" followed by the level.
	 */
	String download(String path) throws InterruptedException {
		// The reset makes waitFor see this call's reply, not the previous one.
		result = null;
		new c_Downloader().m_Downloader_new("http://content.example/data/puzzles", "dl", new c_IDownloaderCallback() {
			public void p_onImageAvailable(c_Image img, String p) {}
			public void p_onTextAvailable(String text, String p) { result = text; }
			public void p_onFileAvailable(String p) {}
			public void p_onDownloadError2(int level, String p) { result = "error " + level; }
		}).p_downloadFile(path, 1);
		waitFor(() -> result != null);
		return result;
	}

	@Test
	public void downloadHandlerReplies() throws Exception {
		serve();
		start();
		assertEquals("error 2", download("none.txt")); // 404
		assertFalse(stored("dl/none.txt").exists());
		assertEquals("error 2", rawReply("new.txt", "HTTP/1.0 200 OK\r\n\r\nbody")); // no Content-Length
		assertFalse(stored("dl/new.txt").exists());
		// Headers that arrive in two reads
		assertEquals("body", rawReply("split.txt", "HTTP/1.0 200 OK\r\nContent-Length: 4\r\n", "\r\nbody"));
	}

	/** Downloads path from a one-off server that writes the parts with a pause between them. */
	String rawReply(String path, String... parts) throws Exception {
		try (ServerSocket raw = new ServerSocket(0)) {
			// Points HOST_PROPERTY at this socket's loopback port, so the download connects here.
			System.setProperty(HOST_PROPERTY, "127.0.0.1:" + raw.getLocalPort());
			BBThread.Start(() -> {
				try (Socket c = raw.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream()));
					// Reads and drops request lines up to the blank line that ends the headers.
					for (String l = in.readLine(); l != null && !l.isEmpty(); l = in.readLine()) {}
					for (String part : parts) {
						c.getOutputStream().write(part.getBytes());
						c.getOutputStream().flush();
						// The pause between writes lets each part reach the client as a separate
						// read.
						Thread.sleep(300);
					}
				} catch (Exception e) {}
			});
			// download runs inside the try, so the socket stays open until the reply has been
			// read.
			return download(path);
		}
	}
}
