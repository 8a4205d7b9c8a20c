/*
 * Checks the part before the first slash with FontSize and the rest with LineHeight, rejoining
 * them with a bare slash.
 */
package com.taobao.top.tbml.css.value.two;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;
import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;
import com.taobao.top.tbml.css.value.comb.FontSize;
import com.taobao.top.tbml.css.value.comb.LineHeight;

/**
 * font简写中的"字号[/行高]"，如"12px"或"12px/1.5"。
 */
public class FontSizeLineHeight extends BasicCssValue {
	public static CssValue getInstance() {
		return CssValueFactory.getCssValue(FontSizeLineHeight.class);
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null) {
			return null;
		}
		int slash = value.indexOf('/');
		String size = FontSize.getInstance().filterValue(filter, slash < 0 ? value : value.substring(0, slash));
		// With no slash the size result is returned as is, null included; with a failed size the
		// line height is never examined.
		if (size == null || slash < 0) {
			return size;
		}
		// Everything after the first slash goes to LineHeight, so 12px/1.5/2 hands it 1.5/2.
		String lineHeight = LineHeight.getInstance().filterValue(filter, value.substring(slash + 1));
		return lineHeight == null ? null : size + "/" + lineHeight;
	}
}
