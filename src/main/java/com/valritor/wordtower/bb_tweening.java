/*
 * Maps an easing id to a tweener object and evaluates it. g_Tweening builds a new tweener on every
 * call, so each evaluation allocates.
 */
package com.valritor.wordtower;

class bb_tweening{
	static float g_Power=0.0f;
	static float g_Amplitude=0.0f;
	static float g_Bounce=1.70158f;
	// Ids: 0 linear, then In/Out/InOut for Quad 1-3, Cubic 4-6, Quart 7-9, Quint 10-12, Sine 13-15,
	// Expo 16-18, Circ 19-21, Back 22-24, Bounce 25-27, Elastic 28-30; ids without a tweener are linear.
	public static c_Tweener g_tweener(int t_id){
		// Only the listed cases get their own class. For example, ids 1, 3 and 5 fall through to
		// the linear tweener below.
		switch(t_id){
			case 2: return new c_EaseOutQuad().m_EaseOutQuad_new();
			case 4: return new c_EaseInCubic().m_EaseInCubic_new();
			case 6: return new c_EaseInOutCubic().m_EaseInOutCubic_new();
			case 14: return new c_EaseOutSine().m_EaseOutSine_new();
			case 16: return new c_EaseInExpo().m_EaseInExpo_new();
			case 19: return new c_EaseInCirc().m_EaseInCirc_new();
			case 21: return new c_EaseInOutCirc().m_EaseInOutCirc_new();
			case 22: return new c_EaseInBack().m_EaseInBack_new();
			case 23: return new c_EaseOutBack().m_EaseOutBack_new();
			case 24: return new c_EaseInOutBack().m_EaseInOutBack_new();
			case 25: return new c_EaseInBounce().m_EaseInBounce_new();
			case 26: return new c_EaseOutBounce().m_EaseOutBounce_new();
			case 27: return new c_EaseInOutBounce().m_EaseInOutBounce_new();
			case 28: return new c_EaseInElastic().m_EaseInElastic_new();
		}
		// Also taken for negative ids and for any id above 30.
		return new c_LinearTween().m_LinearTween_new();
	}
	public static float g_Tweening(int t_id,float t_t,float t_b,float t_c,float t_d){
		// The four values go unchanged to the fresh tweener's p_Do.
		return g_tweener(t_id).p_Do(t_t,t_b,t_c,t_d);
	}
}
