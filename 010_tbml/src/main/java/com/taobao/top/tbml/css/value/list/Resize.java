/*
 * Keyword list for resize values, none, both and the two axis words plus inherit, held in
 * valid_values; getInstance returns the factory's instance for this class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Resize extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Resize()
	{
		this.valid_values.add("none");
		this.valid_values.add("both");
		this.valid_values.add("horizontal");
		this.valid_values.add("vertical");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Resize.class);
	}

}

