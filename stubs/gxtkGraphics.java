package com.valritor.wordtower;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;

// Renderer stand-in: draws with android.graphics.Canvas into a Bitmap of the game view's size,
// which the view shows.
class gxtkGraphics{
	AndroidGame.GameView _view=BBAndroidGame.AndroidGame().GetGameView();
	Bitmap _bitmap;
	Canvas _canvas;
	Matrix _matrix=new Matrix();
	Paint _paint=new Paint(Paint.FILTER_BITMAP_FLAG);
	ColorFilter _tint;
	float _alpha=1;

	void BeginRender(){
		int w=Math.max(1,_view.getWidth()),h=Math.max(1,_view.getHeight());
		// a fresh bitmap each frame: under Robolectric every draw is appended to the bitmap's description
		_bitmap=Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888);
		_canvas=new Canvas(_bitmap);
	}
	void EndRender(){
		_view._bitmap=_bitmap;
		_view.invalidate();
	}
	void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty){
		_matrix.setValues(new float[]{ix,jx,tx,iy,jy,ty,0,0,1});
		_canvas.setMatrix(_matrix);
	}
	void SetColor(float r,float g,float b){
		_tint=r==255 && g==255 && b==255 ? null : new LightingColorFilter(Color.rgb((int)r,(int)g,(int)b),0);
	}
	void SetAlpha(float alpha){
		_alpha=alpha;
	}
	void Cls(float r,float g,float b){
		_canvas.drawColor(Color.rgb((int)r,(int)g,(int)b));
	}
	// draws the source rect of the surface at x,y, tinted by the colour and alpha
	void DrawSurface2(gxtkSurface surface,float x,float y,int srcx,int srcy,int srcw,int srch){
		_paint.setColorFilter(_tint);
		_paint.setColor(Color.argb((int)(_alpha*255),255,255,255));
		_canvas.drawBitmap(surface._bitmap,new Rect(srcx,srcy,srcx+srcw,srcy+srch),new RectF(x,y,x+srcw,y+srch),_paint);
	}
	gxtkSurface LoadSurface(String path){
		try(InputStream in=BBGame.Game().OpenInputStream(path)){
			Bitmap bitmap=in!=null ? BitmapFactory.decodeStream(in) : null;
			return bitmap!=null ? new gxtkSurface(bitmap) : null;
		}catch(IOException ex){
			return null;
		}
	}
}
