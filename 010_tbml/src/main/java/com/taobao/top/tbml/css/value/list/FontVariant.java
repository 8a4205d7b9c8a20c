/*
 * Holds the keywords normal, small-caps and inherit in valid_values; getInstance obtains the value
 * for this class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class FontVariant extends com.taobao.top.tbml.css.value.ListValue
{
	
	public FontVariant()
	{
		this.valid_values.add("normal");
		this.valid_values.add("small-caps");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(FontVariant.class);
	}

}

