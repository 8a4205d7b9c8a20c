/*
 * Returns a value unchanged, quotes included, when it is wrapped in one matching quote kind and
 * nothing inside breaks the character rules below.
 */
package com.taobao.top.tbml.css.value.string;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;
import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;

/**
 * 引号包含的字符串；其中不能有反斜杠（转义）、尖括号、换行或同种引号。
 */
public class QuotedString extends BasicCssValue {
	public static CssValue getInstance() {
		return CssValueFactory.getCssValue(QuotedString.class);
	}

	public String filterValue(CssFilter filter, String value) {
		// Two characters is the shortest form, so an empty quoted string passes.
		if (value == null || value.length() < 2) {
			return null;
		}
		char quote = value.charAt(0);
		if ((quote != '"' && quote != '\'') || value.charAt(value.length() - 1) != quote) {
			return null;
		}
		// Only the inner characters are scanned, so the other quote kind is allowed: a
		// double-quoted it's passes.
		for (int i = 1; i < value.length() - 1; i++) {
			char c = value.charAt(i);
			if (c == '\\' || c == '<' || c == '>' || c == '\n' || c == '\r' || c == quote) {
				return null;
			}
		}
		return value;
	}
}
