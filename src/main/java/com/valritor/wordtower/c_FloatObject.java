/*
 * Boxes a single float, built from an int or a float, and returns it either as a float or as text.
 */
package com.valritor.wordtower;

class c_FloatObject {
	float m_value = 0.0f;
	public final c_FloatObject m_FloatObject_new(int t_value) {
		this.m_value = (float)t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new2(float t_value) {
		this.m_value = t_value;
		return this;
	}
	public final c_FloatObject m_FloatObject_new3() {
		return this;
	}
	public final String p_ToString() {
		// Uses Java's float formatting, so a value built from the int 2 prints as "2.0".
		return String.valueOf(this.m_value);
	}
	public final float p_ToFloat() {
		return this.m_value;
	}
}
