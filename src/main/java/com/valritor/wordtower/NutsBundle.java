/*
 * Thin wrapper over an Android Bundle for typed key-value pairs. Each getter first checks that the
 * key exists and otherwise returns a default: "" for strings and 0 for numbers. A missing string
 * key therefore gives "" instead of null.
 */
package com.valritor.wordtower;

import android.os.Bundle;

class NutsBundle {
	Bundle data;
	
	NutsBundle() {
		data = new Bundle();
	}
	
	public void putString(String key, String value) {
		data.putString(key, value);
	}
	
	public String getString(String key) {
		if (data.containsKey(key))
			return data.getString(key);
		else
			return "";
	}
	
	public void putLong(String key, long value) {
		data.putLong(key, value);
	}
	
	public long getLong(String key) {
		if (data.containsKey(key))
			return data.getLong(key);
		else
			return 0;
	}
	
	public void putInt(String key, int value) {
		data.putInt(key, value);
	}
	
	/**
	 * The stored int is widened to long on return; a missing key yields 0.
	 */
	public long getInt(String key) {
		if (data.containsKey(key))
			return data.getInt(key);
		else
			return 0;
	}
	
	public void putDouble(String key, double value) {
		data.putDouble(key, value);
	}
	
	public double getDouble(String key) {
		if (data.containsKey(key))
			return data.getDouble(key);
		else
			return 0.0;
	}
}
