package com.valritor.wordtower;

/**
 * "m:ss" to the next regenerated token (bonus alarm 0), hidden while there is no alarm. At zero
 * the alarm is processed and the header's token count refreshed.
 */
class c_TokenCountdown extends c_Label implements c_IActionCallback{
	c_Date m_alarm=null;
	public final c_TokenCountdown m_TokenCountdown_new(float t_height){
		super.m_Label_new("0:00",bb_.g_thinFont,1,1,false,false,0,0,"");
		p_resizeBy2(t_height/p_height(),false,false);
		p_setColor2(c_ImageManager.m_isNightMode?c_UIGraphics.m_COLOR_GREY_224:c_UIGraphics.m_COLOR_GREY_128);
		p_addAction(new c_TimerAction().m_TimerAction_new(1000,0,this,true));
		p_init2();
		return this;
	}
	public final void p_init2(){
		m_alarm=c_BonusManager.m_getBonusAlarm(0);
		p_visible2(m_alarm!=null);
		p_refresh();
	}
	public final void p_refresh(){
		if(m_alarm==null){
			return;
		}
		long t_ms=m_alarm.p_toMs()-new c_Date().m_Date_new2(bb_app.g_GetDate2()).p_toMs();
		if(t_ms<=0 && p_parent2()!=null && c_BonusManager.m_processBonusAlarm(0)){
			c_HeaderArea t_header=bb_std_lang.as(c_HeaderArea.class,p_parent2());
			if(t_header!=null){
				t_header.p_updateBalance(bb_.g_currencyManager.p_getBalance(1),1);
			}
			p_init2();
			return;
		}
		int t_sec=(int)(Math.max(t_ms,0)/1000);
		p_setText2(bb_utilities.g_formatTime(t_sec/60,t_sec%60),"");
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		p_refresh();
	}
}
