/*
 * Back-style ease-in whose early backward swing is sized by the shared g_Bounce.
 */
package com.valritor.wordtower;

class c_EaseInBack implements c_Tweener {
	public final c_EaseInBack m_EaseInBack_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		float progress = time / duration;
		// At progress 1 the bracket is (Bounce + 1) - Bounce = 1, so the result is exactly
		// startValue + changeInValue.
		return changeInValue * progress * progress * ((bb_tweening.g_Bounce + 1.0f) * progress - bb_tweening.g_Bounce) + startValue;
	}
}
