/*
 * Scrollable strip of equal-sized tiles along one axis, horizontal or vertical. Tiles are children
 * of an inner scroll layer whose offset along the axis is clamped between m_backScrollLimit and
 * m_forwardScrollLimit. p_receiveInput turns a touch into a drag, a fling slowed by friction, or a
 * tap reported to the callback. Flings and tweened auto-scrolls run as actions on the scroll
 * layer, and p_onActionComplete refreshes the arrow sprites when those actions end.
 */
package com.valritor.wordtower;

class c_Carousel extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback
{
	boolean m_isVertical=false;
	
	int m_id=0;
	
	/**
	 * Tile taps are reported with this carousel's m_id, so one callback can serve several
	 * carousels.
	 */
	c_ICarouselCallback m_callback=null;
	
	c_Node2d m_scrollLayer=null;
	
	/**
	 * One action is reused for every fling and re-initialised on each release.
	 */
	c_AccelerateAction m_friction=null;
	
	/**
	 * This is the minimum release speed, in pixels per second, needed to start a fling.
	 */
	float m_speedThreshold=0;
	
	c_ArrayList6 m_tiles=new c_ArrayList6().m_ArrayList_new();
	
	float m_scrollLimitExtension=0;
	
	float m_forwardScrollLimit=0;
	float m_backScrollLimit=0;
	
	c_Sprite m_backArrow=null;
	c_Sprite m_forwardArrow=null;
	
	boolean m_enabled=true;
	
	public final c_Carousel m_Carousel_new(int t_id,c_ICarouselCallback t_callback,float t_carouselWidth,float t_carouselHeight,boolean t_isVertical){
		super.m_Node2d_new();
		this.m_isVertical=t_isVertical;
		this.m_id=t_id;
		this.m_callback=t_callback;
		
		this.p_setSize(t_carouselWidth, t_carouselHeight, true, true);

		this.m_scrollLayer=new c_Node2d().m_Node2d_new();
		this.m_scrollLayer.p_setSize(1,1,true,true);
		this.m_scrollLayer.p_setAnchorPoint(0,0);
		this.m_scrollLayer.p_setPosition(0,0);
		
		this.p_addChild(m_scrollLayer);
		

		m_friction=new c_AccelerateAction().m_AccelerateAction_new(0, 0,this);
		
		// The threshold is 5% of the screen diagonal; a 1080x1920 screen gives about 2203 * 0.05 ≈
		// 110 pixels per second.
		m_speedThreshold=(float) Math.sqrt((float)(bb_app.g_DeviceHeight()*bb_app.g_DeviceHeight()+bb_app.g_DeviceWidth()*bb_app.g_DeviceWidth()))*.05f;
		
		return this;
	}
	
	/**
	 * Only the base node is set up here; the scroll layer and friction stay null.
	 */
	public final c_Carousel m_Carousel_new2(){
		super.m_Node2d_new();
		return this;
	}
	
	/**
	 * This is the time in seconds a fling takes to slow to rest.
	 */
	float m_slowdownTime=1.5f;

	/**
	 * The offset is at its largest at the start and goes negative as later tiles come into view.
	 * Horizontally, a width of 300, five tiles 100 wide and an extension of 20 give a forward
	 * limit of 20 and a back limit of 300-500-20 = -220. With two tiles the back limit would be
	 * 80, so it is capped at 20, which pins the layer.
	 */
	public final void p_updateScrollLimits(float t_tileSize){
		m_forwardScrollLimit=m_scrollLimitExtension;
		if(m_isVertical)
		{
			m_backScrollLimit=p_height()-m_tiles.p_Size()*t_tileSize-m_scrollLimitExtension;
		}else
		{
			m_backScrollLimit=p_width()-m_tiles.p_Size()*t_tileSize-m_scrollLimitExtension;
		}
		if(m_backScrollLimit>m_forwardScrollLimit)
			m_backScrollLimit=m_forwardScrollLimit;
	}
	
	public final void p_addTile(c_Node2d t_tile){
		t_tile.p_setAnchorPoint(0,0);
		if(m_isVertical)
		{
			// Each tile is placed at its index times its own size, so the layout is even only when
			// all tiles share one size.
			t_tile.p_setPosition(0,m_tiles.p_Size()*t_tile.p_height());	
		}else
		{
			t_tile.p_setPosition(m_tiles.p_Size()*t_tile.p_width(),0);
		}
		m_tiles.p_Add7(t_tile);
		
		m_scrollLayer.p_addChild(t_tile);
		
		// The limits are recomputed after each add, using this tile's size.
		if(m_isVertical)
		{
			p_updateScrollLimits(t_tile.p_height());
		}else
		{
			p_updateScrollLimits(t_tile.p_width());
		}
	}
	
	public final c_Node2d p_getTile(int t_index){
		return m_tiles.p_Get2(t_index);
	}
	
