/*
 * Connects a store object with the active scene and a purchase data processor. Purchase requests
 * go to the store, and successful results are saved through the processor and then passed to the
 * active scene if it is a purchase listener. If the store is not yet open, a purchase is parked in
 * the pending sku and flag, and the store is opened first. m_PurchaseManager_new must run before
 * any other method, because it creates the store and sets the processor.
 */
package com.valritor.wordtower;

class c_PurchaseManager implements c_IOnBuyProductComplete,c_IOnGetOwnedProductsComplete,c_IOnOpenStoreComplete{
	c_IPurchaseDataProcessor m__dataProcessor=null;
	c_MonkeyStore m__store=null;
	String m__pendingSku="";
	public final c_PurchaseManager m_PurchaseManager_new(c_IPurchaseDataProcessor processor){
		m__dataProcessor=processor;
		m__store=(new c_MonkeyStore()).m_MonkeyStore_new();
		return this;
	}
	public final c_PurchaseManager m_PurchaseManager_new2(){
		return this;
	}
	public final void p_addProducts(String t_skus[],int t_type){
		m__store.p_AddProducts(t_skus,t_type);
	}
	public final void p_openStore(){
		m__store.p_OpenStoreAsync(this);
	}
	public final c_Product p_getProduct(String t_sku){
		return m__store.p_GetProduct(t_sku);
	}
	boolean m__hasPendingRestore=false;
	/**
	 * Gives the active scene cast to a listener, or null when there is no scene; every caller
	 * checks for null before notifying it.
	 */
	public final c_IPurchaseListener p_getListener(){
		c_IPurchaseListener t_listener=null;
		if(bb_director.g_activeScene!=null){
			t_listener=bb_std_lang.as(c_IPurchaseListener.class,bb_director.g_activeScene);
		}
		return t_listener;
	}
	boolean m__hasPendingPurchase=false;
	public final void p_sendPurchaseRequest(String t_sku){
		c_IPurchaseListener t_listener=p_getListener();
		// Result codes sent from here: 2 when the store is busy, -1 when the sku is unknown to an
		// open store, and 3 later if opening fails.
		if(m__store.p_IsBusy()){
			if(t_listener!=null){
				t_listener.p_onPurchaseComplete(2,(c_Product)null,0,"");
			}
		}else{
			if(m__store.p_IsOpen()){
				c_Product t_product=m__store.p_GetProduct(t_sku);
				if(t_product!=null){
					m__store.p_BuyProductAsync(t_product,this);
				}else{
					if(t_listener!=null){
						t_listener.p_onPurchaseComplete(-1,(c_Product)null,0,"");
					}
					bb_std_lang.print("ERROR: product "+t_sku+" not found");
				}
			}else{
				// The request is resumed in p_OnGetOwnedProductsComplete once the store opens and
				// owned products arrive.
				m__pendingSku=t_sku;
				m__hasPendingPurchase=true;
				p_openStore();
			}
		}
	}
	public final void p_OnBuyProductComplete2(int t_result,c_Product t_product,int t_quantity,String t_receipt){
		// Only result 0 is saved; the listener hears every result.
		if(t_result==0){
			m__dataProcessor.p_savePurchase(t_product,t_quantity);
		}
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onPurchaseComplete(t_result,t_product,t_quantity,t_receipt);
		}
	}
	/**
	 * Used for unfinished purchases found when the store opens, which are treated as quantity 1
	 * with no receipt.
	 */
	public final void p_OnBuyProductComplete(int t_result,c_Product t_product){
		p_OnBuyProductComplete2(t_result,t_product,1,"");
	}
	public final void p_OnOpenStoreComplete(int t_result,c_Product t_unfinishedPurchases[]){
		if(t_result==0){
			for(int t_i=0;t_i<bb_std_lang.length(t_unfinishedPurchases);t_i=t_i+1){
				p_OnBuyProductComplete(0,t_unfinishedPurchases[t_i]);
			}
			// Fetching owned products is the step that later resumes any pending purchase.
			m__store.p_GetOwnedProductsAsync(this);
		}else{
			c_IPurchaseListener t_listener=p_getListener();
			if(m__hasPendingRestore){
				m__hasPendingRestore=false;
				if(t_listener!=null){
					t_listener.p_onRestorePurchasesComplete(3,new c_Product[0]);
				}
			}
			// Clearing the flag here stops a later successful open from replaying a purchase that
			// was already reported as failed.
			if(m__hasPendingPurchase){
				m__hasPendingPurchase=false;
				if(t_listener!=null){
					t_listener.p_onPurchaseComplete(3,(c_Product)null,0,"");
				}
			}
		}
	}
	public final void p_OnGetOwnedProductsComplete(int t_result,c_Product t_products[]){
		if(t_result==0){
			// Owned products are restored before the pending purchase is bought, and the listener
			// gets the restore result whether or not it succeeded.
			m__dataProcessor.p_restorePurchases(t_products);
			if(m__hasPendingPurchase){
				m__hasPendingPurchase=false;
				m__store.p_BuyProductAsync(m__store.p_GetProduct(m__pendingSku),this);
			}
		}
		c_IPurchaseListener t_listener=p_getListener();
		if(t_listener!=null){
			t_listener.p_onRestorePurchasesComplete(t_result,t_products);
		}
	}
}
