/*
 * Keyword part of vertical alignment: the constructor puts the eight baseline, sub, super,
 * line-box and text-edge words plus inherit into valid_values, and getInstance returns
 * CssValueFactory's instance for this class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class VerticalAlignKeyword extends com.taobao.top.tbml.css.value.ListValue
{
	
	public VerticalAlignKeyword()
	{
		this.valid_values.add("baseline");
		this.valid_values.add("sub");
		this.valid_values.add("super");
		this.valid_values.add("top");
		this.valid_values.add("text-top");
		this.valid_values.add("middle");
		this.valid_values.add("bottom");
		this.valid_values.add("text-bottom");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(VerticalAlignKeyword.class);
	}

}

