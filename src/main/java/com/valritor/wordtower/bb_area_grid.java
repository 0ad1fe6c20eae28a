package com.valritor.wordtower;

/**
 * Declares no fields or methods, so nothing here runs or holds state.
 */
class bb_area_grid{
}
