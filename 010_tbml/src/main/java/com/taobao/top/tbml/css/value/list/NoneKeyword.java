/*
 * Holds only none and inherit in valid_values; getInstance obtains the value for this class from
 * CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class NoneKeyword extends com.taobao.top.tbml.css.value.ListValue
{
	
	public NoneKeyword()
	{
		this.valid_values.add("none");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(NoneKeyword.class);
	}

}

