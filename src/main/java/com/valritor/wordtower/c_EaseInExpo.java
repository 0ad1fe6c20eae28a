/*
 * Exponential ease-in: the offset is changeInValue * 2^(10(p - 1)), so p 1 gives the full change
 * and p 0 gives 1/1024 of it.
 */
package com.valritor.wordtower;

class c_EaseInExpo implements c_Tweener {
	public final c_EaseInExpo m_EaseInExpo_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		return changeInValue * (float)Math.pow(2.0, 10.0f * (time / duration - 1.0f)) + startValue;
	}
}
