/*
 * Bounce ease in-out: each half plays a bounce tween at double speed and half height.
 */
package com.valritor.wordtower;

class c_EaseInOutBounce implements c_Tweener {
	public final c_EaseInOutBounce m_EaseInOutBounce_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		if (time < duration / 2.0f) {
			return bb_tweening.g_Tweening(25, 2.0f * time, 0.0f, changeInValue, duration) * 0.5f + startValue;
		}
		// The second half restarts tween 26 from time 0 and lifts it by half of changeInValue.
		return bb_tweening.g_Tweening(26, 2.0f * time - duration, 0.0f, changeInValue, duration) * 0.5f + changeInValue * 0.5f + startValue;
	}
}
