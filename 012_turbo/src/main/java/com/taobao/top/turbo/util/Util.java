package com.taobao.top.turbo.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Util {

	/**
	 * Comma-separated names of the APIs that still serve version 1.0.
	 */
	public static final String API_BLACK_PROPERTY = "turbo.api.black";

	/**
	 * The whole resource as UTF-8 text; a missing resource throws IOException.
	 */
	public static String loadFromClasspath(String path) throws IOException {
		try (InputStream in = Util.class.getResourceAsStream(path)) {
			if (in == null) {
				throw new IOException("resource not found: " + path);
			}
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static boolean isApiBlack(String apiName) {
		return Arrays.asList(splitByComma(System.getProperty(API_BLACK_PROPERTY, ""))).contains(apiName);
	}

	/**
	 * "TradeOrder" gives "trade_order".
	 */
	public static String hump2UnderLine(String str) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (Character.isUpperCase(c)) {
				if (i > 0) {
					sb.append('_');
				}
				c = Character.toLowerCase(c);
			}
			sb.append(c);
		}
		return sb.toString();
	}

	/**
	 * True for a whole number within the bounds that are set.
	 */
	public static boolean isNumberInRange(String input, Long minValue, Long maxValue) {
		long value;
		try {
			value = Long.parseLong(input);
		} catch (NumberFormatException e) {
			return false;
		}
		return (minValue == null || value >= minValue) && (maxValue == null || value <= maxValue);
	}

	/**
	 * The trimmed, non-empty items between commas.
	 */
	public static String[] splitByComma(String input) {
		List<String> result = new ArrayList<String>();
		for (String item : StringUtils.split(input, ',')) {
			if (item.trim().length() > 0) {
				result.add(item.trim());
			}
		}
		return result.toArray(new String[0]);
	}

	/**
	 * A positive number with at most two decimals.
	 */
	public static boolean isPrice(String input) {
		return input.matches("\\d+(\\.\\d{1,2})?") && Double.parseDouble(input) > 0;
	}
}
