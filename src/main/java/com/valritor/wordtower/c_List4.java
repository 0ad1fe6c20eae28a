/*
 * Circular linked list of particles with a sentinel head. Nodes are appended before the head;
 * p_Remove5 passes its argument to RemoveEach4, which unlinks every node whose particle is the
 * same reference.
 */
package com.valritor.wordtower;

class c_List4
{
	c_Node13 m__head;
	
	c_List4() {
		m__head = (new c_HeadNode4().m_HeadNode_new());
	}
	
	public final c_List4 m_List_new() {
		return this;
	}
	
	public final c_Node13 p_AddLast4(c_Particle data) {
		return (new c_Node13().m_Node_new(m__head,m__head.m__pred,data));
	}
	
	public final c_List4 m_List_new2(c_Particle[] data) {
		c_Particle[] items = data;
		int i = 0;
		while(i < bb_std_lang.length(items)) {
			c_Particle t = items[i];
			i = i + 1;
			p_AddLast4(t);
		}
		return this;
	}
	
	public final boolean p_Equals9(c_Particle lhs,c_Particle rhs) {
		return lhs == rhs;
	}
	
	public final int p_RemoveEach4(c_Particle value) {
		for(c_Node13 node = m__head.m__succ;node!=m__head;) {
			// The successor is captured before p_Remove4 so the loop survives the unlink.
			c_Node13 succ = node.m__succ;
			if(p_Equals9(node.m__data,value) ) {
				node.p_Remove4();
			}
			node = succ;
		}
		return 0;
	}
	
	public final void p_Remove5(c_Particle value) {
		p_RemoveEach4(value);
	}
}
