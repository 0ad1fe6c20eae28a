package com.valritor.wordtower;

import android.content.Intent;
import android.os.Bundle;

// Stand-in for the Monkey activity delegate: AndroidGame forwards these activity events to each one added.
class ActivityDelegate{
	public void onCreate(Bundle savedInstanceState){
	}
	public void onResume(){
	}
	public void onPause(){
	}
	public void onStop(){
	}
	public void onDestroy(){
	}
	public void onActivityResult(int requestCode,int resultCode,Intent data){
	}
	public void onSaveInstanceState(Bundle outState){
	}
}
