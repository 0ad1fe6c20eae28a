/*
 * Callbacks for the result of one purchase and for a restore of purchases.
 */
package com.valritor.wordtower;

interface c_IPurchaseListener{
	void p_onPurchaseComplete(int t_result,c_Product t_product,int t_quantity,String t_data);
	void p_onRestorePurchasesComplete(int t_result,c_Product[] t_products);
}
