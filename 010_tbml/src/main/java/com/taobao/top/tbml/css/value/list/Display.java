/*
 * Holds sixteen display keywords in valid_values: inline, block, list-item and inline-block, the
 * ten table forms, none and inherit; getInstance obtains the value for this class from
 * CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Display extends com.taobao.top.tbml.css.value.ListValue
{
	
	/**
	 * inline-block and inline-table are added as whole words of their own, separate from inline
	 * and table.
	 */
	public Display()
	{
		this.valid_values.add("inline");
		this.valid_values.add("block");
		this.valid_values.add("list-item");
		this.valid_values.add("inline-block");
		this.valid_values.add("table");
		this.valid_values.add("inline-table");
		this.valid_values.add("table-row-group");
		this.valid_values.add("table-header-group");
		this.valid_values.add("table-footer-group");
		this.valid_values.add("table-row");
		this.valid_values.add("table-column-group");
		this.valid_values.add("table-column");
		this.valid_values.add("table-cell");
		this.valid_values.add("table-caption");
		this.valid_values.add("none");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Display.class);
	}

}

