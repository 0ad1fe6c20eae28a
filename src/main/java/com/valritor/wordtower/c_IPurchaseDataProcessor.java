/*
 * Restores purchased products in bulk and saves a single purchase with its quantity.
 */
package com.valritor.wordtower;

interface c_IPurchaseDataProcessor{
	void p_restorePurchases(c_Product[] t_products);
	void p_savePurchase(c_Product t_product,int t_quantity);
}
