/*
 * Holds eleven keywords in valid_values: none and hidden, the line styles from dotted through
 * outset, and inherit; getInstance obtains the value for this class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class BoderStyle extends com.taobao.top.tbml.css.value.ListValue
{
	
	public BoderStyle()
	{
		this.valid_values.add("none");
		this.valid_values.add("hidden");
		this.valid_values.add("dotted");
		this.valid_values.add("dashed");
		this.valid_values.add("solid");
		this.valid_values.add("double");
		this.valid_values.add("groove");
		this.valid_values.add("ridge");
		this.valid_values.add("inset");
		this.valid_values.add("outset");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(BoderStyle.class);
	}

}

