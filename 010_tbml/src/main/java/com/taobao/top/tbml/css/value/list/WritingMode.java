/*
 * Keyword list for writing mode, accepting both the short forms lr-tb and tb-rl and the longer
 * horizontal and vertical names, plus inherit; getInstance defers to CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class WritingMode extends com.taobao.top.tbml.css.value.ListValue
{
	
	public WritingMode()
	{
		this.valid_values.add("lr-tb");
		this.valid_values.add("tb-rl");
		this.valid_values.add("horizontal-tb");
		this.valid_values.add("vertical-rl");
		this.valid_values.add("vertical-lr");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(WritingMode.class);
	}

}

