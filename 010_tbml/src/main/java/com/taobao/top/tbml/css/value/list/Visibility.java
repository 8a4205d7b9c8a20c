/*
 * Keyword list for visibility: visible, hidden, collapse and inherit fill valid_values, and
 * getInstance fetches this class's instance from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Visibility extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Visibility()
	{
		this.valid_values.add("visible");
		this.valid_values.add("hidden");
		this.valid_values.add("collapse");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Visibility.class);
	}

}

