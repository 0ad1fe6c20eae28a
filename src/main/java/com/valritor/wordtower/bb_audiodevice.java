package com.valritor.wordtower;

/**
 * Empty class: no members, so it adds no state or behavior.
 */
class bb_audiodevice{
}
