/*
 * Holds the four keywords border-box, padding-box, content-box and inherit in valid_values;
 * getInstance obtains the value for this class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class BackgroundClip extends com.taobao.top.tbml.css.value.ListValue
{
	
	public BackgroundClip()
	{
		this.valid_values.add("border-box");
		this.valid_values.add("padding-box");
		this.valid_values.add("content-box");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(BackgroundClip.class);
	}

}

