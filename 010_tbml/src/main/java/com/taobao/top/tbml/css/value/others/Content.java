/*
 * Filters a content value: none, normal or inherit alone, or else fields that are each a quoted
 * string or a quote keyword, rejoined with single spaces.
 */
package com.taobao.top.tbml.css.value.others;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;
import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;
import com.taobao.top.tbml.css.value.string.QuotedString;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * content：none、normal，或一个以上的引号字符串与open-quote等关键字。
 */
public class Content extends BasicCssValue {
	private static final HashSet<String> KEYWORDS = new HashSet<String>(Arrays.asList(
			"open-quote", "close-quote", "no-open-quote", "no-close-quote"));

	public static CssValue getInstance() {
		return CssValueFactory.getCssValue(Content.class);
	}

	public int getMaxFieldCount() {
		return 100;
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null) {
			return null;
		}
		// Only these three words are matched against the trimmed, lowercased whole value and
		// returned in that normalized form, e.g. " NONE " gives none.
		String trimmed = value.trim().toLowerCase();
		if (trimmed.equals("none") || trimmed.equals("normal") || trimmed.equals("inherit")) {
			return trimmed;
		}
		List<String> fields = CssFilter.splitFields(value);
		StringBuilder sb = new StringBuilder(value.length());
		for (String field : fields) {
			String filtered = QuotedString.getInstance().filterValue(filter, field);
			// QuotedString is tried first; only when it rejects the field is the keyword set
			// consulted, so OPEN-QUOTE passes as open-quote.
			if (filtered == null && KEYWORDS.contains(field.toLowerCase())) {
				filtered = field.toLowerCase();
			}
			if (filtered == null) {
				return null;
			}
			sb.append(sb.length() > 0 ? " " : "").append(filtered);
		}
		// An empty value or one with no fields leaves the builder empty and yields null.
		return sb.length() == 0 ? null : sb.toString();
	}
}
