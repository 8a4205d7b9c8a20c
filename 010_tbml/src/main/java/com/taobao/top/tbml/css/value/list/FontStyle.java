/*
 * Holds normal, italic, oblique and inherit in valid_values; getInstance obtains the value for
 * this class from CssValueFactory rather than building one.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class FontStyle extends com.taobao.top.tbml.css.value.ListValue
{
	
	public FontStyle()
	{
		this.valid_values.add("normal");
		this.valid_values.add("italic");
		this.valid_values.add("oblique");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(FontStyle.class);
	}

}

