/*
 * Cubic ease-in: the offset grows as changeInValue * p³, so at p = 0.5 only an eighth of the
 * change is covered.
 */
package com.valritor.wordtower;

class c_EaseInCubic implements c_Tweener {
	public final c_EaseInCubic m_EaseInCubic_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		float progress = time / duration;
		return changeInValue * progress * progress * progress + startValue;
	}
}
