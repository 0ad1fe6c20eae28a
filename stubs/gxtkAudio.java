package com.valritor.wordtower;

import java.io.IOException;
import java.io.InputStream;

// Audio stand-in: silent; accepts every call and plays nothing. A sample loads when its file exists.
class gxtkAudio{
	gxtkSample LoadSample(String path){
		try(InputStream in=BBGame.Game().OpenInputStream(path)){
			return in!=null ? new gxtkSample() : null;
		}catch(IOException ex){
			return null;
		}
	}
	void PlaySample(gxtkSample sample,int channel,int flags){
	}
	void StopMusic(){
	}
	void PauseMusic(){
	}
	void ResumeMusic(){
	}
	int MusicState(){
		return 0;
	}
	void SetMusicVolume(float volume){
	}
	void SetVolume(int channel,float volume){
	}
	void SetRate(int channel,float rate){
	}
}
