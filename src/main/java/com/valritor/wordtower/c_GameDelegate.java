/*
 * Forwards platform lifecycle calls to the app object. StartGame sets up the graphics device, the
 * audio device and the display modes before p_OnCreate. Each update validates the window and runs
 * async events before p_OnUpdate.
 */
package com.valritor.wordtower;

class c_GameDelegate implements BBGameDelegate{
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public final void StartGame(){
		bb_graphics.g_renderDevice=new gxtkGraphics();
		bb_audio.g_SetAudioDevice(new gxtkAudio());
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	public final void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
	}
	public final void ResumeGame(){
		bb_app.g__app.p_OnResume();
	}
	public final void UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_asyncevent.g_UpdateAsyncEvents();
		bb_app.g__app.p_OnUpdate();
	}
	public final void RenderGame(){
		bb_graphics.g_renderDevice.BeginRender();
		bb_graphics.g_BeginRender();
		// The app draws between the device's BeginRender and EndRender calls.
		bb_app.g__app.p_OnRender();
		bb_graphics.g_renderDevice.EndRender();
	}
}
