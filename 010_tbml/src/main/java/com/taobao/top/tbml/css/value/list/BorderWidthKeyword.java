/*
 * Holds the named border widths thin, medium and thick plus inherit in valid_values; getInstance
 * obtains this class's value from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class BorderWidthKeyword extends com.taobao.top.tbml.css.value.ListValue
{
	
	public BorderWidthKeyword()
	{
		this.valid_values.add("thin");
		this.valid_values.add("medium");
		this.valid_values.add("thick");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(BorderWidthKeyword.class);
	}

}

