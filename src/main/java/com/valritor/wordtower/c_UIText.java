/*
 * Static interface-text tables. The title scene indexes the one-dimensional ones by
 * bb_director.g_uiLanguageId, as in m_play[lang]. Nothing here assigns them, so each stays null
 * until set, and the two-dimensional ones hold several strings per entry.
 */
package com.valritor.wordtower;

class c_UIText{
	static String[] m_languageName;
	static String[] m_bonus;
	static String[][] m_bravoText;
	static String[] m_cancelled;
	static String[] m_close;
	static String[] m_coins;
	static String[] m_error;
	static String[] m_free;
	static String[] m_getCoins;
	static String[] m_getTokens;
	static String[] m_help;
	static String[][] m_iapMsg;
	static String[] m_level;
	static String[] m_nxt;
	static String[] m_of;
	static String[] m_pbPricePrefix;
	static String[] m_rate;
	static String[] m_rateInvitationStart;
	static String[] m_rateInvitationWithCoins;
	static String[] m_rateInvitationFree;
	static String[] m_rules;
	static String[] m_solved;
	static String[] m_success;
	static String[] m_thankYou;
	static String[] m_play;
	static String[] m_nightMode;
	static String[] m_dayMode;
	static String[] m_open;
	static String[] m_later;
	static String[] m_downloadError;
}
