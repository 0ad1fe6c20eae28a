package com.valritor.wordtower;

// Audio stand-in: a loaded sound; it holds nothing since nothing is played.
class gxtkSample{
}
