/*
 * Keyword list for overflow values: the constructor fills the inherited valid_values with the
 * accepted words, and getInstance returns the instance CssValueFactory provides for this class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Overflow extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Overflow()
	{
		this.valid_values.add("visible");
		this.valid_values.add("hidden");
		this.valid_values.add("scroll");
		this.valid_values.add("auto");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Overflow.class);
	}

}

