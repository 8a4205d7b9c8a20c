/*
 * Stand-in for the maker's string helper com.alibaba.common.lang.StringUtil:
 * only the members the project calls, handed on to commons-lang StringUtils.
 */
package com.alibaba.common.lang;

import org.apache.commons.lang.StringUtils;

public class StringUtil {

	public static boolean isEmpty(String str) {
		return StringUtils.isEmpty(str);
	}

	public static boolean isBlank(String str) {
		return StringUtils.isBlank(str);
	}

	public static String trim(String str) {
		return StringUtils.trim(str);
	}

	public static String substringBefore(String str, String separator) {
		return StringUtils.substringBefore(str, separator);
	}
}
