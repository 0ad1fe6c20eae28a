package com.valritor.wordtower;

import java.util.ArrayList;

/**
 * Root node of a screen: the device size, anchored at its top-left; the safe area is the whole
 * screen. While modal receivers are registered, the topmost one takes all input.
 */
class c_Scene extends c_Node2d{
	ArrayList<c_IUserInputReceiver> m_modals=new ArrayList<c_IUserInputReceiver>();
	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		p_setAnchorPoint(0,0);
		p_setSize((float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight(),false,false);
		return this;
	}
	public float p_safeTopY(){
		return 0;
	}
	public float p_safeBottomY(){
		return p_height();
	}
	public float p_safeHeight(){
		return p_safeBottomY()-p_safeTopY();
	}
	public void p_addModal(c_IUserInputReceiver t_receiver){
		m_modals.remove(t_receiver);
		m_modals.add(t_receiver);
	}
	public void p_removeModal(c_IUserInputReceiver t_receiver){
		m_modals.remove(t_receiver);
	}
	public boolean p_receiveInput(){
		if(m_modals.isEmpty()){
			return false;
		}
		m_modals.get(m_modals.size()-1).p_receiveInput();
		return true;
	}
	public boolean p_onResume(){
		return false;
	}
	public void p_onDestroy(){
	}
}
