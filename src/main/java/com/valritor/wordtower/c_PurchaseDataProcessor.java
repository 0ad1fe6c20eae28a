/*
 * Credits in-app purchases to the currency manager. The product identifier is resolved to a
 * currency and a bundle index, and that bundle's quantity is added to the balance. A "hadIAP"
 * preference flag is set and a purchase event is logged. An unknown currency or an out-of-range
 * index prints an error and credits nothing.
 */
package com.valritor.wordtower;

class c_PurchaseDataProcessor implements c_IPurchaseDataProcessor{
	c_CurrencyManager m_currencyManager=null;
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new(c_CurrencyManager currencyManager){
		m_currencyManager=currencyManager;
		return this;
	}
	public final c_PurchaseDataProcessor m_PurchaseDataProcessor_new2(){
		return this;
	}
	@Override
	public final void p_restorePurchases(c_Product[] products){
	}
	@Override
	public final void p_savePurchase(c_Product product,int quantity){
		int currencyId=m_currencyManager.p_getSkuCurrencyId(product.p_Identifier());
		if(!m_currencyManager.p_isValidCurrency(currencyId)){
			bb_std_lang.print("ERROR: cannot resolve currency from "+product.p_Identifier());
		}else{
			int index=m_currencyManager.p_getSkuIndex(product.p_Identifier());
			// The index must fall inside this currency's quantity table.
			if(index>=0 && index<bb_std_lang.length(m_currencyManager.m_skuQuantity[currencyId])){
				bb_director.g_sharedPreferences.p_AddPrim("hadIAP",true);
				m_currencyManager.p_setBalance(currencyId,m_currencyManager.p_getBalance(currencyId)+m_currencyManager.m_skuQuantity[currencyId][index]);
				// When currency 1 reaches the regeneration cap, bonus alarm 0 is cancelled.
				if(currencyId==1 && m_currencyManager.p_getBalance(currencyId)>=c_BonusManager.m_MAX_REGENERATION_BALANCE){
					c_BonusManager.m_cancelBonusAlarm(0);
				}
				String[] currencyNameList=new String[]{"coins","tokens"};
				// currencyId picks "coins" for 0 or "tokens" for 1. Float.parseFloat throws
				// NumberFormatException if the trimmed price text is not a number.
				bb_firebase.g_firebaseClient.p_logEventIAPExtras(product.p_Identifier(),currencyNameList[currencyId],"USD",Float.parseFloat(m_currencyManager.p_getSkuPrice(product.p_Identifier()).trim()),c_LevelScene.m_lastPlayedLevel,bb_director.g_uiLanguageCode(false));
			}else{
				bb_std_lang.print("ERROR: cannot resolve item index from "+product.p_Identifier());
			}
		}
	}
}
