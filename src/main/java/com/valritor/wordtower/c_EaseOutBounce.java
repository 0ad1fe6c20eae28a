/*
 * Bounce-out easing that rises to the end value and then makes three shrinking dips below it
 * before resting there.
 */
package com.valritor.wordtower;

class c_EaseOutBounce implements c_Tweener {
	public final c_EaseOutBounce m_EaseOutBounce_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		// Four parabolic arcs that end at 1/2.75, 2/2.75, 2.5/2.75 and 1 of the duration.
		float progress = time / duration;
		if (progress < 1.0f / 2.75f) {
			return changeInValue * (7.5625f * progress * progress) + startValue;
		}
		float shifted;
		if (progress < 2.0f / 2.75f) {
			shifted = progress - 1.5f / 2.75f;
			return changeInValue * (7.5625f * shifted * shifted + 0.75f) + startValue;
		}
		if (progress < 2.5f / 2.75f) {
			shifted = progress - 2.25f / 2.75f;
			return changeInValue * (7.5625f * shifted * shifted + 0.9375f) + startValue;
		}
		shifted = progress - 2.625f / 2.75f;
		return changeInValue * (7.5625f * shifted * shifted + 0.984375f) + startValue;
	}
}
