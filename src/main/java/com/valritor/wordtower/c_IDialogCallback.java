/*
 * Receives a popup's pressed button index and calls to show or hide the dialog shade.
 */
package com.valritor.wordtower;

interface c_IDialogCallback{
	void p_onButtonPressed(c_Popup t_popup,int t_index);
	void p_showDialogShade(boolean t_on);
}
