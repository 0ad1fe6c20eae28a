/*
 * Holds the puzzle catalogue as a list of level configs for each active language, keyed by the
 * long language code. Construction parses the bundled config file as offline data. It then starts
 * downloading a fresh config through a downloader whose handler is given this manager. parseConfig
 * decodes the text, appends the 'prod' levels for each language, applies 'patch' token changes to
 * local levels when the data is online, and notifies the active scene through onLevelsAdded.
 * Puzzle text is loaded on the next async event pass for local puzzles, or by download for the
 * others. All lookups use the current UI language.
 */
package com.valritor.wordtower;

class c_PuzzleManager implements c_IAsyncEventSource
{
	//{{{ INSTANCE INTERFACE
	c_StringMap2 m_levelsByLanguage;
	
	c_PuzzleDownloadHandler m_downloadHandler;
	c_Downloader m_downloader;
	
	
	// For async loading:
	c_PuzzleConfig m_pendingPuzzleConfig;
	
	public c_PuzzleManager()
	{
		m_levelsByLanguage = null;
		
		m_downloadHandler = null;
		m_downloader = null;
		
		m_pendingPuzzleConfig = null;
	}
	
	public final c_PuzzleManager m_PuzzleManager_new()
	{
		m_levelsByLanguage = new c_StringMap2().m_StringMap_new();
		// Index i in m_langActive pairs with index i in g_langCodesLong. parseLevelSet and
		// patchLevelsWith use the same pairing.
		for (int i = 0; i < c_Config.m_langActive.length; i++) {
			if (c_Config.m_langActive[i] != 0) {
				String langId = bb_director.g_langCodesLong[i];
				m_levelsByLanguage.p_Set2(langId, new c_ArrayList().m_ArrayList_new());
			}
		}
		
		String rawData = bb_app.g_LoadString("puzzles/config.txt");
		// Bundled data is parsed first, with isOffline true, so levels exist before any download
		// finishes. Its 'patch' section is ignored.
		p_parseConfig(rawData, true);
		
		// Get updated data from the net:
		m_downloadHandler = new c_PuzzleDownloadHandler().m_PuzzleDownloadHandler_new(this);
		m_downloader = new c_Downloader().m_Downloader_new("http://content.example/data/puzzles",
				"puzzles", m_downloadHandler);
		m_downloader.p_downloadFile("config.txt", 1);
		
		return this;
	}
	
	public final c_IPuzzleManagerCallback p_callback()
	{
		// Returns the active scene as the callback interface, or null when no scene is active.
		// Callers check for null before each use.
		return bb_director.g_activeScene != null ? bb_std_lang.as(c_IPuzzleManagerCallback.class, bb_director.g_activeScene) : null;
	}
	
