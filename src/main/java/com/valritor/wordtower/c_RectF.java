/*
 * A plain rectangle held as four edges. Nothing checks that left is at most right or that top is
 * at most bottom, and p_set always returns 0.
 */
package com.valritor.wordtower;

class c_RectF
{
	float m_left;
	float m_top;
	float m_right;
	float m_bottom;
	
	public c_RectF()
	{
		m_left = 0.0f;
		m_top = 0.0f;
		m_right = 0.0f;
		m_bottom = 0.0f;
	}
	
	public final c_RectF m_RectF_new()
	{
		return this;
	}
	public final int p_set(float _left, float _top, float _right, float _bottom)
	{
		m_left = _left;
		m_top = _top;
		m_right = _right;
		m_bottom = _bottom;
		return 0;
	}
	public final c_RectF m_RectF_new2(float _left, float _top, float _right, float _bottom)
	{
		p_set(_left, _top, _right, _bottom);
		return this;
	}
}
