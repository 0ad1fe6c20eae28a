/*
 * Wraps the native store. Products are added by id; each async call runs its store step at once,
 * keeps its result and callback, and registers as an async event source. The next event update
 * delivers the result and unregisters. Only one pending request is kept, so a new call replaces
 * the previous callback.
 */
package com.valritor.wordtower;

// Each request is answered on a later update, as an async event; the store is busy until then.
class c_MonkeyStore implements c_IAsyncEventSource{
	BBMonkeyStore m__store=new BBMonkeyStore();
	java.util.ArrayList<c_Product> m__products=new java.util.ArrayList<c_Product>();
	boolean m__open=false;
	int m__request=0;
	int m__result=0;
	Object m__onComplete=null;
	c_Product m__product=null;
	public final c_MonkeyStore m_MonkeyStore_new(){
		return this;
	}
	public final void p_AddProducts(String[] t_ids,int t_type){
		for(String t_id : t_ids){
			c_Product t_p=(new c_Product()).m_Product_new();
			t_p.identifier=t_id;
			t_p.type=t_type;
			// The price starts empty.
			t_p.price="";
			m__products.add(t_p);
		}
	}
	public final boolean p_IsOpen(){
		return m__open;
	}
	public final boolean p_IsBusy(){
		return m__request!=0;
	}
	/**
	 * Linear search by id; an unknown id returns null.
	 */
	public final c_Product p_GetProduct(String t_id){
		for(c_Product t_p : m__products){
			if(t_p.identifier.equals(t_id)){
				return t_p;
			}
		}
		return null;
	}
	// request 1 open, 2 buy, 3 owned products
	final void p_Request(int t_request,int t_result,Object t_onComplete){
		m__request=t_request;
		m__result=t_result;
		m__onComplete=t_onComplete;
		bb_asyncevent.g_AddAsyncEventSource(this);
	}
	public final void p_OpenStoreAsync(c_IOnOpenStoreComplete t_onComplete){
		p_Request(1,m__store.OpenStore(m__products.toArray(new BBProduct[0])),t_onComplete);
	}
	public final void p_BuyProductAsync(c_Product t_product,c_IOnBuyProductComplete t_onComplete){
		m__product=t_product;
		p_Request(2,m__store.BuyProduct(t_product),t_onComplete);
	}
	public final void p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete t_onComplete){
		// Makes no store call: it always reports result 0 with an empty product list.
		p_Request(3,0,t_onComplete);
	}
	public final void p_UpdateAsyncEvents(){
		int t_request=m__request;
		// The request is cleared and unregistered before the callback runs, so the callback can
		// start a new request without losing it.
		m__request=0;
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		if(t_request==1){
			// The store counts as open only when the open result is 0.
			m__open=m__result==0;
			((c_IOnOpenStoreComplete)m__onComplete).p_OnOpenStoreComplete(m__result,new c_Product[0]);
		}else if(t_request==2){
			((c_IOnBuyProductComplete)m__onComplete).p_OnBuyProductComplete(m__result,m__product);
		}else if(t_request==3){
			((c_IOnGetOwnedProductsComplete)m__onComplete).p_OnGetOwnedProductsComplete(m__result,new c_Product[0]);
		}
	}
}
