/*
 * Static string tables with no initializers here, so each stays null until something assigns it.
 */
package com.valritor.wordtower;

class c_TextManager{
	static String[] m_availableIn;
	static String[][] m_helpText;
	static String[] m_notificationTitle;
	static String[] m_notificationMessage;
	static String[][] m_pbBigText;
	static String[][] m_pricePointInfo;
	static String[] m_tokens;
	static String[] m_watchVideo;
	static String[][] m_helpItems;
}
