/*
 * Declares no fields or methods; the class body is empty.
 */
package com.valritor.wordtower;

class bb_accelerate{
}
