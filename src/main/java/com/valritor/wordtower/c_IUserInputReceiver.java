/*
 * One method, p_receiveInput, that returns a boolean to its caller.
 */
package com.valritor.wordtower;

interface c_IUserInputReceiver{
	boolean p_receiveInput();
}
