/*
 * Extends the popup with a vertical column of priced buttons, one per bundle of the chosen
 * currency, plus an optional last button for a free video reward. Showing the dialog first checks
 * whether a rewarded video is ready and shows or hides that last button, growing or shrinking the
 * panel by one slot. A tap on a visible, enabled button closes the dialog and passes that button's
 * index to the callback. p_turnTimer starts a timer action whose completions count the free
 * button's label down to m_countToMs and re-enable it when the time is reached.
 */
package com.valritor.wordtower;

class c_PurchaseDialog extends c_Popup{
	boolean m_withFreeOption=false;
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[0];
	c_TimerAction m_timer=null;
	int m_countToMs=0;
	public final c_PurchaseDialog m_PurchaseDialog_new(float width,float height,String headerTxt,int currencyId,c_IDialogCallback callback,boolean withFreeOption){
		super.m_Popup_new(width,height,headerTxt,callback);
		m_withFreeOption=withFreeOption;
		int buttonCount=bb_std_lang.length(bb_.g_currencyManager.m_skuQuantity[currencyId]);
		if(withFreeOption){
			buttonCount+=1;
		}
		float freeSpace=p_height()-m_headerBg.p_bottom();
		// n buttons of height h with 0.1h gaps fill n × 1.1h + 0.1h. With 550 free and 4 buttons,
		// h = 550 / 4.5 ≈ 122.2 and the step is ≈ 134.4. Width is the smaller of 95% of the panel
		// and 5h.
		float buttonHeight=freeSpace/(0.1F+1.1F*(float)buttonCount);
		float buttonWidth=bb_math.g_Min2(0.95F*width,5.0F*buttonHeight);
		float gap=1.1F*buttonHeight;
		// center the button column vertically in the space below the header
		float yPos=m_headerBg.p_bottom()+0.5F*(freeSpace-1.1F*(float)(buttonCount-1)*buttonHeight-buttonHeight);
		m_buttons=new c_MenuButtonWithCoins[buttonCount];
		String[] priceList=bb_std_lang.stringArray(bb_std_lang.length(bb_.g_currencyManager.m_skuPrice[currencyId]));
		for(int i=0;i<bb_std_lang.length(priceList);i=i+1){
			c_Product product=bb_.g_purchaseManager.p_getProduct(bb_.g_currencyManager.p_getSku(currencyId,i));
			// The store's localized price is used when it is non-empty; otherwise "$" is put
			// before the configured price.
			if(product!=null && product.p_Price().length()>0){
				priceList[i]=product.p_Price();
			}else{
				priceList[i]="$"+bb_.g_currencyManager.m_skuPrice[currencyId][i];
			}
		}
		String currencyText="";
		if(currencyId==0){
			currencyText=c_UIText.m_coins[bb_director.g_uiLanguageId].toUpperCase();
		}else{
			if(currencyId==1){
				currencyText=c_TextManager.m_tokens[bb_director.g_uiLanguageId].toUpperCase();
			}
		}
		int[][] bgList=new int[][]{c_ImageManager.m_COLOR_D_YELLOW,c_ImageManager.m_COLOR_D_RED,c_ImageManager.m_COLOR_D_GREEN,c_ImageManager.m_COLOR_D_BLUE,c_ImageManager.m_COLOR_D_PURPLE};
		for(int i2=0;i2<bb_std_lang.length(m_buttons);i2=i2+1){
			String bigText="";
			// Any index past the localized bundle texts gets the free video button, with the
			// currency's video bonus amount.
			if(i2<bb_std_lang.length(c_TextManager.m_pbBigText[bb_director.g_uiLanguageId])){
				bigText=bb_utilities.g_formatString(c_TextManager.m_pbBigText[bb_director.g_uiLanguageId][i2],new String[]{currencyText});
				m_buttons[i2]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(i2,buttonWidth,buttonHeight,bgList[i2],bigText,c_UIText.m_pbPricePrefix[bb_director.g_uiLanguageId]+" "+priceList[i2],bb_.g_currencyManager.m_skuQuantity[currencyId][i2],c_ImageManager.m_CURRENCY_COLOR[currencyId],true,"",c_TextManager.m_pricePointInfo[bb_director.g_uiLanguageId][i2]);
			}else{
				bigText=c_TextManager.m_watchVideo[bb_director.g_uiLanguageId];
				m_buttons[i2]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(i2,buttonWidth,buttonHeight,bgList[i2],bigText,c_UIText.m_free[bb_director.g_uiLanguageId],c_BonusManager.m_VIDEO_BONUS[currencyId],c_ImageManager.m_CURRENCY_COLOR[currencyId],true,"","");
			}
			m_buttons[i2].p_setAnchorPoint(0.5F,.0F);
			m_buttons[i2].p_setPosition(0.5F*width,yPos);
			yPos+=gap;
			p_addChild(m_buttons[i2]);
		}
		return this;
	}
	public final c_PurchaseDialog m_PurchaseDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	public final boolean p_canHaveFreeOption(){
		return bb_.g_networkAdManager.isRewardedVideoReady();
	}
	public final void p_showFreeOption(boolean on){
		// Nothing happens unless visibility actually changes, so repeated calls never resize
		// twice. The offset is one button slot, 1.1h.
		if(m_withFreeOption && m_buttons[bb_std_lang.length(m_buttons)-1].p_visible()!=on){
			m_buttons[bb_std_lang.length(m_buttons)-1].p_visible2(on);
			float offset=1.1F*m_buttons[0].p_height();
			if(!on){
				offset=-offset;
			}
			p_setSize(p_width(),p_height()+offset,false,false);
			// Updating the stored height keeps the new size when the popup restores its size after
			// closing.
			m_standardHeight+=offset;
			m_bg.p_setSize(m_bg.p_width(),m_bg.p_height()+offset,false,false);
			// Each sprite is moved back to its anchor fraction of the new size so it stays centred
			// on the panel.
			m_bg.p_setPosition(p_width()*m_bg.p_anchorX(),p_height()*m_bg.p_anchorY());
			m_shadow.p_setSize(m_shadow.p_width(),m_shadow.p_height()+offset,false,false);
			m_shadow.p_setPosition(p_width()*m_shadow.p_anchorX(),p_height()*m_shadow.p_anchorY());
		}
	}
	@Override
	public final void p_show(boolean on){
		// The free button is resolved before the base class starts the open animation.
		if(on && m_withFreeOption){
			p_showFreeOption(p_canHaveFreeOption());
		}
		super.p_show(on);
	}
	@Override
	public final boolean p_receiveInput(){
		boolean result=true;
		// The base class handles exit keys, the cross and the lock first; button taps are tested
		// only when it did not take the input.
		if(!super.p_receiveInput()){
			result=false;
			if(bb_input.g_TouchHit(0)!=0){
				for(int i=0;i<bb_std_lang.length(m_buttons);i=i+1){
					if(m_buttons[i].m_isEnabled && m_buttons[i].p_visible() && m_buttons[i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
						result=true;
						bb_director.g_soundManager.p_playSound(0,-1,1.0F);
						p_show(false);
						m_callback.p_onButtonPressed(this,m_buttons[i].m_index);
						break;
					}
				}
			}
		}
		return result;
	}
	public final void p_turnTimer(boolean on){
		if(on){
			if(m_timer!=null){
				// An existing timer is re-initialised, and the hasAction check keeps it from being
				// added twice.
				m_timer.p_init5(250,0,this,true);
			}else{
				m_timer=new c_TimerAction().m_TimerAction_new(250,0,this,true);
			}
			if(!p_hasAction(m_timer)){
				p_addAction(m_timer);
			}
		}else{
			p_removeAction(m_timer);
		}
	}
	@Override
	public final void p_onActionComplete(c_Action action,c_Node2d node){
		if(action==m_timer){
			c_MenuButtonWithCoins t_coinButton=m_buttons[bb_std_lang.length(m_buttons)-1];
			// For 125000 ms left, secs becomes 125 and the label shows formatTime(2,5).
			int secs=m_countToMs-bb_app.g_Millisecs();
			if(secs<=0){
				p_turnTimer(false);
				t_coinButton.m_smallLabel.p_setText2(c_UIText.m_free[bb_director.g_uiLanguageId],"");
				t_coinButton.p_setEnabled(true);
			}else{
				secs/=1000;
				t_coinButton.m_smallLabel.p_setText2(bb_utilities.g_formatString(c_TextManager.m_availableIn[bb_director.g_uiLanguageId],new String[]{bb_utilities.g_formatTime(secs/60,secs % 60)}),"");
			}
		}else{
			// Other actions, such as the closing scale action, go to the base handler.
			super.p_onActionComplete(action,node);
		}
	}
}
