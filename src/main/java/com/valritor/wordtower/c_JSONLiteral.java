package com.valritor.wordtower;

// A number, true, false or null, kept as its JSON text so it is written back unchanged.
class c_JSONLiteral extends c_JSONDataItem{
	String m_value="";
	public final c_JSONLiteral m_JSONLiteral_new(String t_value){
		m_value=t_value;
		return this;
	}
	public final double p_ToDouble(){
		try{
			return Double.parseDouble(m_value);
		}catch(NumberFormatException t_e){
			return m_value.equals("true") ? 1.0 : 0.0;
		}
	}
	@Override public final String p_ToString(){
		return m_value;
	}
	@Override public final int p_ToInt(){
		return (int)p_ToDouble();
	}
	@Override public final float p_ToFloat(){
		return (float)p_ToDouble();
	}
	@Override public final boolean p_ToBool(){
		return p_ToDouble()!=0.0;
	}
	@Override public String p_ToJSONString(){
		return m_value;
	}
}
