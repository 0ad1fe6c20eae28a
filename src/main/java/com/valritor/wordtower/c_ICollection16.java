/*
 * Abstract collection base whose subclasses need only report their size.
 */
package com.valritor.wordtower;

abstract class c_ICollection16
{
	public c_ICollection16(){
	}
	public abstract int p_Size();
}
