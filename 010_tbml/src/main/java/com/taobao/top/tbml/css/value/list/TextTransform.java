/*
 * Keyword list for text case transforms: three case words, none and inherit are added to
 * valid_values, and getInstance retrieves this class's instance from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class TextTransform extends com.taobao.top.tbml.css.value.ListValue
{
	
	public TextTransform()
	{
		this.valid_values.add("capitalize");
		this.valid_values.add("uppercase");
		this.valid_values.add("lowercase");
		this.valid_values.add("none");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(TextTransform.class);
	}

}

