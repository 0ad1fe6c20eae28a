/*
 * Elastic ease-in: a sine oscillation that grows exponentially toward startValue + changeInValue,
 * with exact endpoints at time 0 and progress 1.
 */
package com.valritor.wordtower;

class c_EaseInElastic implements c_Tweener {
	public final c_EaseInElastic m_EaseInElastic_new() {
		return this;
	}

	@Override
	public final float p_Do(float time, float startValue, float changeInValue, float duration) {
		if (time == 0.0f) {
			return startValue;
		}
		float progress = time / duration;
		if (progress == 1.0f) {
			return startValue + changeInValue;
		}
		// A Power of 0 means unset; it becomes 30% of duration and stays in the shared global for
		// later calls.
		if (bb_tweening.g_Power == 0.0f) {
			bb_tweening.g_Power = duration * 0.3f;
		}
		float phaseShift = 0.0f;
		// An amplitude that is unset or below |changeInValue| is replaced by changeInValue and
		// also stays stored, with a quarter-period phase shift.
		if (bb_tweening.g_Amplitude == 0.0f || bb_tweening.g_Amplitude < bb_math.g_Abs2(changeInValue)) {
			bb_tweening.g_Amplitude = changeInValue;
			phaseShift = bb_tweening.g_Power / 4.0f;
		} else {
			phaseShift = bb_tweening.g_Power / 6.2831855f * (float)(Math.asin(changeInValue / bb_tweening.g_Amplitude) * bb_std_lang.R2D);
		}
		float shifted = progress - 1.0f;
		return -(bb_tweening.g_Amplitude * (float)Math.pow(2.0, 10.0f * shifted) * (float)Math.sin((shifted * duration - phaseShift) * 6.2831855f / bb_tweening.g_Power * bb_std_lang.D2R)) + startValue;
	}
}
