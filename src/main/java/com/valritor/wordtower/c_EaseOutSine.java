/*
 * Sine ease-out over a quarter wave; at half the duration the value is about 0.707 of the change.
 */
package com.valritor.wordtower;

class c_EaseOutSine implements c_Tweener {
	public final c_EaseOutSine m_EaseOutSine_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		return changeInValue * (float)Math.sin(time / duration * Math.PI / 2.0) + startValue;
	}
}
