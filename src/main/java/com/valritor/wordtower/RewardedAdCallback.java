/*
 * Base class with empty handlers; NetworkAdManager calls onRewarded and onClosed on it.
 */
package com.valritor.wordtower;

class RewardedAdCallback
{
	public void onRewarded(String type, int amount)
	{	
	}
	
	public void onClosed()
	{
	}
}
