package com.valritor.wordtower;

// Stand-in for the Monkey game object of this app.
class BBMonkeyGame extends BBAndroidGame{
	BBMonkeyGame(AndroidGame activity,AndroidGame.GameView view){
		super(activity,view);
	}
}
