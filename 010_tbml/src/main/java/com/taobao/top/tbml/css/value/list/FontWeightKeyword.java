/*
 * Holds normal, bold, bolder and lighter, the nine numeric weights 100 to 900, and inherit in
 * valid_values; getInstance obtains this class's value from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class FontWeightKeyword extends com.taobao.top.tbml.css.value.ListValue
{
	
	public FontWeightKeyword()
	{
		this.valid_values.add("normal");
		this.valid_values.add("bold");
		this.valid_values.add("bolder");
		this.valid_values.add("lighter");
		// The numeric weights are stored as strings, so the set holds only these exact texts and
		// not, say, 150.
		this.valid_values.add("100");
		this.valid_values.add("200");
		this.valid_values.add("300");
		this.valid_values.add("400");
		this.valid_values.add("500");
		this.valid_values.add("600");
		this.valid_values.add("700");
		this.valid_values.add("800");
		this.valid_values.add("900");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(FontWeightKeyword.class);
	}

}

