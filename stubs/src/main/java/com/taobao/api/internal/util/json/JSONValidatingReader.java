/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.util.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;

/**
 * Reads JSON text into maps, lists, strings, numbers (Long where
 * whole) and booleans; text that is not JSON is an IllegalArgumentException.
 */
public class JSONValidatingReader {

	private static final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

	public Object read(String text) {
		try {
			return gson.fromJson(text, Object.class);
		} catch (JsonParseException e) {
			throw new IllegalArgumentException("Invalid JSON: " + text, e);
		}
	}
}
