/*
 * Keyword list for word wrapping, normal or break-word plus inherit, held in valid_values;
 * getInstance asks CssValueFactory for this class's instance.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class WordWrap extends com.taobao.top.tbml.css.value.ListValue
{
	
	public WordWrap()
	{
		this.valid_values.add("normal");
		this.valid_values.add("break-word");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(WordWrap.class);
	}

}

