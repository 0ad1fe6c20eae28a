package com.valritor.wordtower;

/**
 * Declares no fields or methods; the class body is empty.
 */
class bb_button_help{
}
