/*
 * Schedules and grants two timed bonuses: token regeneration (type 0) and a periodic coin bonus
 * (type 1). Due times are kept as ISO date strings under the key "b" plus the type, in a JSON
 * object that also holds a rated flag "r". That object is loaded lazily from the "bon" preference
 * and written back after every change. m_processBonusAlarm compares a stored time with now,
 * credits the currency manager, then restarts or cancels the alarm; the periodic path also
 * reschedules five local notifications.
 */
package com.valritor.wordtower;

class c_BonusManager
{
	
	static int m_PERIODIC_BONUS_FREQ;
	static int m_PERIODIC_BONUS_COINS;
	
	static int[] m_VIDEO_BONUS;
	static int m_COINS_FOR_RATING;
	
	static int m_SPIN_BONUS_FREQ;
	
	static int m_REGENERATION_BONUS_FREQ;
	static int m_REGENERATION_BONUS_TOKENS;				//Regenerate 'X' tokens every interval
	static int m_MAX_REGENERATION_BALANCE;				//Regeneration stops once the balance reaches this value
	
	static int m_COINS_FOR_SOLVED_WORD;
	
	static c_JSONObject m_data;
	
	//Prefix of the per-bonus-type alarm key
	private static final String m_KEY_BONUS="b";
	
	public static void m_loadData()
	{
		// The stored text is Base64 of an XOR-encoded JSON string, so decoding undoes m_saveData's
		// two steps in reverse order.
		String f=bb_director.g_sharedPreferences.p_GetItem2("bon", "");
		f=bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(f)));
		
		// When nothing is stored, an empty object is parsed so that m_data is usable after
		// loading.
		if(f.length()==0)
			f="{}";
		
		m_data=bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(f));
	}
	
	public static c_Date m_getBonusAlarm(int t_bonusType)
	{
		
		if(m_data==null)
			m_loadData();
		
		// The key is the prefix plus the type; for example, type 1 gives "b1".
		String t_key=m_KEY_BONUS+String.valueOf(t_bonusType);
		
		String v=m_data.p_GetItem2(t_key, "");
		
		// A missing key reads as "", which means no alarm is set, and callers take null as no
		// alarm.
		if(v.length()>0)
		{
			return new c_Date().m_Date_new3(v);
		}
	
		return null;
		
	}
	
	public static c_Date m_getNextAlarmDateFromNow(int t_bonusType)
	{
		c_Date t_date=null;
		
		switch (t_bonusType)
		{
			// Regeneration always gets a date, with its interval given as the third field of
			// p_shiftBy.
			case 0: 
				t_date=new c_Date().m_Date_new2(bb_app.g_GetDate2());
				t_date.p_shiftBy(0,0,m_REGENERATION_BONUS_FREQ,0);
				break;
			case 1:
				// The periodic bonus is scheduled only with a positive interval and coin amount
				// and a non-negative language id, which later indexes the notification texts;
				// otherwise null is returned.
				if(m_PERIODIC_BONUS_FREQ>0&&m_PERIODIC_BONUS_COINS>0&&bb_director.g_uiLanguageId>=0)
				{
					t_date=new c_Date().m_Date_new2(bb_app.g_GetDate2());
					t_date.p_shiftBy(0,m_PERIODIC_BONUS_FREQ,0,0);
				}
			default:
				break;
				
		}
		
		return t_date;
	}
	
	/**
	 * The caller must have loaded m_data first; the result is committed at once.
	 */
	public static void m_saveData()
	{
		String t=m_data.p_ToJSONString();
		t=c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(t)));
		
		bb_director.g_sharedPreferences.p_AddPrim4("bon", t);
		bb_director.g_sharedPreferences.p_commit();
		
	}
	
	public static void m_cancelBonusAlarm(int t_bonusType)
	{
		if(m_data==null)
			m_loadData();
		
		String t_key=m_KEY_BONUS+String.valueOf(t_bonusType);
		
		// A save happens only when the key existed, so cancelling an absent alarm writes nothing.
		if(m_data.m_values.p_Contains(t_key))
		{
			m_data.p_RemoveItem(t_key);
			m_saveData();
		}
		
	}
	
	public static void m_cancelLocalNotifications()
	{
		// Ids 0 to 4 match the five notifications set in m_setLocalNotificationsFromNow.
		for(int n=0;n<5;n++)
		{
			bb_.g_localNotifications.cancelNotification(n);
		}
		
	}
	
	public static void m_setBonusAlarm(int t_bonusType,c_Date t_date)
	{
		if(m_data==null)
			m_loadData();
				
		// A null date leaves any stored alarm as it is.
		if(t_date!=null)
		{
			String t_key=m_KEY_BONUS+String.valueOf(t_bonusType);
			m_data.p_AddPrim4(t_key, t_date.p_toISOString());
			m_saveData();
		}
	}
	
	public static void m_setLocalNotificationsFromNow()
	{
		int l=bb_director.g_uiLanguageId;
		
		for(int n=0;n<5;n++)
		{
			// Notifications are staggered one periodic interval apart: the first comes after one
			// interval, the fifth after five.
			bb_.g_localNotifications.setNotification(n, 0, m_PERIODIC_BONUS_FREQ*(n+1), 0, 0,
				c_TextManager.m_notificationTitle[l], c_TextManager.m_notificationMessage[l],true);
		}
	}
	
	public static void m_setNextPeriodicAlarm(boolean t_overrideExisting)
	{

		// Without override an existing alarm is kept, so repeated calls don't push it further out.
		if(t_overrideExisting||m_getBonusAlarm(1)==null)
		{
			c_Date t_date=m_getNextAlarmDateFromNow(1);
			
			if(t_date==null)
			{
				m_cancelBonusAlarm(1);
			}else
			{

				m_cancelLocalNotifications();
				m_setBonusAlarm(1,t_date);
				m_setLocalNotificationsFromNow();
			}
		}
	}
	
	public static boolean m_processBonusAlarm(int t_bonusType)
	{
		boolean processed=false;
		
		c_Date t_alarm=m_getBonusAlarm(t_bonusType);
		
		if(t_alarm!=null)
		{
			c_Date t_now=new c_Date().m_Date_new2(bb_app.g_GetDate2());
			
			if(t_now.p_Compare4(t_alarm)>=0)
			{			
				processed=true;
				switch (t_bonusType)
				{
					case 0: 
						int t_tokenBalance=bb_.g_currencyManager.p_getBalance(1);
						
						// The loop catches up on every elapsed interval: with balance 7, 2 tokens
						// per interval, max 10 and three intervals elapsed, the balance goes to 9,
						// then clamps to 10 and the loop stops with the alarm advanced twice.
						while(t_tokenBalance<m_MAX_REGENERATION_BALANCE&&t_now.p_Compare4(t_alarm)>=0)
						{
							t_tokenBalance=bb_math.g_Clamp(m_REGENERATION_BONUS_TOKENS+t_tokenBalance,0,m_MAX_REGENERATION_BALANCE);
							
							t_alarm.p_shiftBy(0,0,m_REGENERATION_BONUS_FREQ,0);
							
						}
						
						bb_.g_currencyManager.p_setBalance(1, t_tokenBalance);
						
						// Below the max, the advanced alarm becomes the next due time; at the max
						// the alarm is removed and regeneration stops.
						if(t_tokenBalance<m_MAX_REGENERATION_BALANCE)
						{
							//Restart alarm
							m_setBonusAlarm(t_bonusType,t_alarm);
						}else
						{
							m_cancelBonusAlarm(t_bonusType);
						}
						break;
					case 1:
						// Coins go to currency 0, and the next alarm is forced from now rather
						// than from the old due time.
						bb_.g_currencyManager.p_addToBalance(0, m_PERIODIC_BONUS_COINS);
						m_setNextPeriodicAlarm(true);
						break;
					default:
						break;
				}
			}
		}
	
		// This is true only when an alarm existed and was due.
		return processed;
	}
	
	public static boolean m_hasRated()
	{
		if(m_data==null)
			m_loadData();
		
		return m_data.p_GetItem5("r",false);
	}

	public static void m_setRated(boolean t_on)
	{
		if(m_data==null)
			m_loadData();
		
		// A write happens only when the value changes, avoiding a needless save.
		if(m_data.p_GetItem5("r",false)!=t_on)
		{
			m_data.p_AddPrim("r",t_on);
			m_saveData();
		}

		
	}
	
}
