/*
 * Linear easing: p_Do returns b plus c scaled by t/d, so t=1, b=0, c=10, d=4 gives 2.5.
 */
package com.valritor.wordtower;

class c_LinearTween implements c_Tweener
{
	public final c_LinearTween m_LinearTween_new()
	{
		return this;
	}
	
	@Override public final float p_Do(float t,float b,float c,float d)
	{
		return c * t / d + b;
	}
}
