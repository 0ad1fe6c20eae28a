/*
 * Holds the shared parse client that the backend screens log in and save through.
 */
package com.valritor.wordtower;

class bb_parse{
	static c_ParseClient g_parseClient;
}
