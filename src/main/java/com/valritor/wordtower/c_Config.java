/*
 * Holds one static int array that is shared by every user of the class.
 */
package com.valritor.wordtower;

class c_Config{
	static int[] m_langActive;
}
