/*
 * Start registers the loader as an async event source and starts a thread. The thread stores the
 * surface and then sets the done flag. Polls return at once until the flag is set. After that, the
 * loader unregisters itself, wraps a non-null surface in a c_Image and passes it to the callback,
 * or passes null when loading failed.
 */
package com.valritor.wordtower;

// Decodes on a thread; the callback runs on the game thread in p_UpdateAsyncEvents.
class c_AsyncImageLoader implements c_IAsyncEventSource{
	String m__path="";
	int m__frames=0;
	c_IOnLoadImageComplete m__onComplete=null;
	gxtkSurface m__surface=null;
	/**
	 * Volatile, so once the polling thread reads true it also sees the surface written before it.
	 */
	volatile boolean m__done=false;
	public final c_AsyncImageLoader m_AsyncImageLoader_new(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		m__path=t_path;
		m__frames=t_frames;
		m__onComplete=t_onComplete;
		return this;
	}
	public final void Start(){
		bb_asyncevent.g_AddAsyncEventSource(this);
		// The device and full path are read here, on the calling thread, before the worker starts.
		gxtkGraphics t_device=bb_graphics.g_renderDevice;
		String t_path=bb_data.g_FixDataPath(m__path);
		BBThread.Start(()->{
			m__surface=t_device.LoadSurface(t_path);
			m__done=true;
		});
	}
	public final void p_UpdateAsyncEvents(){
		if(!m__done){
			return;
		}
		// Removed before the callback, so the completion fires once.
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		c_Image t_image=null;
		if(m__surface!=null){
			t_image=(new c_Image()).m_Image_new(m__surface,m__frames);
		}
		m__onComplete.p_OnLoadImageComplete(t_image,m__path,this);
	}
}
