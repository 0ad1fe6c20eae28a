package com.valritor.wordtower;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// Stand-in for the Monkey Android activity: hosts the GameView and hands lifecycle, touch and
// back-key events to the game and its ActivityDelegates.
public class AndroidGame extends Activity{
	BBAndroidGame _game;
	GameView _view;

	/**
	 * This GameView is a plain View that only draws _bitmap, if one is set, in onDraw. In Monkey's
	 * Android target the game view is an OpenGL surface view that renders each frame.
	 */
	public static class GameView extends View{
		Bitmap _bitmap;
		public GameView(Context context){
			super(context);
		}
		public GameView(Context context,AttributeSet attrs){
			super(context,attrs);
		}
		@Override
		public boolean onTouchEvent(MotionEvent event){
			BBGame game=BBGame.Game();
			int action=event.getActionMasked();
			for(int i=0;i<event.getPointerCount();i++){
				int id=event.getPointerId(i);
				if(id>=32) continue;
				game._touchX[id]=event.getX(i);
				game._touchY[id]=event.getY(i);
				boolean self=i==event.getActionIndex();
				if(self && (action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN)){
					game.KeyEvent(384+id,true);
				}else if(action==MotionEvent.ACTION_CANCEL || self && (action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP)){
					game.KeyEvent(384+id,false);
				}
			}
			return true;
		}
		@Override
		protected void onDraw(Canvas canvas){
			if(_bitmap!=null) canvas.drawBitmap(_bitmap,0,0,null);
		}
	}

	ActivityDelegate[] Delegates(){
		return _game._activityDelegates.toArray(new ActivityDelegate[0]);
	}
	@Override
	protected void onResume(){
		super.onResume();
		_game.ResumeGame();
		for(ActivityDelegate d : Delegates()) d.onResume();
	}
	@Override
	protected void onPause(){
		super.onPause();
		_game.SuspendGame();
		for(ActivityDelegate d : Delegates()) d.onPause();
	}
	@Override
	protected void onStop(){
		super.onStop();
		for(ActivityDelegate d : Delegates()) d.onStop();
	}
	@Override
	protected void onDestroy(){
		super.onDestroy();
		for(ActivityDelegate d : Delegates()) d.onDestroy();
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		for(ActivityDelegate d : Delegates()) d.onActivityResult(requestCode,resultCode,data);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState){
		super.onSaveInstanceState(outState);
		for(ActivityDelegate d : Delegates()) d.onSaveInstanceState(outState);
	}
	@Override
	public void onBackPressed(){
		_game.KeyEvent(416,true);
		_game.KeyEvent(416,false);
	}
}
