/*
 * Holds the seven absolute sizes from xx-small to xx-large, the relative larger and smaller, and
 * inherit in valid_values; getInstance obtains the value for this class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class FontSizeKeyword extends com.taobao.top.tbml.css.value.ListValue
{
	
	public FontSizeKeyword()
	{
		this.valid_values.add("xx-small");
		this.valid_values.add("x-small");
		this.valid_values.add("small");
		this.valid_values.add("medium");
		this.valid_values.add("large");
		this.valid_values.add("x-large");
		this.valid_values.add("xx-large");
		this.valid_values.add("larger");
		this.valid_values.add("smaller");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(FontSizeKeyword.class);
	}

}

