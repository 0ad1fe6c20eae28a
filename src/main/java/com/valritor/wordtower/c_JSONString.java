/*
 * Wraps a string as a JSON literal and writes it as a double-quoted JSON string, with quotes and
 * backslashes escaped by a backslash.
 */
package com.valritor.wordtower;

class c_JSONString extends c_JSONLiteral{
	public final c_JSONString m_JSONString_new(String t_value){
		m_JSONLiteral_new(t_value);
		return this;
	}
	// Characters outside printable ASCII are escaped, so the text stays 7-bit.
	public static String m_Quote(String t_str){
		StringBuilder t_out=new StringBuilder("\"");
		for(int t_i=0;t_i<t_str.length();t_i++){
			char t_c=t_str.charAt(t_i);
			if(t_c=='"' || t_c=='\\'){
				t_out.append('\\').append(t_c);
			}else if(t_c<32 || t_c>126){
				t_out.append(String.format("\\u%04x",(int)t_c));
			}else{
				t_out.append(t_c);
			}
		}
		return t_out.append('"').toString();
	}
	@Override public final String p_ToJSONString(){
		return m_Quote(m_value);
	}
}
