/*
 * A callback that receives the buffer, offset and byte count sent on a socket.
 */
package com.valritor.wordtower;

interface c_IOnSendComplete{
	void p_OnSendComplete(c_DataBuffer t_data,int t_offset,int t_count,c_Socket t_source);
}
