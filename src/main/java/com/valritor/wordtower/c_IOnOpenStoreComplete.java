/*
 * A callback that receives the store's result code and an array of interrupted products.
 */
package com.valritor.wordtower;

interface c_IOnOpenStoreComplete{
	void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted);
}
