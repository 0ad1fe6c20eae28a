/*
 * Keeps 2D drawing state over a render device. A shared context holds the current affine matrix
 * (ix, iy, jx, jy, tx, ty), a flat stack of saved matrices, and the colour and alpha. Translate,
 * Scale and Rotate go through Transform, and Transform goes through SetMatrix, which marks the
 * matrix dirty. DrawImageRect calls the context's p_Validate before handing the surface to the
 * device. Colour and alpha are written to both the context and the device. BeginRender has to open
 * each frame so that the stack pointer and the state start fresh.
 */
package com.valritor.wordtower;

class bb_graphics{
	/**
	 * Every setter here writes through this context: the matrix, the stack, the colour and the
	 * alpha.
	 */
	static c_GraphicsContext g_context;
	/**
	 * The device that loads surfaces and does the drawing.
	 */
	static gxtkGraphics g_renderDevice;
	/**
	 * The path goes through g_FixDataPath first, so a bare name reads from the data folder.
	 * Returns null when the device gives no surface.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frames,int t_flags){
		gxtkSurface t_surface=g_renderDevice.LoadSurface(bb_data.g_FixDataPath(t_path));
		if(t_surface!=null){
			return (new c_Image()).m_Image_new(t_surface,t_frames);
		}
		return null;
	}
	// each frame starts with no transform, white and opaque
	public static void g_BeginRender(){
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
	}
	public static void g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		// Set on every call, even when the values are unchanged.
		g_context.m_matDirty=1;
	}
	// the given transform applies first, then the current one
	public static void g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		c_GraphicsContext t_c=g_context;
		// Composes current × given. With current a move by 10 on x (ix=1, jy=1, tx=10) and a given
		// scale of 2 (ix=2, jy=2), the result has ix=2, jy=2, tx=10. Points are scaled first and
		// then moved.
		g_SetMatrix(t_c.m_ix*t_ix+t_c.m_jx*t_iy,t_c.m_iy*t_ix+t_c.m_jy*t_iy,t_c.m_ix*t_jx+t_c.m_jx*t_jy,t_c.m_iy*t_jx+t_c.m_jy*t_jy,t_c.m_ix*t_tx+t_c.m_jx*t_ty+t_c.m_tx,t_c.m_iy*t_tx+t_c.m_jy*t_ty+t_c.m_ty);
	}
	public static void g_Translate(float t_x,float t_y){
		g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	public static void g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	// degrees, counter-clockwise on screen
	public static void g_Rotate(float t_angle){
		float t_cos=(float)Math.cos(Math.toRadians(t_angle));
		float t_sin=(float)Math.sin(Math.toRadians(t_angle));
		// At 90 degrees cos is 0 and sin is 1, so the x axis (1,0) maps to (0,-1).
		g_Transform(t_cos,-t_sin,t_sin,t_cos,0.0f,0.0f);
	}
	public static void g_PushMatrix(){
		c_GraphicsContext t_c=g_context;
		// Each saved level takes six floats at m_matrixStack[sp..sp+5], so the array's length caps
		// how deep pushes can nest.
		int t_sp=t_c.m_matrixSp;
		t_c.m_matrixStack[t_sp]=t_c.m_ix;
		t_c.m_matrixStack[t_sp+1]=t_c.m_iy;
		t_c.m_matrixStack[t_sp+2]=t_c.m_jx;
		t_c.m_matrixStack[t_sp+3]=t_c.m_jy;
		t_c.m_matrixStack[t_sp+4]=t_c.m_tx;
		t_c.m_matrixStack[t_sp+5]=t_c.m_ty;
		t_c.m_matrixSp=t_sp+6;
	}
	public static void g_PopMatrix(){
		float[] t_s=g_context.m_matrixStack;
		// Needs an earlier PushMatrix; with the pointer at 0 this indexes -6 and throws.
		int t_sp=g_context.m_matrixSp-6;
		g_context.m_matrixSp=t_sp;
		g_SetMatrix(t_s[t_sp],t_s[t_sp+1],t_s[t_sp+2],t_s[t_sp+3],t_s[t_sp+4],t_s[t_sp+5]);
	}
	public static void g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		// The device is updated at once as well, not only when the next draw runs.
		g_renderDevice.SetColor(t_r,t_g,t_b);
	}
	public static void g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
	}
	public static void g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
	}
	public static void g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
		g_context.p_Validate();
		// The source x is shifted by whole frame widths. With m_width 32, frame 2 and srcX 5, the
		// device reads from x=69.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x,t_y,t_srcX+t_frame*t_image.m_width,t_srcY,t_srcWidth,t_srcHeight);
	}
}
