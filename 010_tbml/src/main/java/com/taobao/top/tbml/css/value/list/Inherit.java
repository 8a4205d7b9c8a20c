/*
 * Holds inherit and initial in valid_values, the only set here that contains initial; getInstance
 * uses CssValueFactory for this class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Inherit extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Inherit()
	{
		this.valid_values.add("inherit");
		this.valid_values.add("initial");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Inherit.class);
	}

}

