/*
 * A base JSON item whose text defaults to its JSON form and whose numeric and boolean reads
 * default to zero or false.
 */
package com.valritor.wordtower;

abstract class c_JSONDataItem{
	public String p_ToString(){
		return p_ToJSONString();
	}
	public int p_ToInt(){
		return 0;
	}
	public float p_ToFloat(){
		return 0.0f;
	}
	public boolean p_ToBool(){
		return false;
	}
	public abstract String p_ToJSONString();
}
