/*
 * Wraps a blocking socket in callback-style connect, send and receive calls. All of them go
 * through p_Start, and p_UpdateAsyncEvents drains their results.
 */
package com.valritor.wordtower;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

// Each operation runs on its own thread; its callback runs on the game thread in p_UpdateAsyncEvents.
// The socket is an async event source while it has operations under way.
class c_Socket implements c_IAsyncEventSource{
	BBSocket m__sock=new BBSocket();
	ConcurrentLinkedQueue<Runnable> m__done=new ConcurrentLinkedQueue<Runnable>();
	/**
	 * Counts operations started but not yet delivered, and only p_Start and p_UpdateAsyncEvents
	 * change it.
	 */
	int m__pending=0;
	public final c_Socket m_Socket_new(String t_protocol){
		return this;
	}
	final void p_Start(IntSupplier t_op,IntConsumer t_onComplete){
		// Registers only once, so concurrent operations share one source entry.
		if(!bb_asyncevent.g__sources.p_Contains5(this)){
			bb_asyncevent.g_AddAsyncEventSource(this);
		}
		m__pending+=1;
		BBThread.Start(()->{
			int t_result=t_op.getAsInt();
			m__done.add(()->t_onComplete.accept(t_result));
		});
	}
	public final void p_ConnectAsync(String t_host,int t_port,c_IOnConnectComplete t_onComplete){
		// Success travels through the int result as 1 or 0.
		p_Start(()->m__sock.Connect(t_host,t_port) ? 1 : 0,t_r->t_onComplete.p_OnConnectComplete(t_r!=0,this));
	}
	public final void p_SendAsync(c_DataBuffer t_data,int t_offset,int t_count,c_IOnSendComplete t_onComplete){
		// The callback gets the count the socket returned.
		p_Start(()->m__sock.Send(t_data,t_offset,t_count),t_r->t_onComplete.p_OnSendComplete(t_data,t_offset,t_r,this));
	}
	public final void p_ReceiveAsync(c_DataBuffer t_data,int t_offset,int t_count,c_IOnReceiveComplete t_onComplete){
		p_Start(()->m__sock.Receive(t_data,t_offset,t_count),t_r->t_onComplete.p_OnReceiveComplete(t_data,t_offset,t_r,this));
	}
	public final void p_Close(){
		m__sock.Close();
	}
	public final void p_UpdateAsyncEvents(){
		Runnable t_done=m__done.poll();
		// Callbacks may start new operations, which raise the count before the check below, so the
		// socket then stays registered.
		while(t_done!=null){
			m__pending-=1;
			t_done.run();
			t_done=m__done.poll();
		}
		if(m__pending==0){
			bb_asyncevent.g_RemoveAsyncEventSource(this);
		}
	}
}
