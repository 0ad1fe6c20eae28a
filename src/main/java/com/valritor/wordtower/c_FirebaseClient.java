/*
 * Sends analytics events to Firebase through a native FirebaseAPI, which the constructor creates
 * and initializes. Each event method packs its arguments into a NutsBundle under fixed keys and
 * logs the bundle under a fixed event name. p_setUserProperty forwards its pair directly.
 */
package com.valritor.wordtower;

class c_FirebaseClient {
	FirebaseAPI m_firebaseAPI = null;
	public final c_FirebaseClient m_FirebaseClient_new() {
		this.m_firebaseAPI = new FirebaseAPI();
		this.m_firebaseAPI.init();
		return this;
	}
	public final void p_setUserProperty(String t_propertyId, String t_value) {
		this.m_firebaseAPI.setUserProperty(t_propertyId, t_value);
	}
	public final void p_logEventSpendVirtualCurrency(String t_itemName, String t_virtualCurrencyName, int t_value, int t_level, String t_gameLanguage) {
		NutsBundle t_params = new NutsBundle();
		t_params.putString("item_name", t_itemName);
		t_params.putString("virtual_currency_name", t_virtualCurrencyName);
		// Int values are widened to long for the bundle; the level here and in the other events is
		// handled the same way.
		t_params.putLong("value", (long)t_value);
		t_params.putLong("level", (long)t_level);
		t_params.putString("game_lang", t_gameLanguage);
		this.m_firebaseAPI.logEvent("spend_virtual_currency", t_params);
	}
	public final void p_logEventLevelUp(int t_level, String t_character) {
		NutsBundle t_params = new NutsBundle();
		t_params.putLong("level", (long)t_level);
		// The character key is left out entirely when the name is empty.
		if (t_character.length() > 0) {
			t_params.putString("character", t_character);
		}
		this.m_firebaseAPI.logEvent("level_up", t_params);
	}
	public final void p_logEventIAPExtras(String t_productId, String t_virtualCurrencyName, String t_currency, float t_value, int t_level, String t_gameLanguage) {
		NutsBundle t_params = new NutsBundle();
		t_params.putString("product_id", t_productId);
		t_params.putString("virtual_currency_name", t_virtualCurrencyName);
		t_params.putString("currency", t_currency);
		// The float price is widened to double, which keeps the float's own rounding: 0.99f
		// becomes 0.9900000095367432.
		t_params.putDouble("value", (double)t_value);
		t_params.putLong("level", (long)t_level);
		t_params.putString("game_lang", t_gameLanguage);
		this.m_firebaseAPI.logEvent("iap_extras", t_params);
	}
}
