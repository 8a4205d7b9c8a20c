/*
 * Holds the writing directions ltr and rtl plus inherit in valid_values; getInstance obtains the
 * value for this class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Direction extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Direction()
	{
		this.valid_values.add("ltr");
		this.valid_values.add("rtl");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Direction.class);
	}

}

