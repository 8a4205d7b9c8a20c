/*
 * Tags function values whose arguments are given by position, reporting the type string "ordered".
 */
package com.taobao.top.tbml.css.value;

/**
 * 参数按位置给出的函数型值，如gradient(#FFFFFF, #000000)。
 */
public class OrderedFunctionValue extends FunctionValue {
	public String getType() {
		return "ordered";
	}
}
