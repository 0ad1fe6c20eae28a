/*
 * Quadratic ease-out that moves fast at first and slows to a stop at start plus change.
 */
package com.valritor.wordtower;

class c_EaseOutQuad implements c_Tweener {
	public final c_EaseOutQuad m_EaseOutQuad_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		float progress = time / duration;
		// At half the duration this gives 0.75 of the change.
		return -changeInValue * progress * (progress - 2.0f) + startValue;
	}
}
