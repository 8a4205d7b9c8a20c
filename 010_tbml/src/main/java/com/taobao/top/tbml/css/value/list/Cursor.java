/*
 * Holds eighteen cursor keywords in valid_values: auto, crosshair, default, pointer, move, text,
 * wait, help and progress, the eight compass-direction resize forms, and inherit; getInstance
 * obtains the value for this class from CssValueFactory.
 */
package com.taobao.top.tbml.css.value.list;

import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

public class Cursor extends com.taobao.top.tbml.css.value.ListValue
{
	
	public Cursor()
	{
		// Only keyword forms are added here; no url() cursor text is among these strings.
		this.valid_values.add("auto");
		this.valid_values.add("crosshair");
		this.valid_values.add("default");
		this.valid_values.add("pointer");
		this.valid_values.add("move");
		this.valid_values.add("e-resize");
		this.valid_values.add("ne-resize");
		this.valid_values.add("nw-resize");
		this.valid_values.add("n-resize");
		this.valid_values.add("se-resize");
		this.valid_values.add("sw-resize");
		this.valid_values.add("s-resize");
		this.valid_values.add("w-resize");
		this.valid_values.add("text");
		this.valid_values.add("wait");
		this.valid_values.add("help");
		this.valid_values.add("progress");
		this.valid_values.add("inherit");
	}

	public static CssValue getInstance()
	{
		return CssValueFactory.getCssValue(Cursor.class);
	}

}

