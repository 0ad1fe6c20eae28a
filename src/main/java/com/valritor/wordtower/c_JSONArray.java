/*
 * A JSON array that keeps its items in insertion order in a linked list and writes them back as
 * comma-separated JSON.
 */
package com.valritor.wordtower;

class c_JSONArray extends c_JSONDataItem{
	c_List m_values=new c_List().m_List_new();
	public final c_JSONArray m_JSONArray_new(){
		return this;
	}
	public final void p_AddItem(c_JSONDataItem t_item){
		m_values.p_AddLast(t_item);
	}
	public final void p_AddPrim6(int t_value){
		p_AddItem(new c_JSONLiteral().m_JSONLiteral_new(String.valueOf(t_value)));
	}
	public final boolean p_Contains(String t_value){
		c_Enumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			// Compares each item's p_ToString text with the value and stops at the first match.
			if(t_e.p_NextObject().p_ToString().equals(t_value)){
				return true;
			}
		}
		return false;
	}
	@Override public final String p_ToJSONString(){
		StringBuilder t_out=new StringBuilder("[");
		c_Enumerator t_e=m_values.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			// A length above one means an item has already been written, so a comma goes in first.
			if(t_out.length()>1){
				t_out.append(',');
			}
			t_out.append(t_e.p_NextObject().p_ToJSONString());
		}
		return t_out.append(']').toString();
	}
}
