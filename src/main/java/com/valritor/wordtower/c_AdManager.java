package com.valritor.wordtower;

/**
 * In-house ads for the exit dialog, from the shipped list in ads.txt (a JSON list of
 * {"id","title","text","coins"}, title and text holding one "|"-separated entry per language).
 * An ad is never the app itself; a clicked ad never comes back and a snoozed one comes back after
 * m_SNOOZE_DAYS. Both are kept in the preferences under "ad_" plus the app id.
 */
class c_AdManager{
	static int m_SNOOZE_DAYS=3;
	String m_ownAppId="";
	c_JSONObject[] m_ads=new c_JSONObject[0];
	c_JSONObject m_ad=null;
	public final c_AdManager m_AdManager_new(String t_ownAppId){
		m_ownAppId=t_ownAppId;
		return this;
	}
	public final void p_init2(){
		c_JSONArray t_list=bb_std_lang.as(c_JSONArray.class,c_JSONData.m_ReadJSON(bb_app.g_LoadString("ads.txt")));
		if(t_list==null){
			return;
		}
		m_ads=new c_JSONObject[t_list.m_values.p_Count()];
		int t_i=0;
		c_Enumerator t_=t_list.m_values.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			m_ads[t_i]=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			t_i+=1;
		}
	}
	public final boolean p_chooseNextAd(){
		m_ad=null;
		c_Date t_now=new c_Date().m_Date_new2(bb_app.g_GetDate2());
		for(int t_i=0;t_i<bb_std_lang.length(m_ads);t_i=t_i+1){
			String t_id=m_ads[t_i].p_GetItem2("id","");
			String t_state=bb_director.g_sharedPreferences.p_GetItem2("ad_"+t_id,"");
			if(t_id.length()==0 || t_id.equals(m_ownAppId) || t_state.equals("clicked")){
				continue;
			}
			if(t_state.length()==0 || t_now.p_Compare4(new c_Date().m_Date_new3(t_state))>=0){
				m_ad=m_ads[t_i];
				return true;
			}
		}
		return false;
	}
	public final String p_localized(String t_key){
		String[] t_texts=bb_std_lang.split(m_ad.p_GetItem2(t_key,""),"|");
		int t_lang=bb_director.g_uiLanguageId;
		if(t_lang<0 || t_lang>=bb_std_lang.length(t_texts)){
			t_lang=0;
		}
		return t_texts[t_lang];
	}
	public final String p_adTitle(){
		return p_localized("title");
	}
	public final String p_adText(){
		return p_localized("text");
	}
	public final int p_adCoins(){
		return m_ad.p_GetItem3("coins",0);
	}
	public final String p_appId(){
		return m_ad.p_GetItem2("id","");
	}
	public final void p_setAdState(String t_state){
		bb_director.g_sharedPreferences.p_AddPrim4("ad_"+p_appId(),t_state);
		bb_director.g_sharedPreferences.p_commit();
	}
	public final void p_setAdClicked(){
		p_setAdState("clicked");
	}
	public final void p_snoozeAd(){
		c_Date t_until=new c_Date().m_Date_new2(bb_app.g_GetDate2());
		t_until.p_shiftBy(m_SNOOZE_DAYS,0,0,0);
		p_setAdState(t_until.p_toISOString());
	}
}
