/*
 * Circular linked list of parse callbacks around a sentinel head node. Items are appended before
 * the head, and RemoveEach3 drops every node holding the identical callback, comparing references
 * rather than content.
 */
package com.valritor.wordtower;

class c_List3
{
	c_Node11 m__head;
	
	c_List3() {
		m__head = (new c_HeadNode3().m_HeadNode_new());
	}
	
	public final c_List3 m_List_new() {
		return this;
	}
	
	public final c_Node11 p_AddLast3(c_IParseCallback data) {
		return (new c_Node11().m_Node_new(m__head,m__head.m__pred,data));
	}
	
	public final c_List3 m_List_new2(c_IParseCallback[] data) {
		c_IParseCallback[] items = data;
		int i = 0;
		while(i < bb_std_lang.length(items)) {
			c_IParseCallback t = items[i];
			i = i + 1;
			p_AddLast3(t);
		}
		return this;
	}
	
	public final boolean p_Equals8(c_IParseCallback lhs,c_IParseCallback rhs) {
		return lhs == rhs;
	}
	
	public final int p_RemoveEach3(c_IParseCallback value) {
		for(c_Node11 node = m__head.m__succ;node!=m__head;) {
			// The next node is read first, because removal may unlink the current one.
			c_Node11 succ = node.m__succ;
			if(p_Equals8(node.m__data,value) ) {
				node.p_Remove4();
			}
			node = succ;
		}
		// The result is 0 whether or not anything was removed.
		return 0;
	}
	
	public final c_Enumerator5 p_ObjectEnumerator() {
		return ((new c_Enumerator5().m_Enumerator_new(this)));
	}
}