	public final float p_getScrollPosition(){
		if(m_isVertical)
		{
			return m_scrollLayer.p_y();
		}else
		{
			return m_scrollLayer.p_x();
		}
	}
	
	public final void p_setArrowVisibility(float t_pos){
		// The back arrow shows once the layer has moved off the start; the forward arrow shows
		// while content remains past the end.
		if(m_backArrow!=null)
			m_backArrow.p_visible2(t_pos<m_forwardScrollLimit);
		
		if(m_forwardArrow!=null)
			m_forwardArrow.p_visible2(t_pos>m_backScrollLimit);
	}
	
	public final void p_setScrollPosition(float t_scrollPosition){
		float t_clamp=bb_math.g_Clamp2(t_scrollPosition,m_backScrollLimit,m_forwardScrollLimit);
		// Any running fling or tween is cancelled so it can't override the new position.
		m_scrollLayer.p_removeAllActions();
		if(m_isVertical)
		{
			m_scrollLayer.p_setPosition(m_scrollLayer.p_x(),t_clamp);
		}else
		{
			m_scrollLayer.p_setPosition(t_clamp,m_scrollLayer.p_y());
		}
		
		p_setArrowVisibility(t_clamp);
	}
	
	public final void p_returnTileTap(c_Node2d t_tile,float t_touchX,float t_touchY){
		if(m_callback!=null)
			m_callback.p_onCarouselTileTap(m_id,t_tile,t_touchX,t_touchY);
	}
	
	boolean m_hadTouch=false;
	
	float m_downX=0;
	float m_downY=0;
	
	int m_downMs=0;
	
	float m_lastDownX=0;
	float m_lastDownY=0;
	float m_prevDownX=0;
	float m_prevDownY=0;
	
	int m_lastDownMs=0;
	int m_prevDownMs=0;
	
	boolean m_moveDetected=false;
	
	float m_scrollLayerPos=0;

