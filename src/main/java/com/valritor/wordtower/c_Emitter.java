/*
 * Turns a per-second rate into whole emissions by building up a fractional count across frames.
 * p_emit reuses the first dead child, or adds a new one, and resets its size, angle, alpha,
 * velocity, spin, fade, growth and life. p_update counts down the delay, emits up to the cap,
 * stops, and then steps each live particle with the emitter's friction. Every child must be a
 * c_Particle, because both methods cast each child.
 */
package com.valritor.wordtower;

/**
 * Particle emitter: while m_emitting (after the start delay) it emits at its rate until
 * m_maxEmittedParticles have come out, then stops. Particles are its children, start at its
 * position and live on their own; dead ones are reused. Angles are in degrees, times in seconds,
 * sizes and speeds in the parent's units; each value has a +/- variation (the size's a fraction).
 */
class c_Emitter extends c_Node2d{
	c_Image m_image=null;
	boolean m_emitting=false;
	int m_emittedParticleCount=0;
	int m_maxEmittedParticles=0;
	float m_emissionAngleVar=0;
	float m_particleAngleVar=0;
	float m_startDelay=0;
	float m_rate=0;
	float m_rateVar=0;
	/**
	 * Emissions carried between frames; for example, a rate of 30/s at 16 ms adds 0.48 per frame,
	 * so a particle comes out on every second or third frame.
	 */
	float m_pending=0;
	float m_size=0;
	float m_sizeVar=0;
	float m_fadeRate=0;
	float m_fadeRateVar=0;
	float m_particleSpeed=0;
	float m_particleSpeedVar=0;
	float m_friction=1;
	float m_spin=0;
	float m_spinVar=0;
	float m_growth=0;
	float m_lifespan=1;
	float m_lifespanVar=0;
	/**
	 * Only the image and the visibility are used; the second and third arguments are ignored.
	 */
	public final c_Emitter m_Emitter_new(c_Image t_image,int[] t_unused,c_Node2d t_unused2,boolean t_visible){
		super.m_Node2d_new();
		m_image=t_image;
		p_visible2(t_visible);
		return this;
	}
	public final void p_setParticleSize(float t_size,float t_var){
		m_size=t_size;
		m_sizeVar=t_var;
	}
	public final void p_setFadeRate(float t_rate,float t_var){
		m_fadeRate=t_rate;
		m_fadeRateVar=t_var;
	}
	public final void p_setEmissionRate(float t_rate,float t_var){
		m_rate=t_rate;
		m_rateVar=t_var;
	}
	public final void p_setParticleSpeed(float t_speed,float t_var){
		m_particleSpeed=t_speed;
		m_particleSpeedVar=t_var;
	}
	public final void p_setFriction(float t_friction){
		m_friction=t_friction;
	}
	public final void p_setParticleAngularVelocity(float t_degPerSec,float t_var){
		m_spin=t_degPerSec;
		m_spinVar=t_var;
	}
	public final void p_setParticleGrowthRate2(float t_perSec){
		m_growth=t_perSec;
	}
	public final void p_setParticleLifespan(float t_sec,float t_var){
		m_lifespan=t_sec;
		m_lifespanVar=t_var;
	}
	public final void p_setStartDelay(float t_sec){
		m_startDelay=t_sec;
	}
	public final void p_cacheParticles(int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			// Pre-adds particles; p_emit takes any child whose m_alive is false before it creates
			// a new one.
			p_addChild(new c_Particle().m_Particle_new(m_image));
		}
	}
	public final float p_vary(float t_value,float t_var){
		return t_value+bb_random.g_Rnd2(-t_var,t_var);
	}
	public final void p_emit(){
		c_Particle t_p=null;
		for(c_Node2d t_c : m_children){
			if(!((c_Particle)t_c).m_alive){
				t_p=(c_Particle)t_c;
				break;
			}
		}
		if(t_p==null){
			t_p=new c_Particle().m_Particle_new(m_image);
			p_addChild(t_p);
		}
		// The size variation multiplies the size; for example, size 20 with variation 0.25 gives a
		// value between 15 and 25.
		float t_size=m_size*p_vary(1,m_sizeVar);
		t_p.p_setSize(t_size,t_size,false,false);
		// Position 0,0 is the emitter's own origin, because particles are its children.
		t_p.p_setPosition(0,0);
		t_p.p_setAngle(p_vary(0,m_particleAngleVar));
		t_p.p_setAlpha(1,false);
		// The direction is centred on 0 degrees and is turned into radians for cos and sin.
		float t_dir=p_vary(0,m_emissionAngleVar)*bb_std_lang.D2R;
		float t_speed=p_vary(m_particleSpeed,m_particleSpeedVar);
		t_p.m_vx=t_speed*(float)Math.cos(t_dir);
		t_p.m_vy=t_speed*(float)Math.sin(t_dir);
		t_p.m_spin=p_vary(m_spin,m_spinVar);
		t_p.m_fadeRate=p_vary(m_fadeRate,m_fadeRateVar);
		t_p.m_growth=m_growth;
		t_p.m_life=p_vary(m_lifespan,m_lifespanVar);
		t_p.m_alive=true;
		t_p.p_visible2(true);
		m_emittedParticleCount+=1;
	}
	public void p_update(int t_dt){
		super.p_update(t_dt);
		float t_s=(float)t_dt/1000.0f;
		if(m_emitting){
			// The delay runs out before any emission, and the frame that ends it emits nothing.
			if(m_startDelay>0){
				m_startDelay-=t_s;
			}else{
				// The rate is varied once per frame, not once per particle.
				m_pending+=p_vary(m_rate,m_rateVar)*t_s;
				// The cap stops emission partway through a frame, even when the pending count
				// still holds whole emissions.
				while(m_pending>=1 && m_emittedParticleCount<m_maxEmittedParticles){
					m_pending-=1;
					p_emit();
				}
				if(m_emittedParticleCount>=m_maxEmittedParticles){
					m_emitting=false;
					// The pending count is cleared so that no leftover emissions carry into a
					// later start.
					m_pending=0;
				}
			}
		}
		// Loops over a copy of the children, so changes to the list during a step do not disturb
		// the loop.
		for(c_Node2d t_c : m_children.toArray(new c_Node2d[0])){
			if(((c_Particle)t_c).m_alive){
				((c_Particle)t_c).p_step(t_s,m_friction);
			}
		}
	}
}
