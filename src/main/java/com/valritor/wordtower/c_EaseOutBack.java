/*
 * Back-out easing that passes the end value, by an amount set by g_Bounce when it is positive, and
 * then settles on it.
 */
package com.valritor.wordtower;

class c_EaseOutBack implements c_Tweener {
	public final c_EaseOutBack m_EaseOutBack_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		// shifted runs from -1 at time 0 to 0 at the full duration.
		float shifted = time / duration - 1.0f;
		return changeInValue * (shifted * shifted * ((bb_tweening.g_Bounce + 1.0f) * shifted + bb_tweening.g_Bounce) + 1.0f) + startValue;
	}
}
