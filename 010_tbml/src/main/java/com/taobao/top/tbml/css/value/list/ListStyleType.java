/*
 * Holds sixteen list marker keywords in valid_values: disc, circle and square, then the decimal,
 * roman, greek, latin, armenian, georgian and alpha numbering styles, then none and inherit;
 * getInstance obtains the value for this class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class ListStyleType extends com.taobao.top.tbml.css.value.ListValue
{
	
	public ListStyleType()
	{
		this.valid_values.add("disc");
		this.valid_values.add("circle");
		this.valid_values.add("square");
		this.valid_values.add("decimal");
		this.valid_values.add("decimal-leading-zero");
		this.valid_values.add("lower-roman");
		this.valid_values.add("upper-roman");
		this.valid_values.add("lower-greek");
		this.valid_values.add("lower-latin");
		this.valid_values.add("upper-latin");
		this.valid_values.add("armenian");
		this.valid_values.add("georgian");
		// lower-alpha and upper-alpha are added as strings of their own, beside lower-latin and
		// upper-latin.
		this.valid_values.add("lower-alpha");
		this.valid_values.add("upper-alpha");
		this.valid_values.add("none");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(ListStyleType.class);
	}

}

