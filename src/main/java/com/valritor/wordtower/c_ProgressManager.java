/*
 * Keeps all player progress in one JSON object that is read from and written to shared preferences
 * as Base64 over XOR-encoded text. Progress is split into per-language packs under "lp_<id>", and
 * m_langPack points at the pack of the current UI language. Levels are stored as "l_<world>"
 * flags, and puzzles as "p_<id>" objects with a status "s" and per-word keys. m_loadData must run
 * first because m_data starts null, and setters change memory only until m_saveData is called.
 */
package com.valritor.wordtower;

class c_ProgressManager{
	static c_JSONObject m_data;
	static c_JSONObject m_langPack;
	/**
	 * Returns the stored pack or adds a new empty one, so later writes reach m_data. Id 3 uses key
	 * "lp_3".
	 */
	public static c_JSONObject m_getLangPack(int id){
		c_JSONObject result=null;
		String k="lp_"+String.valueOf(id);
		if(m_data.m_values.p_Contains(k)){
			result=bb_std_lang.as(c_JSONObject.class,m_data.p_GetItem(k));
		}else{
			result=new c_JSONObject().m_JSONObject_new();
			m_data.p_AddItem(k,result);
		}
		return result;
	}
	public static c_JSONObject m_getLangPack2(){
		return m_getLangPack(bb_director.g_uiLanguageId);
	}
	public static void m_loadData(){
		// stored as Base64 of the XOR-encoded JSON text
		String dataText=bb_director.g_sharedPreferences.p_GetItem2("data","");
		dataText=bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(dataText)));
		// When nothing usable is decoded, an empty JSON object is parsed instead.
		if(dataText.length()==0){
			dataText="{}";
		}
		m_data=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(dataText));
		// The id is -1 when no "l" key is stored, and m_langPack then stays null until
		// m_setLanguage runs.
		bb_director.g_uiLanguageId=m_data.p_GetItem3("l",-1);
		if(bb_director.g_uiLanguageId>=0){
			m_langPack=m_getLangPack2();
		}
	}
	public static int m_getLevelStatus(int worldId,c_JSONObject langPack){
		int result=0;
		// World 0 always reports status 1, whatever the pack holds.
		if(worldId==0){
			result=1;
		}else{
			result=langPack.p_GetItem3("l_"+String.valueOf(worldId),0);
		}
		return result;
	}
	public static int m_getLevelStatus2(int worldId){
		return m_getLevelStatus(worldId,m_langPack);
	}
	public static boolean m_allLevelsUnlocked(){
		boolean result=true;
		// Stops at the first world with status 0.
		for(int i=0;i<bb_.g_puzzleManager.p_getLevelCount();i=i+1){
			if(m_getLevelStatus2(i)==0){
				result=false;
				break;
			}
		}
		return result;
	}
	public static c_JSONObject m_getPuzzleProgress(String id){
		c_JSONObject result=null;
		String k="p_"+id;
		// Returns null when the puzzle has no entry; m_getPuzzleStatus maps null to 0.
		if(m_langPack.m_values.p_Contains(k)){
			result=bb_std_lang.as(c_JSONObject.class,m_langPack.p_GetItem(k));
		}
		return result;
	}
	public static int m_getPuzzleStatus(c_JSONObject puzzleProgress){
		int result=0;
		if(puzzleProgress!=null){
			result=puzzleProgress.p_GetItem3("s",0);
		}
		return result;
	}
	public static void m_setLanguage(int id){
		// Out-of-range or inactive ids are ignored. On success it records "l", switches packs,
		// resets the periodic alarm and sets the analytics language property.
		if(id>=0 && id<bb_std_lang.length(c_Config.m_langActive) && c_Config.m_langActive[id]!=0){
			bb_director.g_uiLanguageId=id;
			m_data.p_AddPrim2("l",id);
			m_langPack=m_getLangPack2();
			c_BonusManager.m_setNextPeriodicAlarm(false);
			bb_firebase.g_firebaseClient.p_setUserProperty("game_lang",bb_director.g_uiLanguageCode(false));
		}
	}
	public static void m_saveData(){
		String dataText=m_data.p_ToJSONString();
		dataText=c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(dataText)));
		bb_director.g_sharedPreferences.p_AddPrim4("data",dataText);
		bb_director.g_sharedPreferences.p_commit();
	}
	public static void m_eraseData(){
		// Replaces only the current language's pack with an empty one, then saves at once.
		m_langPack=new c_JSONObject().m_JSONObject_new();
		m_data.p_AddItem("lp_"+String.valueOf(bb_director.g_uiLanguageId),m_langPack);
		m_saveData();
	}
	public static void m_markPuzzleAsSolved(String puzzleId,int wordCount){
		c_JSONObject puzzleProgress=m_getPuzzleProgress(puzzleId);
		if(puzzleProgress==null){
			puzzleProgress=new c_JSONObject().m_JSONObject_new();
		}
		// Status 2 is set, and the word keys "s0".."s{n-1}" and "o0".."o{n-1}" are dropped for
		// indices below wordCount.
		puzzleProgress.p_AddPrim2("s",2);
		for(int i=0;i<wordCount;i=i+1){
			puzzleProgress.p_RemoveItem("s"+String.valueOf(i));
			puzzleProgress.p_RemoveItem("o"+String.valueOf(i));
		}
		// Re-adding is needed when a new object was created; for an existing one it replaces the
		// same key.
		m_langPack.p_AddItem("p_"+puzzleId,puzzleProgress);
	}
	public static void m_unlockPuzzle(String puzzleId){
		c_JSONObject puzzleProgress=m_getPuzzleProgress(puzzleId);
		if(puzzleProgress==null){
			puzzleProgress=new c_JSONObject().m_JSONObject_new();
		}
		int currentStatus=m_getPuzzleStatus(puzzleProgress);
		// Only status 0 is raised to 1, so a solved puzzle keeps status 2.
		if(currentStatus==0){
			puzzleProgress.p_AddPrim2("s",1);
		}
		m_langPack.p_AddItem("p_"+puzzleId,puzzleProgress);
	}
	public static void m_updateWordStatus(String puzzleId,String wordId,int status,int[] openLetters){
		c_JSONObject puzzleProgress=m_getPuzzleProgress(puzzleId);
		if(puzzleProgress==null){
			puzzleProgress=new c_JSONObject().m_JSONObject_new();
		}
		// Only status 1 is written under "s<word>"; any other status leaves an earlier stored
		// value in place.
		if(status==1){
			puzzleProgress.p_AddPrim2("s"+wordId,status);
		}
		// openLetters {1,0,1} stores "o<word>" as [0,2]. Status 1 or an empty array removes the
		// key.
		if(status!=1 && bb_std_lang.length(openLetters)!=0){
			c_JSONArray l=new c_JSONArray().m_JSONArray_new();
			for(int i=0;i<bb_std_lang.length(openLetters);i=i+1){
				if(openLetters[i]==1){
					l.p_AddPrim6(i);
				}
			}
			puzzleProgress.p_AddItem("o"+wordId,l);
		}else{
			puzzleProgress.p_RemoveItem("o"+wordId);
		}
		m_langPack.p_AddItem("p_"+puzzleId,puzzleProgress);
	}
	public static boolean m_unlockLevel(int worldId){
		boolean result=true;
		// Returns false if already unlocked and true after setting the flag; world 0 always
		// returns false.
		if(m_getLevelStatus2(worldId)==1){
			result=false;
		}else{
			m_langPack.p_AddPrim2("l_"+String.valueOf(worldId),1);
		}
		return result;
	}
	public static float m_getRevealPercentage(){
		// Defaults to 0.4 when the pack has no "d" value.
		return m_langPack.p_GetItem4("d",0.4F);
	}
	public static void m_setRevealPercentage(float val){
		m_langPack.p_AddPrim3("d",val);
	}
}
