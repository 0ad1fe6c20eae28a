/*
 * Circular ease in-out: progress runs from 0 to 2, and each half covers half of changeInValue.
 */
package com.valritor.wordtower;

class c_EaseInOutCirc implements c_Tweener {
	public final c_EaseInOutCirc m_EaseInOutCirc_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		float progress = time / (duration / 2.0f);
		if (progress < 1.0f) {
			return (-changeInValue / 2.0f) * ((float)Math.sqrt(1.0f - progress * progress) - 1.0f) + startValue;
		}
		// In the second half shifted runs from -1 to 0, so the square root rises from 0 to 1 and
		// the value climbs from the midpoint to the end.
		float shifted = progress - 2.0f;
		return (changeInValue / 2.0f) * ((float)Math.sqrt(1.0f - shifted * shifted) + 1.0f) + startValue;
	}
}
