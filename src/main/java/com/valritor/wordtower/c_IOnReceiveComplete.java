/*
 * A callback that receives the buffer, offset and byte count read from a socket.
 */
package com.valritor.wordtower;

interface c_IOnReceiveComplete{
	void p_OnReceiveComplete(c_DataBuffer t_data,int t_offset,int t_count,c_Socket t_source);
}
