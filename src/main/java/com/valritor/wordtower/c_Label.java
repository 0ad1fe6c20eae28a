package com.valritor.wordtower;

import java.util.ArrayList;

/**
 * Text in a bitmap font at one font scale. Its size follows the text: the widest line and the
 * lines' height, times the scale. Resizing the label changes the scale by the height factor (and
 * the wrap width by the width factor). Lines are centred; alignment 2 wraps words at the wrap
 * width, "\n" always breaks. The flags, max height and last text of the calls are not used.
 */
class c_Label extends c_Node2d{
	String m_text="";
	c_BitmapFont m_font=null;
	float m_scale=1;
	int m_alignment=1;
	float m_maxWidth=0;
	ArrayList<String> m_lines=new ArrayList<String>();
	float m_textW=0;
	public final c_Label m_Label_new(String t_text,c_BitmapFont t_font,float t_fontScale,int t_alignment,boolean t_flag1,boolean t_flag2,float t_maxWidth,float t_maxHeight,String t_unused){
		super.m_Node2d_new();
		m_font=t_font;
		m_scale=t_fontScale;
		m_alignment=t_alignment;
		m_maxWidth=t_maxWidth;
		p_setText2(t_text,"");
		return this;
	}
	public final void p_setText2(String t_text,String t_unused){
		m_text=t_text;
		m_lines.clear();
		m_textW=0;
		float t_wrap=m_alignment==2 && m_maxWidth>0?m_maxWidth/m_scale:0;
		for(String t_para : t_text.split("\n",-1)){
			String t_line="";
			for(String t_word : t_para.split(" ",-1)){
				String t_try=t_line.length()>0?t_line+" "+t_word:t_word;
				if(t_wrap>0 && t_line.length()>0 && m_font.p_GetTxtWidth(t_try)>t_wrap){
					p_addLine(t_line);
					t_line=t_word;
				}else{
					t_line=t_try;
				}
			}
			p_addLine(t_line);
		}
		p_fit();
	}
	public final void p_addLine(String t_line){
		m_lines.add(t_line);
		m_textW=Math.max(m_textW,m_font.p_GetTxtWidth(t_line));
	}
	public final void p_fit(){
		m_w=m_textW*m_scale;
		m_h=((float)m_font.p_GetFontHeight()+(float)(m_lines.size()-1)*m_font.p_GetLineStep())*m_scale;
	}
	public final void p_setFontScale2(float t_scale){
		m_scale=t_scale;
		p_fit();
	}
	public final float p_getFontScaleY(){
		return m_scale;
	}
	public void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_moveChildren){
		float t_fy=m_h!=0?t_h/m_h:1;
		m_maxWidth*=m_w!=0?t_w/m_w:t_fy;
		m_scale*=t_fy;
		p_fit();
	}
	public void p_draw(){
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Scale(m_scale,m_scale);
		for(int t_i=0;t_i<m_lines.size();t_i=t_i+1){
			String t_line=m_lines.get(t_i);
			m_font.p_DrawText(t_line,.5f*(m_textW-m_font.p_GetTxtWidth(t_line)),(float)t_i*m_font.p_GetLineStep());
		}
		bb_graphics.g_PopMatrix();
	}
}
