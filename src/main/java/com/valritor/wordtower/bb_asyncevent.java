package com.valritor.wordtower;

/**
 * Keeps a stack of async event sources and polls each one in g_UpdateAsyncEvents; adding the same
 * source twice is an error. g__current marks the source being polled. This lets a source remove
 * itself mid-update without the loop skipping its successor, and it makes a nested
 * g_UpdateAsyncEvents call return without polling.
 */
class bb_asyncevent{
	static c_Stack g__sources;
	static c_IAsyncEventSource g__current;
	public static void g_AddAsyncEventSource(c_IAsyncEventSource t_source){
		if(g__sources.p_Contains5(t_source)){
			bb_std_lang.error("Async event source is already active");
		}
		g__sources.p_Push(t_source);
	}
	public static int g_UpdateAsyncEvents(){
		if(g__current==null){
			int t_i=0;
			while(t_i<g__sources.p_Length2()){
				g__current=g__sources.p_Get2(t_i);
				g__current.p_UpdateAsyncEvents();
				// a source that removed itself leaves the next one at the same index
				if(g__current!=null){
					t_i=t_i+1;
				}
			}
			g__current=null;
		}
		return 0;
	}
	public static void g_RemoveAsyncEventSource(c_IAsyncEventSource t_source){
		if(t_source==g__current){
			g__current=null;
		}
		g__sources.p_RemoveEach(t_source);
	}
}
