/*
 * Cubic ease in-out: progress runs from 0 to 2, with a cubic rise to the midpoint and a mirrored
 * cubic after it.
 */
package com.valritor.wordtower;

class c_EaseInOutCubic implements c_Tweener {
	public final c_EaseInOutCubic m_EaseInOutCubic_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		float progress = time / (duration / 2.0f);
		if (progress < 1.0f) {
			return (changeInValue / 2.0f) * progress * progress * progress + startValue;
		}
		// For example, progress 1.5 gives shifted -0.5 and (-0.125 + 2) / 2 = 0.9375 of
		// changeInValue.
		float shifted = progress - 2.0f;
		return (changeInValue / 2.0f) * (shifted * shifted * shifted + 2.0f) + startValue;
	}
}
