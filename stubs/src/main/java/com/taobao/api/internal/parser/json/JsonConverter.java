/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.parser.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.taobao.api.ApiException;

import java.util.Map;

/**
 * Binds a JSON object (as read by JSONValidatingReader) to a class,
 * JSON names in lower case with underscores ({@code num_iid} to {@code numIid}), dates as {@code yyyy-MM-dd HH:mm:ss}.
 */
public class JsonConverter {

	public static final Gson GSON = new GsonBuilder()
			.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
			.setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	public <T> T fromJson(Map<?, ?> json, Class<T> clazz) throws ApiException {
		try {
			return GSON.fromJson(GSON.toJsonTree(json), clazz);
		} catch (JsonParseException e) {
			throw new ApiException(e);
		}
	}
}
