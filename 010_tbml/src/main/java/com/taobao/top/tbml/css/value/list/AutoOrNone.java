/*
 * Holds the keywords auto, none and inherit in valid_values; getInstance asks CssValueFactory for
 * the value of this class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class AutoOrNone extends com.taobao.top.tbml.css.value.ListValue
{
	
	public AutoOrNone()
	{
		this.valid_values.add("auto");
		this.valid_values.add("none");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(AutoOrNone.class);
	}

}

