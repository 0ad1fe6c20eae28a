/*
 * Declares a single method for objects that process their pending asynchronous events.
 */
package com.valritor.wordtower;

interface c_IAsyncEventSource
{
	void p_UpdateAsyncEvents();
}
