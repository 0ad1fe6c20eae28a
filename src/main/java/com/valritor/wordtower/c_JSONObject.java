/*
 * A JSON object that stores named items in a c_StringMap. The typed getters read an item and fall
 * back to the default only when the name is absent. The p_AddPrim variants wrap a value as a
 * literal or a string before storing it, and p_ToJSONString writes each entry back.
 */
package com.valritor.wordtower;

class c_JSONObject extends c_JSONDataItem{
	c_StringMap<c_JSONDataItem> m_values=new c_StringMap<c_JSONDataItem>();
	public final c_JSONObject m_JSONObject_new(){
		return this;
	}
	public final c_JSONDataItem p_GetItem(String t_name){
		return m_values.p_Get(t_name);
	}
	public final String p_GetItem2(String t_name,String t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		// An item of another kind is converted rather than replaced by the default; for example,
		// p_GetItem3 on a nested object gives 0 from the base class.
		return t_item!=null ? t_item.p_ToString() : t_default;
	}
	public final int p_GetItem3(String t_name,int t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item!=null ? t_item.p_ToInt() : t_default;
	}
	public final float p_GetItem4(String t_name,float t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item!=null ? t_item.p_ToFloat() : t_default;
	}
	public final boolean p_GetItem5(String t_name,boolean t_default){
		c_JSONDataItem t_item=m_values.p_Get(t_name);
		return t_item!=null ? t_item.p_ToBool() : t_default;
	}
	public final void p_AddItem(String t_name,c_JSONDataItem t_item){
		m_values.p_Set(t_name,t_item);
	}
	public final void p_AddPrim(String t_name,boolean t_value){
		// String.valueOf gives true or false, which is valid JSON.
		p_AddItem(t_name,new c_JSONLiteral().m_JSONLiteral_new(String.valueOf(t_value)));
	}
	public final void p_AddPrim2(String t_name,int t_value){
		p_AddItem(t_name,new c_JSONLiteral().m_JSONLiteral_new(String.valueOf(t_value)));
	}
	public final void p_AddPrim3(String t_name,float t_value){
		// A float prints in forms such as 1.5 or 1.0E10, both of which are valid JSON numbers.
		p_AddItem(t_name,new c_JSONLiteral().m_JSONLiteral_new(String.valueOf(t_value)));
	}
	public final void p_AddPrim4(String t_name,String t_value){
		p_AddItem(t_name,new c_JSONString().m_JSONString_new(t_value));
	}
	public final void p_RemoveItem(String t_name){
		m_values.p_Remove(t_name);
	}
	@Override public final String p_ToJSONString(){
		StringBuilder t_out=new StringBuilder("{");
		for(java.util.Map.Entry<String,c_JSONDataItem> t_e : m_values.m_map.entrySet()){
			if(t_out.length()>1){
				t_out.append(',');
			}
			// Keys are quoted by c_JSONString.m_Quote, and each value writes itself, recursing
			// into nested items.
			t_out.append(c_JSONString.m_Quote(t_e.getKey())).append(':').append(t_e.getValue().p_ToJSONString());
		}
		return t_out.append('}').toString();
	}
}
