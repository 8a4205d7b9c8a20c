/*
 * Keyword list for bidirectional text embedding: normal, embed, bidi-override and inherit go into
 * valid_values, and getInstance asks CssValueFactory for this class.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class UnicodeBidi extends com.taobao.top.tbml.css.value.ListValue
{
	
	public UnicodeBidi()
	{
		this.valid_values.add("normal");
		this.valid_values.add("embed");
		this.valid_values.add("bidi-override");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(UnicodeBidi.class);
	}

}

