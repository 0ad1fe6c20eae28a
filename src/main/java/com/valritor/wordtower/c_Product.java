/*
 * Wraps the platform product record and exposes its price text and identifier.
 */
package com.valritor.wordtower;

class c_Product extends BBProduct{
	public final c_Product m_Product_new(){
		return this;
	}
	public final String p_Price(){
		return price;
	}
	public final String p_Identifier(){
		return identifier;
	}
}
