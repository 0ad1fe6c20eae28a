/*
 * Fades a node's alpha linearly to a target over a fixed time. p_onActivated records the starting
 * alpha and a rate per millisecond. p_doStep adds each frame's delta and applies the interpolated
 * alpha. p_isDone sets the exact target, chains the next action and notifies the receiver.
 */
package com.valritor.wordtower;

class c_FadeAction extends c_Action {
	float m__finalAlpha = .0f;
	int m__timeMs = 0;
	c_IActionCallback m__receiver = null;
	int m__elapsedTime = 0;
	float m__origAlpha = .0f;
	float m__rate = .0f;
	public final void p_init10(float t_finalAlpha, float t_timeSec, c_IActionCallback t_receiver) {
		this.m__finalAlpha = t_finalAlpha;
		// Seconds are truncated to whole milliseconds, so 0.25 s becomes 250.
		this.m__timeMs = (int)(t_timeSec * 1000.0f);
		this.m__receiver = t_receiver;
	}
	public final c_FadeAction m_FadeAction_new(float t_finalAlpha, float t_timeSec, c_IActionCallback t_receiver) {
		super.m_Action_new();
		this.p_init10(t_finalAlpha, t_timeSec, t_receiver);
		return this;
	}
	public final c_FadeAction m_FadeAction_new2() {
		super.m_Action_new();
		return this;
	}
	@Override public final void p_onActivated(c_Node2d t_node2d) {
		this.m__elapsedTime = 0;
		this.m__origAlpha = t_node2d.p_alpha();
		// For example, fading from 1 to 0 over 500 ms gives a rate of -0.002 per ms, so alpha is
		// 0.6 after 200 ms.
		this.m__rate = (this.m__finalAlpha - this.m__origAlpha) / (float)this.m__timeMs;
	}
	@Override public final boolean p_isDone(c_Node2d t_node2d, int t_dt) {
		boolean t_done = this.m__elapsedTime >= this.m__timeMs;
		if (t_done) {
			// The last step can overshoot or fall short by up to a frame's delta, so the target is
			// set exactly here.
			t_node2d.p_setAlpha(this.m__finalAlpha, true);
			if (this.p_nextAction() != null) {
				this.p_nextNode().p_addAction(this.p_nextAction());
			}
			if (this.m__receiver != null) {
				this.m__receiver.p_onActionComplete(this, t_node2d);
			}
		}
		return t_done;
	}
	@Override public final void p_doStep(c_Node2d t_node2d, int t_dt) {
		this.m__elapsedTime += t_dt;
		t_node2d.p_setAlpha(this.m__origAlpha + this.m__rate * (float)this.m__elapsedTime, true);
	}
}
