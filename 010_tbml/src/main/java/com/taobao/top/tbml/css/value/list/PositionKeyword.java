/*
 * Keyword list of the four edge words and center used in position values, plus inherit; the
 * constructor fills valid_values and getInstance returns CssValueFactory's instance for this
 * class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class PositionKeyword extends com.taobao.top.tbml.css.value.ListValue
{
	
	public PositionKeyword()
	{
		this.valid_values.add("left");
		this.valid_values.add("center");
		this.valid_values.add("right");
		this.valid_values.add("top");
		this.valid_values.add("bottom");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(PositionKeyword.class);
	}

}

