/*
 * Back ease in-out: progress runs from 0 to 2 over the duration, with overshoot on both sides.
 */
package com.valritor.wordtower;

class c_EaseInOutBack implements c_Tweener {
	public final c_EaseInOutBack m_EaseInOutBack_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		float progress = time / (duration / 2.0f);
		// The shared g_Bounce is scaled by 1.525 for the two-sided curve.
		float bounce = bb_tweening.g_Bounce * 1.525f;
		if (progress < 1.0f) {
			return (changeInValue / 2.0f) * (progress * progress * ((bounce + 1.0f) * progress - bounce)) + startValue;
		}
		float shifted = progress - 2.0f;
		// At progress 2, shifted is 0, so the result is exactly startValue + changeInValue.
		return (changeInValue / 2.0f) * (shifted * shifted * ((bounce + 1.0f) * shifted + bounce) + 2.0f) + startValue;
	}
}
