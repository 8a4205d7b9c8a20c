/*
 * Holds the keywords collapse, separate and inherit in valid_values; getInstance obtains the value
 * for this class from CssValueFactory rather than constructing one.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class BorderCollapse extends com.taobao.top.tbml.css.value.ListValue
{
	
	public BorderCollapse()
	{
		this.valid_values.add("collapse");
		this.valid_values.add("separate");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(BorderCollapse.class);
	}

}

