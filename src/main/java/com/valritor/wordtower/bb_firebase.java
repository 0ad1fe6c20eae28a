/*
 * Holds one shared client instance in a static field for global access.
 */
package com.valritor.wordtower;

class bb_firebase{
	static c_FirebaseClient g_firebaseClient;
}
