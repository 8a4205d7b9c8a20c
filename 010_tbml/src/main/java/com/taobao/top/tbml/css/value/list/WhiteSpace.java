/*
 * Keyword list for white-space handling, covering normal, nowrap and the three pre variants plus
 * inherit; the constructor fills valid_values and getInstance defers to CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class WhiteSpace extends com.taobao.top.tbml.css.value.ListValue
{
	
	public WhiteSpace()
	{
		this.valid_values.add("normal");
		this.valid_values.add("pre");
		this.valid_values.add("nowrap");
		this.valid_values.add("pre-wrap");
		this.valid_values.add("pre-line");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(WhiteSpace.class);
	}

}

