/*
 * Holds left, right, none and inherit in valid_values; inside this file Float names this keyword
 * class, not java.lang.Float, and getInstance passes it to CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Float extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Float()
	{
		this.valid_values.add("left");
		this.valid_values.add("right");
		this.valid_values.add("none");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Float.class);
	}

}

