package com.valritor.wordtower;

/**
 * Empty class: it has no members, state or behavior of its own.
 */
class bb_area_header{
}
