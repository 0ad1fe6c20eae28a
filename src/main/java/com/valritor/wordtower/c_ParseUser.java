/*
 * Holds the signed-in user's email and its verified flag, refreshed from backend replies; a
 * missing field resets to empty or false.
 */
package com.valritor.wordtower;

class c_ParseUser{
	String m_email="";
	boolean m_emailVerified=false;
	public final c_ParseUser m_ParseUser_new(){
		return this;
	}
	public final String p_email(){
		return m_email;
	}
	public final boolean p_isEmailVerified(){
		return m_emailVerified;
	}
	public final void p_update(c_JSONObject t_data){
		m_email=t_data.p_GetItem2("email","");
		m_emailVerified=t_data.p_GetItem5("emailVerified",false);
	}
}
