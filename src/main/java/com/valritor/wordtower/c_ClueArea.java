/*
 * Rounded box that shows a clue text centred inside it in night or day colours, shrinking the text
 * until it fits the box height.
 */
package com.valritor.wordtower;

class c_ClueArea extends c_Node2d
{
	
	c_RoundedRectangle m_bg=null;
	c_Label m_clueLabel=null;
	
	public final c_ClueArea m_ClueArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		this.p_setSize(t_width, t_height, true, true);
		
		int[] t_bgColor=new int[]{};
				
		if(c_ImageManager.m_isNightMode)
		{
			t_bgColor=c_UIGraphics.m_COLOR_GREY_64;
		}else
		{
			t_bgColor=c_UIGraphics.m_COLOR_GREY_248;
		}
		
		// The corner radius is 20% of the height; the background and label are both placed at the
		// centre.
		m_bg=new c_RoundedRectangle().m_RoundedRectangle_new(t_width,t_height,t_height*.2f,t_bgColor,false);
			
		m_bg.p_setPosition(.5f*t_width,.5f*t_height);
					
		this.p_addChild(m_bg);
					
		// The label wraps at 95% of the area's width.
		m_clueLabel=new c_Label().m_Label_new("",bb_uigraphics.g_smallFont,1,2,false,false,t_width*.95f,0,"");
		m_clueLabel.p_setPosition(.5f*t_width,.5f*t_height);
		
		if(c_ImageManager.m_isNightMode)
		{
			m_clueLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_192);
		}else
		{
			m_clueLabel.p_setColor2(c_UIGraphics.m_COLOR_GREY_96);
		}
		
		this.p_addChild(m_clueLabel);
		
		return this;
		
	}
	
	public final c_ClueArea m_ClueArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	
	public final void p_setClue(String t_text){
		// The font scale starts where the small font is 4% of the screen height; a 1000 px screen
		// with a 50 px font gives 0.8. Each overflow then shrinks the scale by 5% (0.76, 0.722,
		// ...) and rewraps the text.
		m_clueLabel.p_setFontScale2(bb_app.g_DeviceHeight()*.04f/bb_uigraphics.g_smallFont.p_GetFontHeight());
		m_clueLabel.p_setText2(t_text,"");
		while(m_clueLabel.p_height()>p_height())
		{
			m_clueLabel.p_setFontScale2(m_clueLabel.p_getFontScaleY()*.95f);
			m_clueLabel.p_setText2(t_text,"");
		}
	}	

}
