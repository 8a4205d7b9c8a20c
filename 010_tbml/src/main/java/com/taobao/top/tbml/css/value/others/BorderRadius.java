/*
 * Filters border-radius: up to two slash-separated sets of one to four fields, each a length or
 * else a percentage, rebuilt with single spaces.
 */
package com.taobao.top.tbml.css.value.others;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;
import com.taobao.top.tbml.css.value.CssValue;
import com.taobao.top.tbml.css.value.CssValueFactory;
import com.taobao.top.tbml.css.value.basic.ULength;
import com.taobao.top.tbml.css.value.basic.UPercentag;

import java.util.List;

/**
 * border-radius：一至四个非负长度或百分比，可再跟"/"与第二组一至四个值，如"4px 8px / 2px"。
 */
public class BorderRadius extends BasicCssValue {
	public static CssValue getInstance() {
		return CssValueFactory.getCssValue(BorderRadius.class);
	}

	public int getMaxFieldCount() {
		return 9;
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null) {
			return null;
		}
		// The -1 limit keeps a trailing empty part, so a trailing slash still makes two sets; a
		// second slash makes three and fails.
		String[] sets = value.split("/", -1);
		if (sets.length > 2) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (String set : sets) {
			List<String> fields = CssFilter.splitFields(set);
			if (fields.isEmpty() || fields.size() > 4) {
				return null;
			}
			// For 4px 8px/2px, with fields passed unchanged, this inserts the separator after 4px
			// 8px and the joining space below adds another, giving 4px 8px / 2px.
			if (sb.length() > 0) {
				sb.append(" /");
			}
			for (String field : fields) {
				String filtered = ULength.getInstance().filterValue(filter, field);
				if (filtered == null) {
					filtered = UPercentag.getInstance().filterValue(filter, field);
				}
				if (filtered == null) {
					return null;
				}
				sb.append(sb.length() > 0 ? " " : "").append(filtered);
			}
		}
		return sb.toString();
	}
}
