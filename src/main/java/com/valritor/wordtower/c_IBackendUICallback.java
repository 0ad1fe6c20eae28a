/*
 * Receives a backend UI screen's outcome as a status id together with that screen.
 */
package com.valritor.wordtower;

interface c_IBackendUICallback
{
	void p_onBackendUIResult(c_BackendUIScreen t_backendUIScreen,int t_resultStatusId);
}
