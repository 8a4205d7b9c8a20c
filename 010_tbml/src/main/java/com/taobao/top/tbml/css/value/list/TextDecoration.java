/*
 * Keyword list for text decoration, from none through the three line styles and blink to inherit;
 * the constructor fills valid_values and getInstance obtains this class's instance via
 * CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class TextDecoration extends com.taobao.top.tbml.css.value.ListValue
{
	
	public TextDecoration()
	{
		this.valid_values.add("none");
		this.valid_values.add("underline");
		this.valid_values.add("overline");
		this.valid_values.add("line-through");
		this.valid_values.add("blink");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(TextDecoration.class);
	}

}

