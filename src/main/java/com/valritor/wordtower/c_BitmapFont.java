package com.valritor.wordtower;

/**
 * Bitmap font over one page image of equal cells, glyph n in cell n (row by row). Descriptor,
 * three lines: "page cellWidth cellHeight columns padding", the character codes in cell order
 * (numbers and ranges "a-b"), the advance of each. A glyph is drawn from its cell with its pen
 * point `padding` pixels inside the cell's left edge; the cell height is the line height.
 */
class c_BitmapFont implements c_Font{
	c_Image m_page=null;
	int m_cellW=0;
	int m_cellH=0;
	int m_cols=1;
	int m_pad=0;
	String m_chars="";
	int[] m_advance=new int[0];
	c_DrawingPoint m_kerning=new c_DrawingPoint().m_DrawingPoint_new2();
	public static c_BitmapFont m_Load(String t_path,boolean t_unused){
		String[] t_lines=bb_app.g_LoadString(t_path).split("\n");
		if(t_lines.length<3){
			bb_std_lang.error("Cannot load font "+t_path);
		}
		c_BitmapFont t_font=new c_BitmapFont();
		String[] t_head=t_lines[0].trim().split(" ");
		t_font.m_page=bb_graphics.g_LoadImage(t_path.substring(0,t_path.lastIndexOf('/')+1)+t_head[0],1,c_Image.m_DefaultFlags);
		t_font.m_cellW=Integer.parseInt(t_head[1]);
		t_font.m_cellH=Integer.parseInt(t_head[2]);
		t_font.m_cols=Integer.parseInt(t_head[3]);
		t_font.m_pad=Integer.parseInt(t_head[4]);
		StringBuilder t_chars=new StringBuilder();
		for(String t_r : t_lines[1].trim().split(" ")){
			String[] t_ab=t_r.split("-");
			int t_b=Integer.parseInt(t_ab[t_ab.length-1]);
			for(int t_c=Integer.parseInt(t_ab[0]);t_c<=t_b;t_c=t_c+1){
				t_chars.append((char)t_c);
			}
		}
		t_font.m_chars=t_chars.toString();
		String[] t_adv=t_lines[2].trim().split(" ");
		t_font.m_advance=new int[t_adv.length];
		for(int t_i=0;t_i<t_adv.length;t_i=t_i+1){
			t_font.m_advance[t_i]=Integer.parseInt(t_adv[t_i]);
		}
		return t_font;
	}
	/**
	 * x is added after each character, y between lines.
	 */
	public final void p_Kerning2(c_DrawingPoint t_kerning){
		m_kerning=t_kerning;
	}
	public final int p_GetFontHeight(){
		return m_cellH;
	}
	public final float p_GetLineStep(){
		return (float)m_cellH+m_kerning.m_y;
	}
	public final float p_GetTxtWidth(String t_text){
		float t_w=0;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			int t_g=m_chars.indexOf(t_text.charAt(t_i));
			if(t_g>=0){
				t_w+=(float)m_advance[t_g]+(t_i>0?m_kerning.m_x:0);
			}
		}
		return t_w;
	}
	public final void p_DrawText(String t_text,float t_x,float t_y){
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			int t_g=m_chars.indexOf(t_text.charAt(t_i));
			if(t_g>=0){
				if(m_page!=null){
					bb_graphics.g_DrawImageRect(m_page,t_x-(float)m_pad,t_y,t_g%m_cols*m_cellW,t_g/m_cols*m_cellH,m_cellW,m_cellH,0);
				}
				t_x+=(float)m_advance[t_g]+m_kerning.m_x;
			}
		}
	}
}
