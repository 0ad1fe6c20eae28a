/*
 * Mutable float x,y pair used for positions and speeds.
 */
package com.valritor.wordtower;

class c_Point{
	float m_x=0.0f;
	float m_y=0.0f;
	public final c_Point m_Point_new(float t_x,float t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
}
