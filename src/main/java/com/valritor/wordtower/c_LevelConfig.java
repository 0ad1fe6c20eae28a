/*
 * Holds one level's puzzle list, a local flag, its id in the config and its theme name.
 */
package com.valritor.wordtower;

class c_LevelConfig{
	c_ArrayList2 m_puzzles=null;
	boolean m_isLocal=false;
	String m_idInConfig="";
	String m_theme="";
	public final c_LevelConfig m_LevelConfig_new(c_ArrayList2 t_puzzles,boolean t_isLocal,String t_idInConfig,String t_theme){
		m_puzzles=t_puzzles;
		m_isLocal=t_isLocal;
		m_idInConfig=t_idInConfig;
		m_theme=t_theme;
		return this;
	}
}
