/*
 * Empty class with no fields or methods.
 */
package com.valritor.wordtower;

class c_Tile{
}
