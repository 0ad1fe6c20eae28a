/*
 * Empty interface shared by font types; it declares no members.
 */
package com.valritor.wordtower;

interface c_Font {
}
