/*
 * Validates a CSS color and returns it in a normalized form, or null. Hex forms are upper-cased,
 * the named colors in color_names are lower-cased, and anything else is tried as rgb() and then as
 * rgba(). Both functional forms go through filterRGBEx, which rebuilds the text with the
 * lower-case function name and no spaces, and uses the shared Number checker for the alpha part.
 */
package com.taobao.top.tbml.css.value.basic;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.BasicCssValue;

import java.util.HashMap;
import java.util.regex.Pattern;

public class Color extends BasicCssValue {
	private static Color tag = new Color();
	public static HashMap<String, Object> color_names = new HashMap<String, Object>();
	static {
		color_names.put("aqua",null);
		color_names.put("black",null);
		color_names.put("blue",null);
		color_names.put("fuchsia",null);
		color_names.put("gray",null);
		color_names.put("green",null);
		color_names.put("lime",null);
		color_names.put("maroon",null);
		color_names.put("navy",null);
		color_names.put("olive",null);
		color_names.put("orange",null);
		color_names.put("purple",null);
		color_names.put("red",null);
		color_names.put("silver",null);
		color_names.put("teal",null);
		color_names.put("white",null);
		color_names.put("yellow",null);
		color_names.put("gold",null);
	}
	private static Pattern splitPattern = Pattern.compile("\\s*,\\s*",
			Pattern.MULTILINE | Pattern.DOTALL);
	protected Number valueChecker;
	{
		valueChecker = Number.getInstance();
	}

	public static Color getInstance() {
		return tag;
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null || value.length() < 3) {
			return null;
		} else {
			if (value.charAt(0) == '#') {
				// Only the short "#rgb" and long "#rrggbb" forms are accepted, counting the '#'.
				if (value.length() != 4 && value.length() != 7) {
					return null;
				}
				char[] chs = value.toCharArray();
				for (int i = 1; i < chs.length; i++) {
					if (chs[i] >= 'a' && chs[i] <= 'f') {
						// Lower-case hex letters are shifted to upper case in place, so "#a1f"
						// becomes "#A1F"; any other non-hex character rejects the value.
						chs[i] -= 32;
					} else if (!(chs[i] >= '0' && chs[i] <= '9')
							&& !(chs[i] >= 'A' && chs[i] <= 'F')) {
						return null;
					}
				}
				return new String(chs);
			} else {
				String lowercasedValue = value.toLowerCase();
				if (color_names.containsKey(lowercasedValue)) {
					return lowercasedValue;
				} else {
					String result;
					if ((result = filterRGB(filter, value)) != null) {
						return result;
					} else if ((result = filterRGBA(filter, value)) != null) {
						return result;
					} else {
						return null;
					}
				}
			}
		}
	}

	public String filterRGB(CssFilter filter, String value) {
		String funcName = "rgb";
		int partCount = 3;
		return filterRGBEx(filter, value, funcName, partCount);
	}

	public String filterRGBA(CssFilter filter, String value) {
		String funcName = "rgba";
		int partCount = 4;
		return filterRGBEx(filter, value, funcName, partCount);
	}

	/**
	 * Shared by filterRGB and filterRGBEx callers: the prefix is matched case-insensitively, the
	 * value must end in ')' and have '(' right after the name, and the arguments are split on
	 * commas with any surrounding whitespace, needing exactly partCount parts.
	 */
	public String filterRGBEx(CssFilter filter, String value, String funcName,
			int partCount) {
		// Needs at least one character between the parentheses, so "rgb()" is rejected here.
		if (value.length() <= funcName.length() + 2) {
			return null;
		}
		if (!(value.substring(0, funcName.length()).equalsIgnoreCase(funcName))
				|| (!(value.charAt(value.length() - 1) == ')'))) {
			return null;
		}
		String szRGBDefine = value.substring(funcName.length());
		if (szRGBDefine.charAt(0) != '(') {
			return null;
		}
		String[] parts = splitPattern.split(szRGBDefine.substring(1,
				szRGBDefine.length() - 1).trim());
		if (parts.length != partCount) {
			return null;
		}
		int i = 0;
		StringBuilder result = new StringBuilder(value.length());
		result.append(funcName).append("(");
		// The first part decides the mode: if it ends in '%', each of the first three parts must
		// be an integer percentage from 0 to 100; otherwise each must be an integer from 0 to 255.
		if (parts[0].endsWith("%")) {
			for (String item : parts) {
				int n;
				if (!(item.endsWith("%")))
					return null;
				try {
					n = Integer.parseInt(item.substring(0, item.length() - 1));
					if (n < 0 || n > 100) {
						return null;
					}
				} catch (NumberFormatException ex) {
					return null;
				}
				if (i > 0) {
					result.append(",");
				}
				result.append(String.valueOf(n)).append("%");
				// The loop stops after three parts, so an rgba alpha is never read as a color
				// channel and is checked separately below.
				if (++i == 3) {
					break;
				}
			}
		} else {
			for (String item : parts) {
				int n;
				try {
					n = Integer.parseInt(item);
					if (n < 0 || n > 255) {
						return null;
					}
				} catch (NumberFormatException ex) {
					return null;
				}
				if (i > 0) {
					result.append(",");
				}
				// Integer.parseInt drops leading zeros, so "RGB( 007 , 0,10 )" comes out as
				// "rgb(7,0,10)".
				result.append(String.valueOf(n));
				if (++i == 3) {
					break;
				}
			}
		}
		// For rgba the fourth part goes through Number and must lie between 0 and 1; "0.5" stays
		// "0.5" and is appended after a comma.
		if (partCount == 4) {
			String filteredValue = valueChecker.filterValue(filter, parts[3]);
			if (filteredValue == null) {
				return null;
			}
			try {
				double d = Double.parseDouble(filteredValue);
				if (d < 0 || d > 1) {
					return null;
				}
			} catch (NumberFormatException ex) {
				return null;
			}
			result.append(",");
			result.append(filteredValue);
		}
		result.append(")");
		return result.toString();
	}
}
