/*
 * Builds the top bar of a scene: a background, a square exit-arrow button on the left and a coin
 * counter on the right. Depending on the parent scene's type, it also adds level and solved labels
 * for a puzzle scene, or a token counter with a regeneration countdown for a level scene. Parts
 * that are not built stay null, so the methods check the scene type or null before touching them.
 * Input is checked against the exit button first, then the coin counter, then the token counter.
 * Balance updates use currency id 0 for coins and 1 for tokens.
 */
package com.valritor.wordtower;

class c_HeaderArea extends c_Node2d implements c_IUserInputReceiver
{
	c_CoinCounter m_coinCounter=null;
	c_CoinCounter m_tokenCounter=null;
	c_TokenCountdown m_countdown=null;
	c_Scene m_parentScene=null;
	c_Sprite m_bg=null;
	c_Label m_levelLabel=null;
	c_Label m_wordLabel=null;
	c_Node2d m_exitButton=null;
	int m_puzzleCount=0;
	public c_HeaderArea(){
	}
	/**
	 * For coins, the token counter is moved after the new value is set, so that it stays 0.4 ×
	 * header height left of the coin counter's current left edge. Currency ids other than 0 and 1
	 * are ignored.
	 */
	public final void p_updateBalance(int t_count,int t_currencyId){
		if(t_currencyId==0){
			this.m_coinCounter.p_value(t_count);
			if(this.m_tokenCounter!=null){
				this.m_tokenCounter.p_setPosition(this.m_coinCounter.p_left()-p_height()*0.4f,this.m_tokenCounter.p_y());
			}
		}else{
			if(t_currencyId==1){
				// The token counter only exists in level scenes, so id 1 is expected only there;
				// reaching the regeneration cap reinitialises the countdown.
				this.m_tokenCounter.p_value(t_count);
				if(t_count>=c_BonusManager.m_MAX_REGENERATION_BALANCE && this.m_countdown!=null){
					this.m_countdown.p_init2();
				}
			}
		}
	}
	public final c_HeaderArea m_HeaderArea_new(float t_width,float t_height,c_Scene t_parentScene){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		this.m_parentScene=t_parentScene;
		this.m_bg=(new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("nuts_square_white_16.png","",1,c_Image.m_DefaultFlags)));
		if(c_ImageManager.m_isNightMode){
			this.m_bg.p_setColor2(c_UIGraphics.m_COLOR_GREY_48);
		}
		this.m_bg.p_setSize(t_width,t_height,true,true);
		// The background is anchored at its bottom-left corner at the header's bottom, so the
		// setPosition override can change its height while keeping the bottom edge fixed.
		this.m_bg.p_setAnchorPoint(0.0f,1.0f);
		this.m_bg.p_setPosition(0.0f,t_height);
		p_addChild(this.m_bg);
		// Only puzzle scenes get the two text labels.
		if(bb_std_lang.as(c_PuzzleScene.class,t_parentScene)!=null){
			this.m_levelLabel=new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
			// The level label is scaled to half the header height, adjusted by the font height
			// multiplier.
			this.m_levelLabel.p_resizeBy2(t_height*0.5f*bb_manager_text.g_FONT_HEIGHT_MULTIPLIER/this.m_levelLabel.p_height(),true,true);
			this.m_levelLabel.p_setAnchorPoint(0.5f,0.0f);
			this.m_levelLabel.p_setPosition(t_width*0.5f,t_height*0.03f);
			if(c_ImageManager.m_isNightMode){
				this.m_levelLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
			}else{
				this.m_levelLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_128);
			}
			p_addChild(this.m_levelLabel);
			this.m_wordLabel=new c_Label().m_Label_new("",bb_.g_thinFont,1.0f,1,false,false,0.0f,0.0f,"");
			this.m_wordLabel.p_resizeBy2(t_height*0.45f/this.m_wordLabel.p_height(),true,true);
			this.m_wordLabel.p_setAnchorPoint(0.5f,0.0f);
			// The word label sits just under the level label and overlaps it by a fifth of that
			// label's height.
			this.m_wordLabel.p_setPosition(t_width*0.5f,this.m_levelLabel.p_bottom()-this.m_levelLabel.p_height()*0.2f);
			if(c_ImageManager.m_isNightMode){
				this.m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
			}else{
				this.m_wordLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_160);
			}
			p_addChild(this.m_wordLabel);
		}
		this.m_exitButton=new c_Node2d().m_Node2d_new();
		// The exit button is an invisible square hit area as tall as the header, at the left edge;
		// its arrow is centred at 70% of the button height.
		this.m_exitButton.p_setSize(t_height,t_height,true,true);
		this.m_exitButton.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(this.m_exitButton);
		c_Sprite t_arrow=new c_Sprite().m_Sprite_new(bb_director.g_imagePool.p_getCached("images/arrow_left.png","",1,c_Image.m_DefaultFlags));
		t_arrow.p_resizeBy2(this.m_exitButton.p_height()*0.7f/t_arrow.p_height(),true,true);
		t_arrow.p_setPosition(this.m_exitButton.p_width()*0.5f,this.m_exitButton.p_height()*0.5f);
		if(c_ImageManager.m_isNightMode){
			t_arrow.p_setColor2(c_UIGraphics.m_COLOR_GREY_224);
		}else{
			t_arrow.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		}
		this.m_exitButton.p_addChild(t_arrow);
		// The coin counter is right-aligned at 98% of the width and centred at 45% of the height.
		this.m_coinCounter=new c_CoinCounter().m_CoinCounter_new(0.7f*t_height,0);
		this.m_coinCounter.p_setAnchorPoint(1.0f,0.5f);
		this.m_coinCounter.p_setPosition(t_width*0.98f,t_height*0.45f);
		this.m_coinCounter.p_value(bb_.g_currencyManager.p_getBalance(0));
		p_addChild(this.m_coinCounter);
		// Level scenes place the token counter 0.4 × height left of the coins, and the countdown
		// 0.25 × height left of the tokens.
		if(bb_std_lang.as(c_LevelScene.class,t_parentScene)!=null){
			this.m_tokenCounter=new c_CoinCounter().m_CoinCounter_new(0.7f*t_height,1);
			this.m_tokenCounter.p_setAnchorPoint(1.0f,0.5f);
			this.m_tokenCounter.p_setPosition(this.m_coinCounter.p_left()-0.4f*t_height,t_height*0.45f);
			this.m_tokenCounter.p_value(bb_.g_currencyManager.p_getBalance(1));
			p_addChild(this.m_tokenCounter);
			this.m_countdown=new c_TokenCountdown().m_TokenCountdown_new(0.6f*t_height);
			this.m_countdown.p_setAnchorPoint(1.0f,0.5f);
			this.m_countdown.p_setPosition(this.m_tokenCounter.p_left()-0.25f*t_height,t_height*0.45f);
			p_addChild(this.m_countdown);
		}
		return this;
	}
	public final c_HeaderArea m_HeaderArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_setPosition(float t_x,float t_y){
		super.p_setPosition(t_x,t_y);
		// The background height is set to this node's bottom coordinate after every move, keeping
		// the background's bottom edge where the constructor placed it.
		this.m_bg.p_setSize(this.m_bg.p_width(),p_bottom(),false,false);
	}
	public final void p_onResume(){
		// For level scenes, a processed bonus alarm refreshes the token display, and the countdown
		// is always reinitialised because time has passed while paused.
		if(bb_std_lang.as(c_LevelScene.class,this.m_parentScene)!=null){
			if(c_BonusManager.m_processBonusAlarm(0)){
				this.m_tokenCounter.p_value(bb_.g_currencyManager.p_getBalance(1));
			}
			this.m_countdown.p_init2();
		}
	}
	public final boolean p_receiveInput(){
		boolean t_hadInput=false;
		// Only a new touch is handled. The exit button wins over the counters, and returning true
		// tells the caller the touch was consumed.
		if(bb_input.g_TouchHit(0)!=0){
			if(this.m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				if(bb_std_lang.as(c_PuzzleScene.class,this.m_parentScene)!=null){
					bb_std_lang.as(c_PuzzleScene.class,this.m_parentScene).p_exitScene2(true);
				}
				if(bb_std_lang.as(c_LevelScene.class,this.m_parentScene)!=null){
					bb_std_lang.as(c_LevelScene.class,this.m_parentScene).p_exitScene();
				}
				t_hadInput=true;
			}else{
				if(this.m_coinCounter!=null && this.m_coinCounter.p_receiveInput()){
					t_hadInput=true;
				}else{
					if(this.m_tokenCounter!=null && this.m_tokenCounter.p_receiveInput()){
						t_hadInput=true;
					}
				}
			}
		}
		return t_hadInput;
	}
	public final void p_init7(int t_level,int t_solvedCount,String t_extraLabel){
		// Only puzzle scenes have labels to fill; the level is shown 1-based, so level 0 displays
		// as 1, with the optional extra text in parentheses.
		if(bb_std_lang.as(c_PuzzleScene.class,this.m_parentScene)!=null){
			if(t_extraLabel.length()>0){
				this.m_levelLabel.p_setText2(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(t_level+1)+" ("+t_extraLabel+")","");
			}else{
				this.m_levelLabel.p_setText2(c_UIText.m_level[bb_director.g_uiLanguageId].toUpperCase()+" "+String.valueOf(t_level+1),"");
			}
			this.m_puzzleCount=bb_.g_puzzleManager.p_getPuzzleCount(t_level);
			// This shows the solved count out of the level's puzzle total, which is also stored in
			// m_puzzleCount.
			this.m_wordLabel.p_setText2(String.valueOf(c_UIText.m_solved[bb_director.g_uiLanguageId])+" "+String.valueOf(t_solvedCount)+" "+String.valueOf(c_UIText.m_of[bb_director.g_uiLanguageId])+" "+String.valueOf(this.m_puzzleCount),"");
			this.m_coinCounter.p_value(bb_.g_currencyManager.p_getBalance(0));
		}
	}
}