	public final void p_parseConfig(String _rawData, boolean _isOffline)
	{
		// Empty text is only logged; nothing is parsed and no callback fires.
		if (_rawData.length() == 0) {
			bb_std_lang.print("ERROR: empty config file");
		} else {
			// The text is Base64-encoded, XOR-ciphered with the SKU prefix, and UTF-8 encoded
			c_JSONDataItem jData = c_JSONData.m_ReadJSON(bb_std_lang.fromChars(c_UTF8.m_decode(c_XORCipher.m_decode2(c_Base64.m_decode(_rawData),
					bb_.g_currencyManager.p_SKUPrefix()))));
			if (jData == null) {
				bb_std_lang.print("ERROR: cannot parse config file");
			} else {
				c_JSONObject data = bb_std_lang.as(c_JSONObject.class, jData);
				if (data == null) {
					bb_std_lang.print("ERROR: config is not in JSON format");
				} else {
					if (data.m_values.p_Contains("prod")) {
						p_parseLevelSet(bb_std_lang.as(c_JSONObject.class, data.p_GetItem("prod")), _isOffline);
					} else {
						bb_std_lang.print("WARNING: production data is missing in config file");
					}
					
					// Update from the separate 'patch' element, overriding local data:
					if (!_isOffline && data.m_values.p_Contains("patch")) {
						// The patch only touches levels marked local, meaning those built from the
						// bundled parse.
						p_patchLevelsWith(bb_std_lang.as(c_JSONObject.class, data.p_GetItem("patch")));
					}
					
					// The callback fires after both prod and patch, even when the prod section was
					// missing.
					if (p_callback() != null) {
						p_callback().p_onLevelsAdded();
					}
					
				}
			}
		}
	}
	
	
	public final void p_parseLevelSet(c_JSONObject _levelSet, boolean _isOffline)
	{
		// The comma list of level ids gives the order. An id with no matching object in the level
		// set is skipped without a message.
		String[] levelOrder = bb_std_lang.split(_levelSet.p_GetItem2("levels", ""), ",");
		if (bb_std_lang.length(levelOrder) == 0) {
			bb_std_lang.print("ERROR: no levels in config file");
		} else {
			
			for (int i = 0; i < bb_std_lang.length(levelOrder); i++) {
				String levelId = levelOrder[i].trim();
				
				if (_levelSet.m_values.p_Contains(levelId)) {
				
					c_JSONObject levelInfo = bb_std_lang.as(c_JSONObject.class, _levelSet.p_GetItem(levelId));
					
					String[] puzzleIds = bb_std_lang.split(levelInfo.p_GetItem2("puzzles", ""), ",");
					String[] tokenCount = bb_std_lang.split(levelInfo.p_GetItem2("tokens", ""), ",");
					
					// Themes are split on "|" and indexed by the language slot j, not by puzzle.
					// For example, slot j=2 takes themeList[2], or "" if the list is shorter.
					String[] themeList = bb_std_lang.split(levelInfo.p_GetItem2("themes", ""), "|");
	
					
					if (bb_std_lang.length(puzzleIds) <= 0) {
						continue;
					}
					
					c_JSONArray langFilter = null;
					if (levelInfo.m_values.p_Contains("languages")) {
						langFilter = bb_std_lang.as(c_JSONArray.class, levelInfo.p_GetItem("languages"));
					}
					
					// Each active language that passes the filter gets its own new puzzle list and
					// config objects, so configs are never shared between languages.
					for (int j = 0; j < bb_std_lang.length(c_Config.m_langActive); j++) {
						if (c_Config.m_langActive[j] == 0) {
							continue;
						}
						
						if (langFilter == null || langFilter.p_Contains(bb_director.g_langCodesLong[j])) {
							c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_langCodesLong[j]);
							// levelIndex is the list size before this level is added, so levels
							// from a later call are numbered after those already present.
							int levelIndex = levels.p_Size();
							
							c_ArrayList2 puzzles = new c_ArrayList2().m_ArrayList_new();
							
							c_StringSet processedIds = new c_StringSet().m_StringSet_new();
							
							for (int q = 0; q < bb_std_lang.length(puzzleIds); q++) {
								c_PuzzleConfig config = new c_PuzzleConfig().m_PuzzleConfig_new();
								config.m_id = puzzleIds[q].trim();
								// A duplicate id is logged but still added as a separate puzzle.
								if (processedIds.p_Contains(config.m_id)) {
									bb_std_lang.print("ERROR: duplicate puzzle id " + config.m_id);
								} else {
									processedIds.p_Insert(config.m_id);
								}
								
								config.m_levelIndex = levelIndex;
								config.m_puzzleIndex = q;
								
								if (q < bb_std_lang.length(tokenCount)) {
									// A missing entry leaves tokens at the config's default. A
									// non-numeric entry makes Integer.parseInt throw
									// NumberFormatException, which ends the parse.
									config.m_tokens = Integer.parseInt(tokenCount[q].trim());
								} else {
									bb_std_lang.print("ERROR: no tokens for puzzle " + config.m_id);
								}
								
								// isLocal decides in loadPuzzleAsync whether the text is read from
								// the bundle or downloaded.
								config.m_isLocal = _isOffline;
								
								puzzles.p_Add3(config);
							}
							
							String theme = "";
							if (bb_std_lang.length(themeList) > j) {
								theme = themeList[j];
							}
	
							levels.p_Add2(new c_LevelConfig().m_LevelConfig_new(puzzles, _isOffline, levelId, theme));
							
						}
						
					}
				}
			}
			
		}
		
	}

	
	
	//}}}
	
	public final void p_patchLevelsWith(c_JSONObject _patch)
	{
		// Null when the 'patch' item was not a JSON object.
		if (_patch == null) {
			return;
		}
		
		for (int j = 0; j < bb_std_lang.length(c_Config.m_langActive); j++) {
			if (c_Config.m_langActive[j] == 0) {
				continue;
			}
			
			c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_langCodesLong[j]);
			c_IEnumerator e = levels.p_ObjectEnumerator();
			while (e.p_HasNext()) {
				c_LevelConfig level = e.p_NextObject();
				if (level.m_isLocal && _patch.m_values.p_Contains(level.m_idInConfig)) {
					
					// A patch entry that is not an object is skipped, and the rest of the levels
					// are still patched.
					c_JSONObject patch = bb_std_lang.as(c_JSONObject.class, _patch.p_GetItem(level.m_idInConfig));
					if (patch == null) {
						continue;
					}
					
					// Only tokens update is supported for now:
					
					String[] tokenCount = bb_std_lang.split(patch.p_GetItem2("tokens", ""), ",");
					// Entries beyond the puzzle count are ignored. If there are fewer entries, the
					// remaining puzzles keep their tokens.
					for (int i = 0; i < bb_std_lang.length(tokenCount); i++) {
						if (i < level.m_puzzles.p_Size()) {
							c_PuzzleConfig puzzleConfig = level.m_puzzles.p_Get2(i);
							puzzleConfig.m_tokens = Integer.parseInt(tokenCount[i].trim());
						}
					}
					
				}
			}
		}
		
	}
	
	
	
	
	
	//{{{ ASYNCHRONOUS LOCAL PUZZLE LOADING
	
	@Override
	public final void p_UpdateAsyncEvents()
	{
		// The source is unregistered first, so each request is served in exactly one event pass.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		
		if (m_pendingPuzzleConfig != null) {
			
			// The path has the form <puzzle id>/<UI language code>.txt under puzzles/.
			String pathToTxt = m_pendingPuzzleConfig.m_id + "/" + bb_director.g_uiLanguageCode(false) + ".txt";
			
			c_PuzzleData puzzleData = new c_PuzzleData().m_PuzzleData_new(m_pendingPuzzleConfig,
					"puzzles/" + pathToTxt);
			
			// The slot is cleared before the callback, so a new request made inside the callback
			// is kept.
			m_pendingPuzzleConfig = null;
			
			if (p_callback() != null) {
				p_callback().p_onPuzzleLoaded(puzzleData);
			}
		}
	}
	//}}}
	
	
	
	//{{{ PUBLIC METHODS
	
	public final void p_loadPuzzleAsync(c_PuzzleConfig _puzzleConfig)
	{
		if (_puzzleConfig.m_isLocal) {
			// There is only one pending slot, so a second call before the event pass replaces the
			// first.
			m_pendingPuzzleConfig = _puzzleConfig;
			bb_asyncevent.g_AddAsyncEventSource(this);
		} else {
			String pathToTxt = _puzzleConfig.m_id + "/" + bb_director.g_uiLanguageCode(false) + ".txt";
			// The downloaded file is handled outside this method; no callback is made here.
			m_downloader.p_downloadFile(pathToTxt, 1);
		}
		
	}
	
	public final c_LevelConfig p_getLevelConfig(int _level)
	{
		c_LevelConfig config = null;
		
		// Returns null for an unknown language and, after logging, for an index out of range.
		c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if (levels != null) {
			if (_level >= 0 && _level < levels.p_Size()) {
				config = levels.p_Get2(_level);
			} else {
				bb_std_lang.print("ERROR: there is no level " + String.valueOf(_level));
			}
		}
		
		return config;
	}
	
	/**
	 * Returns the number of levels for the current UI language.
	 * 
	 */
	public final int p_getLevelCount()
	{
		c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		return levels != null ? levels.p_Size() : 0;
	}
	
	public final c_ArrayList2 p_getPuzzlesForLevel(int _level)
	{
		c_LevelConfig levelConfig = p_getLevelConfig(_level);
		
		return levelConfig != null ? levelConfig.m_puzzles : null;
	}
	
	public final c_PuzzleConfig p_getPuzzleConfig(String _puzzleId)
	{
		c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		
		if (levels != null) {
			
			for (int levelIndex = 0; levelIndex < levels.p_Size(); levelIndex++) {
				c_LevelConfig level = levels.p_Get2(levelIndex);
				
				for (int puzzleIndex = 0; puzzleIndex < level.m_puzzles.p_Size(); puzzleIndex++) {
					c_PuzzleConfig config = level.m_puzzles.p_Get2(puzzleIndex);
					
					// A linear search over every level of the UI language; the first config with
					// an equal id wins.
					if (config.m_id.compareTo(_puzzleId) == 0) {
						return config;
					}
				}
			}
			
		}
		
		return null;
	}

	public final int p_getPuzzleCount(int _level)
	{
		c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		// Returns 0 for an unknown language or a level index out of range.
		return levels != null && _level >= 0 && _level < levels.p_Size() ?
				levels.p_Get2(_level).m_puzzles.p_Size() : 0;
	}
	
	public final int p_getSolvedCount(int _level, c_PuzzleData _includingPuzzle)
	{
		int count = 0;
		
		c_ArrayList levels = m_levelsByLanguage.p_Get(bb_director.g_uiLanguageCode(false));
		if (levels != null && _level >= 0 && _level < levels.p_Size()) {
			c_LevelConfig levelConfig = levels.p_Get2(_level);
			
			count = 0;
			for (int i = 0; i < levelConfig.m_puzzles.p_Size(); i++) {
				c_PuzzleConfig config = levelConfig.m_puzzles.p_Get2(i);
				
				// Status 2 means solved
				if (_includingPuzzle != null && config == _includingPuzzle.m_puzzleConfig) {
					if (_includingPuzzle.m_status == 2) {
						count++;
					}
				} else {
					if (c_ProgressManager.m_getPuzzleStatus(c_ProgressManager.m_getPuzzleProgress(config.m_id)) == 2) {
						count++;
					}
				}
				
			}
		}
		
		return count;
	}
	
	//}}}
}
