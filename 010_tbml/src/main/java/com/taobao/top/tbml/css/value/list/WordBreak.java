/*
 * Keyword list for word breaking: normal, break-all, keep-all and inherit go into valid_values;
 * getInstance returns the instance CssValueFactory gives for this class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class WordBreak extends com.taobao.top.tbml.css.value.ListValue
{
	
	public WordBreak()
	{
		this.valid_values.add("normal");
		this.valid_values.add("break-all");
		this.valid_values.add("keep-all");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(WordBreak.class);
	}

}

