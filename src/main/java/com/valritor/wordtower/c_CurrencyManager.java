/*
 * Builds in-app product identifiers for two currencies and keeps each currency's balance in the
 * shared preferences. A currency id indexes the parallel arrays of names, start balances, pack
 * quantities and prices. An SKU joins the prefix, the currency name and the pack quantity, and
 * lookups from an SKU work by rebuilding every SKU and comparing. Balance changes go through
 * p_setBalance, which commits the preferences at once.
 */
package com.valritor.wordtower;

class c_CurrencyManager{
	static int m_HINT_COST_LETTER;
	static int m_HINT_COST_WORD;
	String[] m_currencyNames=new String[]{"coins","tokens"};
	int[] m_startBalance=new int[]{50,5};
	/**
	 * One row per currency id and one column per pack; the quantities within a row must differ, or
	 * two packs would share an SKU and lookups would return the first.
	 */
	int[][] m_skuQuantity=new int[][]{{100,250,600,1500},{5,12,30,80}};
	String[][] m_skuPrice=new String[][]{{"0.99","1.99","3.99","7.99"},{"0.99","1.99","3.99","7.99"}};
	c_PurchaseDataProcessor m_purchaseDataProcessor=null;
	public final c_CurrencyManager m_CurrencyManager_new(){
		m_purchaseDataProcessor=new c_PurchaseDataProcessor().m_PurchaseDataProcessor_new(this);
		return this;
	}
	public final String p_SKUPrefix(){
		return "com.valritor.wordtower.";
	}
	public final c_PurchaseDataProcessor p_getPurchaseDataProcessor(){
		return m_purchaseDataProcessor;
	}
	public final boolean p_isValidCurrency(int t_currencyId){
		return t_currencyId>=0 && t_currencyId<bb_std_lang.length(m_skuQuantity);
	}
	public final String p_getSku(int t_currencyId,int t_index){
		// Example: currency 0 with index 2 gives the prefix followed by "coins600".
		return p_SKUPrefix()+m_currencyNames[t_currencyId]+String.valueOf(m_skuQuantity[t_currencyId][t_index]);
	}
	public final String[] p_getAllSkus(int t_currencyId){
		String[] t_skus=bb_std_lang.stringArray(bb_std_lang.length(m_skuQuantity[t_currencyId]));
		for(int t_i=0;t_i<bb_std_lang.length(t_skus);t_i=t_i+1){
			t_skus[t_i]=p_getSku(t_currencyId,t_i);
		}
		return t_skus;
	}
	public final int p_getSkuIndex2(int t_currencyId,String t_sku){
		// A linear scan over this currency's packs; -1 means no pack of this currency builds that
		// SKU.
		for(int t_i=0;t_i<bb_std_lang.length(m_skuQuantity[t_currencyId]);t_i=t_i+1){
			if(p_getSku(t_currencyId,t_i).compareTo(t_sku)==0){
				return t_i;
			}
		}
		return -1;
	}
	public final int p_getSkuCurrencyId(String t_sku){
		// Currencies are tried in id order, so the first match wins.
		for(int t_c=0;t_c<bb_std_lang.length(m_skuQuantity);t_c=t_c+1){
			if(p_getSkuIndex2(t_c,t_sku)>=0){
				return t_c;
			}
		}
		return -1;
	}
	public final int p_getSkuIndex(String t_sku){
		int t_c=p_getSkuCurrencyId(t_sku);
		if(t_c<0){
			return -1;
		}
		return p_getSkuIndex2(t_c,t_sku);
	}
	public final String p_getSkuPrice(String t_sku){
		int t_c=p_getSkuCurrencyId(t_sku);
		if(t_c<0){
			return "";
		}
		// The index cannot be -1 here, because a currency id is only returned when one of its
		// packs matched.
		return m_skuPrice[t_c][p_getSkuIndex2(t_c,t_sku)];
	}
	public final int p_getBalance(int t_currencyId){
		// The key is "balance" plus the id, as in "balance1"; until a value is stored, the start
		// balance (50 coins or 5 tokens) comes back.
		return bb_director.g_sharedPreferences.p_GetItem3("balance"+String.valueOf(t_currencyId),m_startBalance[t_currencyId]);
	}
	// A token balance below the regeneration cap starts the regeneration alarm when none is set.
	public final void p_setBalance(int t_currencyId,int t_value){
		bb_director.g_sharedPreferences.p_AddPrim2("balance"+String.valueOf(t_currencyId),t_value);
		// The change is committed at once rather than waiting for a later commit.
		bb_director.g_sharedPreferences.p_commit();
		if(t_currencyId==1 && t_value<c_BonusManager.m_MAX_REGENERATION_BALANCE && c_BonusManager.m_getBonusAlarm(0)==null){
			c_BonusManager.m_setBonusAlarm(0,c_BonusManager.m_getNextAlarmDateFromNow(0));
		}
	}
	public final void p_addToBalance(int t_currencyId,int t_amount){
		// A negative amount subtracts, and the sum is stored as it is, with no lower bound.
		p_setBalance(t_currencyId,p_getBalance(t_currencyId)+t_amount);
	}
}
