/*
 * A callback that receives a purchase result code and the product it concerns.
 */
package com.valritor.wordtower;

interface c_IOnBuyProductComplete{
	void p_OnBuyProductComplete(int t_result,c_Product t_product);
}
