/*
 * Circular ease-in: the offset is changeInValue * (1 - sqrt(1 - p²)) with p = time / duration, so
 * p 0 gives startValue and p 1 gives the end.
 */
package com.valritor.wordtower;

class c_EaseInCirc implements c_Tweener {
	public final c_EaseInCirc m_EaseInCirc_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		float progress = time / duration;
		return -changeInValue * ((float)Math.sqrt(1.0f - progress * progress) - 1.0f) + startValue;
	}
}
