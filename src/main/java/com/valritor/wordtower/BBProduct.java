/*
 * Holds public fields describing one purchasable product; nothing here reads or sets them.
 */
package com.valritor.wordtower;

class BBProduct {
	public String identifier;
	public String description;
	public String title;
	public String price;
	public boolean valid;
	public boolean owned;
	public int type;
	public boolean interrupted;
}
