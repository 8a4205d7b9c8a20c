/*
 * Holds the keywords scroll, fixed and inherit in valid_values; getInstance obtains the value for
 * this class from CssValueFactory rather than calling the constructor.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class BackgroundAttachment extends com.taobao.top.tbml.css.value.ListValue
{
	
	public BackgroundAttachment()
	{
		this.valid_values.add("scroll");
		this.valid_values.add("fixed");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(BackgroundAttachment.class);
	}

}

