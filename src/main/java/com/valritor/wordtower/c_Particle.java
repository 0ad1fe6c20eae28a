package com.valritor.wordtower;

class c_Particle extends c_Sprite{
	boolean m_alive=false;
	float m_vx=0;
	float m_vy=0;
	float m_life=0;
	float m_fadeRate=0;
	float m_growth=0;
	float m_spin=0;
	public final c_Particle m_Particle_new(c_Image t_image){
		super.m_Sprite_new(t_image);
		p_visible2(false);
		return this;
	}
	/**
	 * Moves by its speed (units per second) kept by the friction factor each second, turns, fades
	 * and grows; dies at the end of its life, when transparent or when shrunk away.
	 */
	public final void p_step(float t_s,float t_friction){
		float t_keep=(float)Math.pow(t_friction,t_s);
		m_vx*=t_keep;
		m_vy*=t_keep;
		p_setPosition(m_x+m_vx*t_s,m_y+m_vy*t_s);
		p_setAngle(m_angle+m_spin*t_s);
		p_setAlpha(m_alpha+m_fadeRate*t_s,false);
		float t_size=m_w+m_growth*t_s;
		p_setSize(t_size,t_size,false,false);
		m_life-=t_s;
		if(m_life<=0 || m_alpha<=0 || t_size<=0){
			m_alive=false;
			p_visible2(false);
		}
	}
}
