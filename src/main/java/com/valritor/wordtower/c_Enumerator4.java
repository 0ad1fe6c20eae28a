/*
 * Iterates a c_Stack5 front to back, handing out its c_DataBuffer slots one index at a time.
 */
package com.valritor.wordtower;

class c_Enumerator4 {
	c_Stack5 m_stack = null;
	int m_index = 0;
	public final c_Enumerator4 m_Enumerator_new(c_Stack5 t_stack) {
		this.m_stack = t_stack;
		return this;
	}
	public final c_Enumerator4 m_Enumerator_new2() {
		return this;
	}
	public final boolean p_HasNext() {
		// The length is reread on every call, so the bound follows the stack.
		return this.m_index < this.m_stack.p_Length2();
	}
	public final c_DataBuffer p_NextObject() {
		this.m_index += 1;
		return this.m_stack.m_data[this.m_index - 1];
	}
}
