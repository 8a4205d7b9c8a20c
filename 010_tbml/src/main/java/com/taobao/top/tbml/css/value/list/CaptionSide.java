/*
 * Holds the keywords top, bottom and inherit in valid_values; getInstance obtains the value for
 * this class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class CaptionSide extends com.taobao.top.tbml.css.value.ListValue
{
	
	public CaptionSide()
	{
		this.valid_values.add("top");
		this.valid_values.add("bottom");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(CaptionSide.class);
	}

}

