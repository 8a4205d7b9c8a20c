/*
 * Keyword list of named timing functions, with no inherit entry unlike the other keyword lists
 * here; TransitionTimeFunction uses the instance getInstance fetches from CssValueFactory as its
 * value filter.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class TimingFunctionKeyword extends com.taobao.top.tbml.css.value.ListValue
{
	
	public TimingFunctionKeyword()
	{
		this.valid_values.add("ease");
		this.valid_values.add("linear");
		this.valid_values.add("ease-in");
		this.valid_values.add("ease-out");
		this.valid_values.add("ease-in-out");
		this.valid_values.add("step-start");
		this.valid_values.add("step-end");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(TimingFunctionKeyword.class);
	}

}

