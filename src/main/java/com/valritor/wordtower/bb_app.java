/*
 * Static front end over the active BBGame, held in g__game, which must be set before any call.
 * State, string loading, display modes, update rate, time, date and URL opening all forward to it.
 * g_ValidateDeviceWindow caches the device size and calls the app's p_OnResize only when the size
 * changed. g_EnumDisplayModes builds the list of distinct display sizes and picks a desktop mode.
 */
package com.valritor.wordtower;

class bb_app{
	static BBGame g__game;
	static c_App g__app;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode g__desktopMode;
	static c_DisplayMode[] g__displayModes;
	static int g__updateRate;
	static c_GameDelegate g__delegate;
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	public static String g_LoadString(String t_path){
		return g__game.LoadString(bb_data.g_FixDataPath(t_path));
	}
	public static void g_SaveState(String t_state){
		g__game.SaveState(t_state);
	}
	public static void g_ValidateDeviceWindow(boolean t_notifyApp){
		int t_w=g__game.GetDeviceWidth();
		int t_h=g__game.GetDeviceHeight();
		// The cached sizes start at 0 as static ints, so the first call with a nonzero size counts
		// as a change. g_DeviceWidth and g_DeviceHeight return these cached values, so they only
		// update when this method runs.
		if((t_w)!=g__devWidth || (t_h)!=g__devHeight){
			g__devWidth=t_w;
			g__devHeight=t_h;
			if(t_notifyApp){
				g__app.p_OnResize();
			}
		}
	}
	public static int g_DeviceWidth(){
		return g__devWidth;
	}
	public static int g_DeviceHeight(){
		return g__devHeight;
	}
	public static void g_EnumDisplayModes(){
		BBDisplayMode[] t_modes=g__game.GetDisplayModes();
		c_IntMap t_mmap=(new c_IntMap()).m_IntMap_new();
		c_Stack2 t_mstack=(new c_Stack2()).m_Stack_new();
		for(int t_i=0;t_i<bb_std_lang.length(t_modes);t_i=t_i+1){
			int t_w=t_modes[t_i].width;
			int t_h=t_modes[t_i].height;
			// Packs the width into the high 16 bits and the height into the low 16 bits to make
			// one key per size; for example, 800x480 gives (800<<16)|480 = 52429280. Modes that
			// repeat a size collapse to the first one seen, and the device's order is kept.
			int t_size=(t_w)<<16 | (t_h);
			if(!t_mmap.p_Contains3(t_size)){
				c_DisplayMode t_mode=(new c_DisplayMode()).m_DisplayMode_new(t_modes[t_i].width,t_modes[t_i].height);
				t_mmap.p_Insert3(t_size,t_mode);
				t_mstack.p_Push4(t_mode);
			}
		}
		g__displayModes=t_mstack.p_ToArray();
		BBDisplayMode t_mode2=g__game.GetDesktopMode();
		// When no desktop mode is reported, the cached device size is used instead, which is only
		// current after g_ValidateDeviceWindow has run.
		if(t_mode2!=null){
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(t_mode2.width,t_mode2.height);
		}else{
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
		}
	}
	public static void g_EndApp(){
		bb_std_lang.error("");
	}
	public static void g_SetUpdateRate(int t_hertz){
		g__updateRate=t_hertz;
		g__game.SetUpdateRate(t_hertz);
	}
	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	public static void g_GetDate(int[] t_date){
		g__game.GetDate(t_date);
	}
	public static int[] g_GetDate2(){
		// A fresh seven-element array is allocated on each call and filled by g_GetDate.
		int[] t_date=new int[7];
		g_GetDate(t_date);
		return t_date;
	}
	public static void g_OpenUrl(String t_url){
		g__game.OpenUrl(t_url);
	}
}
