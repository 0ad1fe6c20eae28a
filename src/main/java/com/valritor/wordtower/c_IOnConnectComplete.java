/*
 * A callback told whether a socket connected, and given that socket.
 */
package com.valritor.wordtower;

interface c_IOnConnectComplete{
	void p_OnConnectComplete(boolean t_connected,c_Socket t_source);
}
