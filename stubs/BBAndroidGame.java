package com.valritor.wordtower;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

// Stand-in for the Monkey Android game: the activity delegates and the frame loop on the main Looper.
class BBAndroidGame extends BBGame{
	static BBAndroidGame _androidGame;
	ArrayList<ActivityDelegate> _activityDelegates=new ArrayList<ActivityDelegate>();
	Handler _handler=new Handler(Looper.getMainLooper());
	Runnable _frame=this::Frame;

	BBAndroidGame(AndroidGame activity,AndroidGame.GameView view){
		super(activity,view);
		_androidGame=this;
	}
	static BBAndroidGame AndroidGame(){
		return _androidGame;
	}
	AndroidGame GetActivity(){
		return _activity;
	}
	AndroidGame.GameView GetGameView(){
		return _view;
	}
	void AddActivityDelegate(ActivityDelegate delegate){
		if(!_activityDelegates.contains(delegate)) _activityDelegates.add(delegate);
	}
	void Run(){
		_handler.post(_frame);
	}
	// One frame: start once the view has a size, then update and render; the loop ends with the activity.
	void Frame(){
		if(_activity.isFinishing() || _activity.isDestroyed()) return;
		try{
			if(!_started && _view.getWidth()>0 && _view.getHeight()>0) StartGame();
			if(_started && !_suspended){
				UpdateGame();
				RenderGame();
			}
		}catch(RuntimeException ex){
			// error("") is how the app ends itself
			if(!"".equals(ex.getMessage())){
				Die(ex);
				throw ex;
			}
			_activity.finish();
			return;
		}
		_handler.postDelayed(_frame,1000/(_updateRate>0 ? _updateRate : 60));
	}
}
