package com.valritor.wordtower;

/**
 * Image drawn in nine parts: slices = {left, top, right, bottom} insets in image pixels. Corners
 * keep their size (m_cornerScale units per pixel, at most half the node), edges and centre
 * stretch. With t_drawCenter false the centre is left out. A resize that resizes children scales
 * the corners too.
 */
class c_NineSlice extends c_Node2d{
	c_Image m_image=null;
	int[] m_slices=null;
	boolean m_drawCenter=true;
	float m_cornerScale=1;
	public final c_NineSlice m_NineSlice_new(c_Image t_image,int[] t_slices,boolean t_drawCenter){
		super.m_Node2d_new();
		m_image=t_image;
		m_slices=t_slices;
		m_drawCenter=t_drawCenter;
		p_setSize((float)t_image.p_Width(),(float)t_image.p_Height(),false,false);
		return this;
	}
	public void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_moveChildren){
		if(t_resizeChildren && m_w!=0 && m_h!=0){
			m_cornerScale*=Math.min(t_w/m_w,t_h/m_h);
		}
		super.p_setSize(t_w,t_h,t_resizeChildren,t_moveChildren);
	}
	public void p_draw(){
		int t_iw=m_image.p_Width();
		int t_ih=m_image.p_Height();
		float t_k=Math.min(m_cornerScale,Math.min(m_w/(float)(m_slices[0]+m_slices[2]),m_h/(float)(m_slices[1]+m_slices[3])));
		int[] t_sx=new int[]{0,m_slices[0],t_iw-m_slices[2],t_iw};
		int[] t_sy=new int[]{0,m_slices[1],t_ih-m_slices[3],t_ih};
		float[] t_dx=new float[]{0,m_slices[0]*t_k,m_w-m_slices[2]*t_k,m_w};
		float[] t_dy=new float[]{0,m_slices[1]*t_k,m_h-m_slices[3]*t_k,m_h};
		for(int t_j=0;t_j<3;t_j=t_j+1){
			for(int t_i=0;t_i<3;t_i=t_i+1){
				int t_sw=t_sx[t_i+1]-t_sx[t_i];
				int t_sh=t_sy[t_j+1]-t_sy[t_j];
				if(t_sw<=0 || t_sh<=0 || t_i==1 && t_j==1 && !m_drawCenter){
					continue;
				}
				bb_graphics.g_PushMatrix();
				bb_graphics.g_Translate(t_dx[t_i],t_dy[t_j]);
				bb_graphics.g_Scale((t_dx[t_i+1]-t_dx[t_i])/(float)t_sw,(t_dy[t_j+1]-t_dy[t_j])/(float)t_sh);
				bb_graphics.g_DrawImageRect(m_image,0,0,t_sx[t_i],t_sy[t_j],t_sw,t_sh,0);
				bb_graphics.g_PopMatrix();
			}
		}
	}
}
