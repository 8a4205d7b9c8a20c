/*
 * Holds the keywords show, hide and inherit in valid_values; getInstance obtains the value for
 * this class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class EmptyCells extends com.taobao.top.tbml.css.value.ListValue
{
	
	public EmptyCells()
	{
		this.valid_values.add("show");
		this.valid_values.add("hide");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(EmptyCells.class);
	}

}

