package com.valritor.wordtower;

interface c_ICarouselCallback
{
	/**
	 * Reports a carousel tile tap with its id, node and coordinates.
	 */
	void p_onCarouselTileTap(int t_tileId,c_Node2d t_tile,float t_tapX,float t_tapY);
}