	/**
	 * Pointer 0 is polled each frame, and the result is true when the carousel used the touch.
	 */
	public final boolean p_receiveInput(){
		boolean t_moreUpdates=false;
		
		if(p_visible()&&m_enabled)
		{
			float t_touchX=bb_input.g_TouchX(0);
			float t_touchY=bb_input.g_TouchY(0);
			float t_dX=0;
			float t_dY=0;
		
			// A new touch inside the carousel starts a gesture: it records the start point and
			// time, seeds both velocity samples with them, stops any fling and stores the layer
			// offset the drag is measured from.
			if(bb_input.g_TouchHit(0)!=0)
			{
				if(p_containsPoint(t_touchX,t_touchY))
				{
					m_hadTouch=true;
					m_downX=t_touchX;
					m_downY=t_touchY;
					m_downMs=bb_app.g_Millisecs();
					m_lastDownX=m_downX;
					m_lastDownY=m_downY;
					m_prevDownX=m_downX;
					m_prevDownY=m_downY;
					m_lastDownMs=m_downMs;
					m_prevDownMs=m_downMs;
					m_moveDetected=false;
					m_scrollLayer.p_removeAllActions();
					if(m_isVertical)
					{
						m_scrollLayerPos=m_scrollLayer.p_y();
					}else
					{
						m_scrollLayerPos=m_scrollLayer.p_x();
					}
					t_moreUpdates=true;
				}
			}else
			{
				if(m_hadTouch)
				{
					if(bb_input.g_TouchDown(0)!=0)
					{
						t_dX=t_touchX-m_downX;
						t_dY=t_touchY-m_downY;
					
						// A drag starts only after moving past the global scroll threshold on this
						// carousel's axis; smaller moves may still become a tap.
						if(!m_moveDetected)
						{
							if((!m_isVertical&&bb_math.g_Abs2(t_dX)>bb_director.g_scrollThreshold)||(m_isVertical&&bb_math.g_Abs2(t_dY)>bb_director.g_scrollThreshold))
							{
								m_moveDetected=true;
							}
						}
						
						if(m_moveDetected)
						{
							t_moreUpdates=true;
							if(m_isVertical)
							{
								// The position is absolute from the gesture start and is clamped
								// each frame. The last two samples are shifted along so the
								// release speed reflects the latest movement.
								p_setScrollPosition(m_scrollLayerPos+t_dY);
								m_prevDownY=m_lastDownY;
								m_prevDownMs=m_lastDownMs;
								m_lastDownY=t_touchY;
								m_lastDownMs=bb_app.g_Millisecs();
							}else
							{
								p_setScrollPosition(m_scrollLayerPos+t_dX);
								m_prevDownX=m_lastDownX;
								m_prevDownMs=m_lastDownMs;
								m_lastDownX=t_touchX;
								m_lastDownMs=bb_app.g_Millisecs();
							}
						}
					}else
					{
						if(m_moveDetected)
						{
							//How long has touch actually lasted?
							float t_dtSec=((float)(bb_app.g_Millisecs()-m_downMs))/1000.0f;
						
							// Timing from the sample before last gives the speed near the moment
							// of release.
							float t_dtSecLast=((float)(bb_app.g_Millisecs()-m_prevDownMs))/1000.0f;
							
							if(m_isVertical)
							{
								
								float t_vel=bb_math.g_Abs2(t_touchY-m_prevDownY)/t_dtSecLast;
								if(t_vel>this.m_speedThreshold)//Set speed if fast enough
								{

									m_scrollLayer.m_speed.m_x=0;
									// The fling speed is the average over the whole drag; for
									// example, -600 px in 0.5 s gives -1200 px/s.
									m_scrollLayer.m_speed.m_y=(t_touchY-m_downY)/t_dtSec;
									
									// Constant deceleration is speed divided by m_slowdownTime:
									// -1200 px/s gets +800 px/s², which reaches rest in 1.5 s.
									m_friction.p_init8(0,-m_scrollLayer.m_speed.m_y/m_slowdownTime);
									
									// The speed bounds keep the speed on the fling's side of zero,
									// so friction halts at 0 instead of reversing, and ±2000000
									// leaves the other axis effectively unbounded.
									m_friction.p_setSpeedBounds(-2000000,(m_scrollLayer.m_speed.m_y>0)?0:-2000000,2000000,(m_scrollLayer.m_speed.m_y>0)?2000000:0);
									

									// These bounds stop the fling from carrying the layer past the
									// scroll limits.
									m_friction.p_setPositionBounds(-2000000, m_backScrollLimit, 2000000, m_forwardScrollLimit);
									

									m_scrollLayer.p_addAction(m_friction);
								}
								
							}else
							{
								
								float t_vel=bb_math.g_Abs2(t_touchX-m_prevDownX)/t_dtSecLast;
								if(t_vel>this.m_speedThreshold)
								{

									m_scrollLayer.m_speed.m_x=(t_touchX-m_downX)/t_dtSec;
									m_scrollLayer.m_speed.m_y=0;
									
									m_friction.p_init8(-m_scrollLayer.m_speed.m_x/m_slowdownTime,0);
									
									// This mirrors the vertical case with the axes swapped.
									m_friction.p_setSpeedBounds((m_scrollLayer.m_speed.m_x>0)?0:-2000000,-2000000,(m_scrollLayer.m_speed.m_x>0)?2000000:0,2000000);
									
									m_friction.p_setPositionBounds(m_backScrollLimit,-2000000, m_forwardScrollLimit,2000000);
		
									m_scrollLayer.p_addAction(m_friction);
								}
							}
						}else
						{
							// With no drag the gesture is a tap: the press must have started
							// inside the carousel, and only the first tile under the release point
							// is reported.
							if(p_containsPoint(m_downX,m_downY))
							{
								
								for(int t_i=0;t_i<m_tiles.p_Size();t_i=t_i+1)
								{
									c_Node2d t_tile=m_tiles.p_Get2(t_i);
									
									if(t_tile.p_containsPoint(t_touchX,t_touchY))
									{
										p_returnTileTap(t_tile,t_touchX,t_touchY);
										t_moreUpdates=true;
										m_hadTouch=false;
										break;
									}
								}
							}
						}
						// The gesture ends on every release, whatever it turned into.
						m_hadTouch=false;
					}
				}
				
			}
		}
		return t_moreUpdates;
	}
	
	public final void p_setScrollArrows(c_Sprite t_backArrow,c_Sprite t_forwardArrow){
		m_backArrow=t_backArrow;
		m_forwardArrow=t_forwardArrow;
	}
	
	public final void p_stop(){
		m_scrollLayer.p_removeAllActions();
	}

	public final void p_autoScrollTo(float t_scrollPosition,int t_timeMs,int t_tweenId){
		if(t_timeMs<=0)
		{
			p_setScrollPosition(t_scrollPosition);
		}else
		{
			// Any running fling is stopped before the tween starts.
			p_stop();
			float t_clamp=bb_math.g_Clamp2(t_scrollPosition,m_backScrollLimit,m_forwardScrollLimit);
			if(m_isVertical)
			{
				m_scrollLayer.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(m_scrollLayer.p_x(),t_clamp,t_timeMs,this,t_tweenId));
			}else
			{
				m_scrollLayer.p_addAction(new c_MoveToWithTweenAction().m_MoveToWithTweenAction_new(t_clamp,m_scrollLayer.p_y(),t_timeMs,this,t_tweenId));
			}
		}
	}

	/**
	 * This runs when an action given this carousel as its callback ends, such as the tween or the
	 * fling; arrows are not refreshed while these actions move the layer, only here.
	 */
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		float t_scrollPosition=m_scrollLayer.p_x();
		
		if(m_isVertical)
		{
			t_scrollPosition=m_scrollLayer.p_y();
		}
		
		p_setArrowVisibility(t_scrollPosition);
		
	}
}
