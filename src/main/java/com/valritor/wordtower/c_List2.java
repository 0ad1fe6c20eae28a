/*
 * Circular linked list of Facebook API listeners with a sentinel head. AddLast links each node
 * before the head, and RemoveEach2 unlinks every node whose listener is the same object as the one
 * given.
 */
package com.valritor.wordtower;

class c_List2
{
	c_Node10 m__head;
	
	c_List2() {
		m__head = (new c_HeadNode2().m_HeadNode_new());
	}
	
	public final c_List2 m_List_new() {
		return this;
	}
	
	public final c_Node10 p_AddLast2(c_IFacebookAPIListener data) {
		return (new c_Node10().m_Node_new(m__head,m__head.m__pred,data));
	}
	
	public final c_List2 m_List_new2(c_IFacebookAPIListener[] data) {
		c_IFacebookAPIListener[] items = data;
		int i = 0;
		while(i < bb_std_lang.length(items)) {
			c_IFacebookAPIListener t = items[i];
			i = i + 1;
			p_AddLast2(t);
		}
		return this;
	}
	
	public final c_Enumerator2 p_ObjectEnumerator() {
		return ((new c_Enumerator2().m_Enumerator_new(this)));
	}
	
	public final boolean p_Equals7(c_IFacebookAPIListener lhs,c_IFacebookAPIListener rhs) {
		return lhs == rhs;
	}
	
	public final int p_RemoveEach2(c_IFacebookAPIListener value) {
		for(c_Node10 node = m__head.m__succ;node!=m__head;) {
			// The successor is saved before the node is unlinked so the walk can continue past it.
			c_Node10 succ = node.m__succ;
			if(p_Equals7(node.m__data,value) ) {
				node.p_Remove4();
			}
			node = succ;
		}
		// Returns 0 no matter how many nodes were removed.
		return 0;
	}
}
