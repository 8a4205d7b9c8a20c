/*
 * Holds repeat, repeat-x, repeat-y, no-repeat and inherit in valid_values; getInstance obtains the
 * value for this class from CssValueFactory instead of constructing one.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class BackgroundRepeat extends com.taobao.top.tbml.css.value.ListValue
{
	
	public BackgroundRepeat()
	{
		this.valid_values.add("repeat");
		this.valid_values.add("repeat-x");
		this.valid_values.add("repeat-y");
		this.valid_values.add("no-repeat");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(BackgroundRepeat.class);
	}

}

