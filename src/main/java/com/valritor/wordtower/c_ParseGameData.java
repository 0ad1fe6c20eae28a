/*
 * The player's game data as a JSON object. It holds the level and the redeemed promo ids, loaded
 * from the backend and saved back to it whole.
 */
package com.valritor.wordtower;

class c_ParseGameData extends c_JSONObject{
	boolean m_initialized=false;
	public final c_ParseGameData m_ParseGameData_new(){
		super.m_JSONObject_new();
		return this;
	}
	public final boolean p_isInitialized(){
		return m_initialized;
	}
	public final void p_load(c_JSONObject t_data){
		p_AddPrim2("level",t_data.p_GetItem3("level",0));
		c_JSONObject t_redeemed=bb_std_lang.as(c_JSONObject.class,t_data.p_GetItem("redeemed"));
		// A missing redeemed entry becomes an empty object, so p_redeemed gives an object after
		// any load.
		p_AddItem("redeemed",t_redeemed!=null ? t_redeemed : new c_JSONObject().m_JSONObject_new());
		m_initialized=true;
	}
	public final c_JSONObject p_redeemed(){
		return bb_std_lang.as(c_JSONObject.class,p_GetItem("redeemed"));
	}
	public final boolean p_isRedeemed(String t_promoId){
		return p_redeemed().p_GetItem5(t_promoId,false);
	}
	public final void p_redeem(String t_promoId){
		// This changes only the local copy, and p_save sends the whole object.
		p_redeemed().p_AddPrim(t_promoId,true);
	}
	public final void p_save(){
		bb_parse.g_parseClient.p_request("PUT","gamedata",p_ToJSONString());
	}
}
