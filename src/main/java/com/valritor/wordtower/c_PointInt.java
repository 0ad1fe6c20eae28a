/*
 * Mutable integer x,y pair, set by its constructor method.
 */
package com.valritor.wordtower;

class c_PointInt{
	int m_x=0;
	int m_y=0;
	public final c_PointInt m_PointInt_new(int t_x,int t_y){
		m_x=t_x;
		m_y=t_y;
		return this;
	}
}
