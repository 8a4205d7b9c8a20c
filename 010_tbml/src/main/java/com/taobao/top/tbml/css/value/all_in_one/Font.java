/*
 * Defines the font value as five member types in order: FontStyle, FontVariant,
 * ExtendedFontWeight, FontSizeLineHeight and FontFamily. ExtendedFontWeight brings in
 * FontWeightKeyword and Inherit, so constructing this pulls several nested values from
 * CssValueFactory.
 */
package com.taobao.top.tbml.css.value.all_in_one;

import com.taobao.top.tbml.css.value.*;
import com.taobao.top.tbml.css.value.basic.*;
import com.taobao.top.tbml.css.value.all_in_one.*;
import com.taobao.top.tbml.css.value.multi_group.*;
import com.taobao.top.tbml.css.value.comb.*;
import com.taobao.top.tbml.css.value.list.*;
import com.taobao.top.tbml.css.value.string.*;
import com.taobao.top.tbml.css.value.others.*;
import com.taobao.top.tbml.css.value.two.*;
import com.taobao.top.tbml.css.value.fixed_repeat.*;
import com.taobao.top.tbml.css.value.ext.*;

public class Font extends com.taobao.top.tbml.css.value.AllInOneValue
{

	public Font()
	{
		// Size 5 must stay equal to the number of assignments below, or the array gains null
		// entries or throws on an out-of-range index.
		this.valid_values = new com.taobao.top.tbml.css.value.CssValue[5];
		this.valid_values[0] = FontStyle.getInstance();
		this.valid_values[1] = FontVariant.getInstance();
		this.valid_values[2] = ExtendedFontWeight.getInstance();
		this.valid_values[3] = FontSizeLineHeight.getInstance();
		this.valid_values[4] = FontFamily.getInstance();
		// Runs after the last slot, FontFamily, is set.
		this.calcFiledsCount();
	}
	
	public static CssValue getInstance()
	{
		// Returns the factory-supplied CssValue for Font instead of a freshly built object.
		return CssValueFactory.getCssValue(Font.class);
	}

}
