/*
 * Tags function values whose arguments are given by name, reporting the type string "named".
 */
package com.taobao.top.tbml.css.value;

/**
 * 参数按名称给出的函数型值，如alpha(opacity=50)。
 */
public class NamedFunctionValue extends FunctionValue {
	public String getType() {
		return "named";
	}
}
