package com.valritor.wordtower;

/**
 * Nine-slice background with a centred label whose height stays at txtRatio of the button's
 * (within 90% of its width). Text is white unless a colour is given, or dark on a light
 * background.
 */
class c_NineSliceButton extends c_NineSlice{
	c_Label m_label=null;
	float m_txtRatio=.5f;
	public final c_NineSliceButton m_NineSliceButton_new(String t_text,c_BitmapFont t_font,int[] t_txtColor,int[] t_bgColor,c_Image t_image,int[] t_slices,boolean t_drawCenter,float t_txtRatio){
		super.m_NineSlice_new(t_image,t_slices,t_drawCenter);
		m_txtRatio=t_txtRatio;
		p_setColor2(t_bgColor);
		m_label=new c_Label().m_Label_new(t_text,t_font,1,1,false,false,0,0,"");
		if(t_txtColor.length==3){
			m_label.p_setColor2(t_txtColor);
		}else{
			if(t_bgColor.length==3 && t_bgColor[0]+t_bgColor[1]+t_bgColor[2]>540){
				m_label.p_setColor2(c_UIGraphics.m_COLOR_GREY_64);
			}
		}
		p_addChild(m_label);
		p_fitLabel();
		return this;
	}
	public final void p_fitLabel(){
		m_label.p_resizeBy2(Math.min(m_txtRatio*p_height()/m_label.p_height(),m_label.p_width()>0?.9f*p_width()/m_label.p_width():1e9f),false,false);
		m_label.p_setPosition(.5f*p_width(),.5f*p_height());
	}
	public void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_moveChildren){
		super.p_setSize(t_w,t_h,t_resizeChildren,t_moveChildren);
		if(m_label!=null){
			p_fitLabel();
		}
	}
}
