package com.valritor.wordtower;

class c_HeadNode extends c_Node2{
	public c_HeadNode(){
	}

	/**
	 * Sentinel head of a circular list; an empty list links to itself.
	 */
	public final c_HeadNode m_HeadNode_new(){
		super.m_Node_new2();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
