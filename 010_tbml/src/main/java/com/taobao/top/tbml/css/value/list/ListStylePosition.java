/*
 * Holds the marker positions inside and outside plus inherit in valid_values; getInstance obtains
 * the value for this class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class ListStylePosition extends com.taobao.top.tbml.css.value.ListValue
{
	
	public ListStylePosition()
	{
		this.valid_values.add("inside");
		this.valid_values.add("outside");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(ListStylePosition.class);
	}

}

