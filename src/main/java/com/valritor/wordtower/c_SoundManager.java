/*
 * Table of up to eight sounds indexed 0 to 7, each with a default channel and volume.
 */
package com.valritor.wordtower;

class c_SoundManager{
	c_Sound[] m_sounds=new c_Sound[8];
	int[] m_channels=new int[8];
	float[] m_volumes=new float[8];
	public final c_SoundManager m_SoundManager_new(){
		return this;
	}
	public final void p_loadSound(int t_id,String t_path,int t_channel,float t_volume){
		m_sounds[t_id]=bb_audio.g_LoadSound(t_path);
		m_channels[t_id]=t_channel;
		m_volumes[t_id]=t_volume;
	}
	// A negative channel plays on the sound's own channel.
	public final void p_playSound(int t_id,int t_channel,float t_volume){
		if(t_channel<0){
			t_channel=m_channels[t_id];
		}
		// The volume is the sound's own times the call's: .8 and .5 give .4, set on the whole
		// channel before playing.
		bb_audio.g_SetChannelVolume(t_channel,m_volumes[t_id]*t_volume);
		bb_audio.g_PlaySound(m_sounds[t_id],t_channel,0);
	}
}
