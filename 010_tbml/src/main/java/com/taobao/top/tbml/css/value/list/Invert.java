/*
 * Holds only invert and inherit in valid_values; getInstance obtains the value for this class from
 * CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Invert extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Invert()
	{
		this.valid_values.add("invert");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Invert.class);
	}

}

