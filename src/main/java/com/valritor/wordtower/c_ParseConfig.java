/*
 * Holds the promotions from the backend config, keyed by their id.
 */
package com.valritor.wordtower;

class c_ParseConfig{
	boolean m_initialized=false;
	c_StringMap<c_JSONObject> m_promos=new c_StringMap<c_JSONObject>().m_StringMap_new();
	public final c_ParseConfig m_ParseConfig_new(){
		return this;
	}
	public final boolean p_isInitialized(){
		return m_initialized;
	}
	public final void p_load(c_JSONObject t_data){
		// Each load starts a new map, so promos missing from the new data are dropped.
		m_promos=new c_StringMap<c_JSONObject>().m_StringMap_new();
		c_JSONArray t_promos=bb_std_lang.as(c_JSONArray.class,t_data.p_GetItem("promos"));
		if(t_promos!=null){
			c_Enumerator t_=t_promos.m_values.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONObject t_promo=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
				if(t_promo!=null){
					// Entries that are not objects are skipped, and a later promo with the same id
					// replaces an earlier one.
					m_promos.p_Set(t_promo.p_GetItem2("id",""),t_promo);
				}
			}
		}
		m_initialized=true;
	}
}
