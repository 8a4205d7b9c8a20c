/*
 * Holds only none and all in valid_values, without the inherit that most keyword sets here add;
 * getInstance uses CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Ident extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Ident()
	{
		this.valid_values.add("none");
		this.valid_values.add("all");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Ident.class);
	}

}

