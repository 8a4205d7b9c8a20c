/*
 * Keyword list for table layout: auto, fixed or inherit go into valid_values in the constructor,
 * and getInstance fetches the instance from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class TableLayout extends com.taobao.top.tbml.css.value.ListValue
{
	
	public TableLayout()
	{
		this.valid_values.add("auto");
		this.valid_values.add("fixed");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(TableLayout.class);
	}

}

