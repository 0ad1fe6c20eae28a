/*
 * Star sprite that turns at a fixed rate.
 */
package com.valritor.wordtower;

class c_Spinner extends c_Sprite{
	float m_degPerSec=0;
	public final c_Spinner m_Spinner_new(float t_size,int t_degPerSec){
		super.m_Sprite_new(bb_director.g_imagePool.p_getCached("images/star.png","",1,c_Image.m_DefaultFlags));
		p_setSize(t_size,t_size,false,false);
		m_degPerSec=(float)t_degPerSec;
		return this;
	}
	public void p_update(int t_dt){
		// Degrees per second times seconds: 90 at 16 ms adds 1.44, and the modulo keeps the
		// angle's size under 360.
		p_setAngle((m_angle+m_degPerSec*(float)t_dt/1000.0f)%360.0f);
		super.p_update(t_dt);
	}
}
