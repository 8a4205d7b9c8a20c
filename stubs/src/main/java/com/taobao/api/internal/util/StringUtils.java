/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.util;

/**
 * String checks.
 */
public abstract class StringUtils {

	/** Null or only whitespace. */
	public static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

	/** None of the values is empty. */
	public static boolean areNotEmpty(String... values) {
		for (String value : values) {
			if (isEmpty(value)) {
				return false;
			}
		}
		return true;
	}
}
