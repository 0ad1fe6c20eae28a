/*
 * Mutable float x/y pair; m_DrawingPoint_new sets both coordinates and returns the same instance
 * for chaining.
 */
package com.valritor.wordtower;

class c_DrawingPoint {
	float m_x;
	float m_y;

	public c_DrawingPoint() {
		this.m_x = 0.0f;
		this.m_y = 0.0f;
	}

	public final c_DrawingPoint m_DrawingPoint_new(float x, float y) {
		this.m_x = x;
		this.m_y = y;
		return this;
	}

	public final c_DrawingPoint m_DrawingPoint_new2() {
		return this;
	}
}
