/*
 * Keyword list for page-break values, including left and right; the constructor seeds the
 * inherited valid_values and getInstance obtains this class's instance through CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class PageBreak extends com.taobao.top.tbml.css.value.ListValue
{
	
	public PageBreak()
	{
		this.valid_values.add("auto");
		this.valid_values.add("always");
		this.valid_values.add("avoid");
		this.valid_values.add("left");
		this.valid_values.add("right");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(PageBreak.class);
	}

}

