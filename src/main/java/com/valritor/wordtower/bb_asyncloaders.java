package com.valritor.wordtower;

/**
 * Creates a c_AsyncImageLoader with the path, frame count, flags and completion callback, then
 * calls Start on it.
 */
class bb_asyncloaders{
	public static void g_LoadImageAsync(String t_path,int t_frames,int t_flags,c_IOnLoadImageComplete t_onComplete){
		c_AsyncImageLoader t_loader=(new c_AsyncImageLoader()).m_AsyncImageLoader_new(t_path,t_frames,t_flags,t_onComplete);
		t_loader.Start();
	}
}
