/*
 * Holds an instant as epoch milliseconds, built from local calendar fields or from a UTC ISO
 * string, then shifted, compared or formatted.
 */
package com.valritor.wordtower;

// A point in time as milliseconds since the epoch; ISO text is in UTC.
class c_Date{
	long m_ms=0;
	public static java.text.SimpleDateFormat m_isoFormat(){
		// A fresh formatter is made on each call, so no SimpleDateFormat instance is shared, since
		// that class is not thread-safe.
		java.text.SimpleDateFormat t_f=new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",java.util.Locale.US);
		t_f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		return t_f;
	}
	// From local {year, month (1-12), day, hour, minute, second, millisecond}.
	public final c_Date m_Date_new2(int[] t_d){
		java.util.Calendar t_c=java.util.Calendar.getInstance();
		// clear() zeroes every field, milliseconds included, and the milliseconds are added
		// afterwards.
		t_c.clear();
		// Calendar months run from 0 to 11, which is why one is subtracted.
		t_c.set(t_d[0],t_d[1]-1,t_d[2],t_d[3],t_d[4],t_d[5]);
		m_ms=t_c.getTimeInMillis()+t_d[6];
		return this;
	}
	public final c_Date m_Date_new3(String t_iso){
		try{
			m_ms=m_isoFormat().parse(t_iso).getTime();
		}catch(java.text.ParseException t_e){
			bb_std_lang.error("Bad date "+t_iso);
		}
		return this;
	}
	public final void p_shiftBy(int t_days,int t_hours,int t_minutes,int t_seconds){
		// The 24L makes the sum long, so large day counts do not overflow int; for example, 1 day
		// and 2 hours gives 93,600,000 ms.
		m_ms+=(((t_days*24L+t_hours)*60+t_minutes)*60+t_seconds)*1000;
	}
	public final int p_Compare4(c_Date t_other){
		return Long.compare(m_ms,t_other.m_ms);
	}
	public final String p_toISOString(){
		return m_isoFormat().format(new java.util.Date(m_ms));
	}
	public final long p_toMs(){
		return m_ms;
	}
}
