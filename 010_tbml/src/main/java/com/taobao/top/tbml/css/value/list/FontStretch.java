/*
 * Holds twelve keywords in valid_values: normal, the relative wider and narrower, the eight widths
 * from ultra-condensed to ultra-expanded, and inherit; getInstance obtains the value for this
 * class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class FontStretch extends com.taobao.top.tbml.css.value.ListValue
{
	
	public FontStretch()
	{
		this.valid_values.add("normal");
		this.valid_values.add("wider");
		this.valid_values.add("narrower");
		this.valid_values.add("ultra-condensed");
		this.valid_values.add("extra-condensed");
		this.valid_values.add("condensed");
		this.valid_values.add("semi-condensed");
		this.valid_values.add("semi-expanded");
		this.valid_values.add("expanded");
		this.valid_values.add("extra-expanded");
		this.valid_values.add("ultra-expanded");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(FontStretch.class);
	}

}

