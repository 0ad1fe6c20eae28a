/*
 * One-method interface that maps four floats to a float; each implementation supplies the curve.
 */
package com.valritor.wordtower;

interface c_Tweener{
	float p_Do(float t_t,float t_b,float t_c,float t_d);
}
