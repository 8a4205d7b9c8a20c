/*
 * Keyword list holding only transparent and inherit in valid_values; getInstance returns the
 * instance CssValueFactory provides for this class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Transparent extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Transparent()
	{
		this.valid_values.add("transparent");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Transparent.class);
	}

}

