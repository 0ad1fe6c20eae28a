/*
 * Callback run when an action finishes on a node, receiving that action and node.
 */
package com.valritor.wordtower;

interface c_IActionCallback
{
	void p_onActionComplete(c_Action t_action,c_Node2d t_node);
}
