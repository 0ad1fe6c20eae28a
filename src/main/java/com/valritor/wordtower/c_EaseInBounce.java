/*
 * Bounce ease-in: runs tween 26 with reversed time (duration - time) from zero and subtracts its
 * result from changeInValue.
 */
package com.valritor.wordtower;

class c_EaseInBounce implements c_Tweener {
	public final c_EaseInBounce m_EaseInBounce_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		return changeInValue - bb_tweening.g_Tweening(26, duration - time, 0.0f, changeInValue, duration) + startValue;
	}
}
