/*
 * Keyword list for position values, static, relative and absolute plus inherit, loaded into
 * valid_values by the constructor; getInstance defers to CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Position extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Position()
	{
		this.valid_values.add("static");
		this.valid_values.add("relative");
		this.valid_values.add("absolute");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Position.class);
	}

}

