/*
 * Parses JSON text into object, array, string and literal items with one cursor, m_pos, that all
 * methods share. p_ReadValue chooses the kind of item from the next non-blank character and
 * recurses for members and elements. m_ReadJSON turns any runtime exception into null, and also
 * returns null when anything other than white space follows the value.
 */
package com.valritor.wordtower;

// Recursive-descent JSON reader.
class c_JSONData{
	String m_text="";
	int m_pos=0;
	public static c_JSONDataItem m_ReadJSON(String t_text){
		c_JSONData t_reader=new c_JSONData();
		t_reader.m_text=t_text;
		try{
			c_JSONDataItem t_item=t_reader.p_ReadValue();
			// Empty text reaches the literal check as "" and fails it, so the result is null.
			return t_reader.p_Peek()==0 ? t_item : null;
		}catch(RuntimeException t_e){
			return null;
		}
	}
	// Next character after white space, 0 at the end of the text; not consumed.
	public final char p_Peek(){
		// Any char at or below a space counts as white space, control characters included.
		while(m_pos<m_text.length() && m_text.charAt(m_pos)<=' '){
			m_pos+=1;
		}
		return m_pos<m_text.length() ? m_text.charAt(m_pos) : 0;
	}
	public final boolean p_Skip(char t_c){
		if(p_Peek()!=t_c){
			return false;
		}
		m_pos+=1;
		return true;
	}
	public final void p_Expect(char t_c){
		if(!p_Skip(t_c)){
			throw new IllegalArgumentException("expected "+t_c);
		}
	}
	public final c_JSONDataItem p_ReadValue(){
		if(p_Skip('{')){
			c_JSONObject t_obj=new c_JSONObject().m_JSONObject_new();
			if(!p_Skip('}')){
				do{
					p_Expect('"');
					String t_name=p_ReadString();
					p_Expect(':');
					t_obj.p_AddItem(t_name,p_ReadValue());
				}while(p_Skip(','));
				p_Expect('}');
			}
			return t_obj;
		}
		if(p_Skip('[')){
			c_JSONArray t_arr=new c_JSONArray().m_JSONArray_new();
			if(!p_Skip(']')){
				do{
					t_arr.p_AddItem(p_ReadValue());
				}while(p_Skip(','));
				p_Expect(']');
			}
			return t_arr;
		}
		if(p_Skip('"')){
			return new c_JSONString().m_JSONString_new(p_ReadString());
		}
		int t_start=m_pos;
		// A bare literal is scanned as letters, digits, plus signs, minus signs and dots, then
		// checked against the JSON grammar; for example, "01" and "tru" are both rejected.
		while(m_pos<m_text.length() && (Character.isLetterOrDigit(m_text.charAt(m_pos)) || "+-.".indexOf(m_text.charAt(m_pos))!=-1)){
			m_pos+=1;
		}
		String t_lit=m_text.substring(t_start,m_pos);
		if(!t_lit.matches("true|false|null|-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?")){
			throw new IllegalArgumentException("bad value "+t_lit);
		}
		return new c_JSONLiteral().m_JSONLiteral_new(t_lit);
	}
	// Reads up to the closing quote; the opening one is already consumed.
	public final String p_ReadString(){
		StringBuilder t_out=new StringBuilder();
		char t_c;
		// An unclosed string runs past the end, so charAt throws and m_ReadJSON returns null.
		while((t_c=m_text.charAt(m_pos++))!='"'){
			if(t_c=='\\'){
				t_c=m_text.charAt(m_pos++);
				int t_esc="btnfr".indexOf(t_c);
				if(t_c=='u'){
					t_c=(char)Integer.parseInt(m_text.substring(m_pos,m_pos+4),16);
					m_pos+=4;
				}else if(t_esc!=-1){
					t_c="\b\t\n\f\r".charAt(t_esc);
				}else if("\"\\/".indexOf(t_c)==-1){
					throw new IllegalArgumentException("bad escape");
				}
			}
			t_out.append(t_c);
		}
		return t_out.toString();
	}
}
