/*
 * Circular doubly linked list of JSON data items built around a sentinel head node. New nodes are
 * linked just before the head, so they land at the end, and counting walks the successors until it
 * reaches the head again.
 */
package com.valritor.wordtower;

class c_List
{
	c_Node2 m__head;
	
	c_List() {
		m__head = (new c_HeadNode().m_HeadNode_new());
	}
	
	public final c_List m_List_new() {
		return this;
	}
	
	public final c_Node2 p_AddLast(c_JSONDataItem data) {
		return (new c_Node2().m_Node_new(m__head,m__head.m__pred,data));
	}
	
	public final c_List m_List_new2(c_JSONDataItem[] data) {
		c_JSONDataItem[] items = data;
		int i = 0;
		while(i < bb_std_lang.length(items)) {
			c_JSONDataItem t = items[i];
			i = i + 1;
			p_AddLast(t);
		}
		return this;
	}
	
	public final c_Enumerator p_ObjectEnumerator() {
		return ((new c_Enumerator().m_Enumerator_new(this)));
	}
	
	public final int p_Count() {
		int n = 0;
		c_Node2 node = m__head.m__succ;
		while(node != m__head) {
			node = node.m__succ;
			n += 1;
		}
		return n;
	}
	
	public final c_JSONDataItem p_First() {
		// On an empty list the head's successor is the head itself, so this returns whatever data
		// the head node holds.
		return m__head.m__succ.m__data;
	}
}
