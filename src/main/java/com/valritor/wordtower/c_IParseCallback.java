/*
 * A callback told whether a login attempt succeeded or failed.
 */
package com.valritor.wordtower;

interface c_IParseCallback{
	void p_onParseLogin(boolean t_success);
}
