package com.valritor.wordtower;

/**
 * Static audio front end that forwards music, sample and channel calls to one gxtkAudio device,
 * which g_SetAudioDevice must store before any other call. Most functions return 0 whatever
 * happens. g_LoadSound returns null when the device yields no sample, and g_PlaySound skips a null
 * sound or a sound without a sample.
 */
class bb_audio{
	static gxtkAudio g_device;
	public static int g_SetAudioDevice(gxtkAudio t_dev){
		g_device=t_dev;
		return 0;
	}
	public static int g_StopMusic(){
		g_device.StopMusic();
		return 0;
	}
	public static int g_SetMusicVolume(float t_volume){
		g_device.SetMusicVolume(t_volume);
		return 0;
	}
	public static int g_MusicState(){
		return g_device.MusicState();
	}
	public static int g_PauseMusic(){
		g_device.PauseMusic();
		return 0;
	}
	public static int g_ResumeMusic(){
		g_device.ResumeMusic();
		return 0;
	}
	public static c_Sound g_LoadSound(String t_path){
		// The path goes through bb_data.g_FixDataPath before the device sees it, as in
		// bb_app.g_LoadString.
		gxtkSample t_sample=g_device.LoadSample(bb_data.g_FixDataPath(t_path));
		if((t_sample)!=null){
			return (new c_Sound()).m_Sound_new(t_sample);
		}
		return null;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_device.SetRate(t_channel,t_rate);
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_device.SetVolume(t_channel,t_volume);
		return 0;
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags){
		if(t_sound!=null && ((t_sound.m_sample)!=null)){
			g_device.PlaySample(t_sound.m_sample,t_channel,t_flags);
		}
		return 0;
	}
}
