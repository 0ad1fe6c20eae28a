/*
 * Lets a coin counter ask its owner to show a purchase dialog for a currency id.
 */
package com.valritor.wordtower;

interface c_ICoinCounterCallback
{
	void p_showPurchaseDialog(int t_currencyId);
}
