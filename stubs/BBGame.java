package com.valritor.wordtower;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

// Stand-in for the Monkey game runtime: delegate hooks, input state, clock, date, saved state and
// data/file access over the Android activity.
class BBGame{
	static BBGame _game;
	AndroidGame _activity;
	AndroidGame.GameView _view;
	BBGameDelegate _delegate;
	int _updateRate;
	boolean _started;
	boolean _suspended;
	long _startMs=SystemClock.uptimeMillis();
	// key codes; touch i is key 384+i, the back key 416
	int[] _keyHit=new int[512];
	boolean[] _keyDown=new boolean[512];
	float[] _touchX=new float[32];
	float[] _touchY=new float[32];

	BBGame(AndroidGame activity,AndroidGame.GameView view){
		_game=this;
		_activity=activity;
		_view=view;
	}
	static BBGame Game(){
		return _game;
	}
	void SetDelegate(BBGameDelegate delegate){
		_delegate=delegate;
	}
	BBGameDelegate Delegate(){
		return _delegate;
	}
	void SetUpdateRate(int hertz){
		_updateRate=hertz;
	}
	void StartGame(){
		_started=true;
		_delegate.StartGame();
	}
	void SuspendGame(){
		if(!_started || _suspended) return;
		_suspended=true;
		_delegate.SuspendGame();
	}
	void ResumeGame(){
		if(!_started || !_suspended) return;
		_suspended=false;
		_delegate.ResumeGame();
	}
	void UpdateGame(){
		_delegate.UpdateGame();
		Arrays.fill(_keyHit,0);
	}
	void RenderGame(){
		_delegate.RenderGame();
	}
	void Die(Throwable ex){
		ex.printStackTrace();
		_activity.finish();
	}

	void KeyEvent(int key,boolean down){
		if(down && !_keyDown[key]) _keyHit[key]++;
		_keyDown[key]=down;
	}
	int KeyHit(int key){
		return _keyHit[key];
	}
	int KeyDown(int key){
		return _keyDown[key] ? 1 : 0;
	}
	float TouchX(int index){
		return _touchX[index];
	}
	float TouchY(int index){
		return _touchY[index];
	}

	int Millisecs(){
		return (int)(SystemClock.uptimeMillis()-_startMs);
	}
	void GetDate(int[] date){
		Calendar c=Calendar.getInstance();
		date[0]=c.get(Calendar.YEAR);
		date[1]=c.get(Calendar.MONTH)+1;
		date[2]=c.get(Calendar.DAY_OF_MONTH);
		date[3]=c.get(Calendar.HOUR_OF_DAY);
		date[4]=c.get(Calendar.MINUTE);
		date[5]=c.get(Calendar.SECOND);
		date[6]=c.get(Calendar.MILLISECOND);
	}
	int GetDeviceWidth(){
		return _view.getWidth();
	}
	int GetDeviceHeight(){
		return _view.getHeight();
	}
	BBDisplayMode GetDesktopMode(){
		DisplayMetrics metrics=_activity.getResources().getDisplayMetrics();
		return new BBDisplayMode(metrics.widthPixels,metrics.heightPixels);
	}
	BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[]{GetDesktopMode()};
	}
	void OpenUrl(String url){
		_activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
	}
	String LoadState(){
		return _activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).getString("state","");
	}
	void SaveState(String state){
		_activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).edit().putString("state",state).commit();
	}

	// "monkey://internal/x" is x in the app's files dir; other monkey: paths have no file
	String PathToFilePath(String path){
		if(path.startsWith("monkey://internal/")) return _activity.getFilesDir()+"/"+path.substring(18);
		return path.startsWith("monkey:") ? null : path;
	}
	// "monkey://data/x" is the asset monkey/x; null when missing
	InputStream OpenInputStream(String path){
		try{
			if(path.startsWith("monkey://data/")) return _activity.getAssets().open("monkey/"+path.substring(14));
			String file=PathToFilePath(path);
			return file!=null ? new FileInputStream(file) : null;
		}catch(IOException ex){
			return null;
		}
	}
	String LoadString(String path){
		try(InputStream in=OpenInputStream(path)){
			return in!=null ? new String(in.readAllBytes(),StandardCharsets.UTF_8) : "";
		}catch(IOException ex){
			return "";
		}
	}
}
