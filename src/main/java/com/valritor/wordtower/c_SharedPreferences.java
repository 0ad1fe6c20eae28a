/*
 * Preferences kept as one JSON object, read from the saved app state on creation and written back
 * whole by p_commit.
 */
package com.valritor.wordtower;

class c_SharedPreferences extends c_JSONObject{
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		c_JSONObject t_state=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(bb_app.g_LoadState()));
		if(t_state!=null){
			m_values=t_state.m_values;
		}
		return this;
	}
	public final void p_commit(){
		bb_app.g_SaveState(p_ToJSONString());
	}
}
