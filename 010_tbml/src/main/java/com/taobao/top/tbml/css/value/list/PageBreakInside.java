/*
 * Narrower page-break keyword list with only avoid, auto and inherit; the constructor seeds
 * valid_values and getInstance asks CssValueFactory for this class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class PageBreakInside extends com.taobao.top.tbml.css.value.ListValue
{
	
	public PageBreakInside()
	{
		this.valid_values.add("avoid");
		this.valid_values.add("auto");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(PageBreakInside.class);
	}

}

