/*
 * Validates a CSS url(...) value. It removes one matching pair of single or double quotes, passes
 * the inner address to the UrlConfig's filterURL, and rewraps any accepted result as an unquoted
 * "url(...)".
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.config.UrlConfig;
import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;

public class Url extends BasicCssValue {
	private static Url tag = new Url();

	public static Url getInstance() {
		return tag;
	}

	public String filterValue(CssFilter filter, String value) {
		return filter(filter, filter.getConfig().getUrlConfig(), value);
	}

	public static String filter(CssFilter filter, UrlConfig config, String value) {
		// Values of five characters or fewer, such as "url()", are rejected, and an empty address
		// after trimming also gives null.
		if (value == null || value.length() <= 5) {
			return null;
		}
		if (!(value.substring(0, 3).equalsIgnoreCase("url"))	|| (!(value.charAt(value.length() - 1) == ')'))) {
			return null;
		}
		String s = value.substring(3);
		if (s.charAt(0) != '(') {
			return null;
		}
		String szUrl = s.substring(1, s.length() - 1).trim();
		if (szUrl.length() > 0) {
			char chQuote = szUrl.charAt(0);
			if (chQuote == '"' || chQuote == '\'') {
				if (szUrl.length() <= 1) {
					return null;
				}
				// The closing quote must match the opening one; a lone quote or an unmatched pair
				// rejects the value.
				if (szUrl.charAt(szUrl.length() - 1) != chQuote) {
					return null;
				}
				szUrl = szUrl.substring(1, szUrl.length() - 1);
			}
			szUrl = config.filterURL(filter.getTBMLFilter(), szUrl);
			// A null from filterURL means the address was refused, and that null is returned as
			// is.
			if (szUrl == null) {
				return szUrl;
			} else {
				return "url(" + szUrl + ")";
			}
		}
		return null;
	}
}
