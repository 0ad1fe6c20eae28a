package com.valritor.wordtower;

class c_EaseInOutBack implements c_Tweener {
	public final c_EaseInOutBack m_EaseInOutBack_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		float progress = time / (duration / 2.0f);
		if (progress < 1.0f) {
			bb_tweening.g_Bounce *= 2.525f;
			return (changeInValue / 2.0f) * (progress * progress * (bb_tweening.g_Bounce * progress - bb_tweening.g_Bounce)) + startValue;
		}
		float shifted = progress - 2.0f;
		bb_tweening.g_Bounce *= 2.525f;
		return (changeInValue / 2.0f) * (shifted * shifted * (bb_tweening.g_Bounce * shifted + bb_tweening.g_Bounce) + 2.0f) + startValue;
	}
}
