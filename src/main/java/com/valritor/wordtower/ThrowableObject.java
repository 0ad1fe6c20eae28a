/*
 * An unchecked exception with a fixed message, so throwing it needs no throws clause.
 */
package com.valritor.wordtower;

class ThrowableObject extends RuntimeException{
	ThrowableObject(){
		super("Uncaught Monkey Exception");
	}
}
