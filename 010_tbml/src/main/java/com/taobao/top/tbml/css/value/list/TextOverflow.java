/*
 * Keyword list for text overflow, clip or ellipsis plus inherit, stored in valid_values;
 * getInstance returns the instance CssValueFactory gives for this class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class TextOverflow extends com.taobao.top.tbml.css.value.ListValue
{
	
	public TextOverflow()
	{
		this.valid_values.add("clip");
		this.valid_values.add("ellipsis");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(TextOverflow.class);
	}

}

