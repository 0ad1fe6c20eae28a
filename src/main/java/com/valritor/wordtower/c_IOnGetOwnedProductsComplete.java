/*
 * A callback that receives a result code and the array of owned products.
 */
package com.valritor.wordtower;

interface c_IOnGetOwnedProductsComplete{
	void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products);
}
