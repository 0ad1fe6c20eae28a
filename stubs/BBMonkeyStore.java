package com.valritor.wordtower;

// Billing stand-in: no store service here. It opens with the products asked for (prices stay empty),
// answers every purchase unpaid (RESULT_UNPAID, never a success) and owns nothing. Only tests may set
// _paid, which makes purchases succeed.
class BBMonkeyStore{
	static final int RESULT_UNPAID=3;
	static boolean _paid=false;

	int OpenStore(BBProduct[] products){
		for(BBProduct p : products){
			p.valid=true;
		}
		return 0;
	}
	int BuyProduct(BBProduct product){
		return _paid ? 0 : RESULT_UNPAID;
	}
}
