/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.util;

import com.taobao.api.ApiException;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.parser.json.JsonConverter;
import com.taobao.api.internal.util.json.JSONValidatingReader;

import java.util.Map;

/**
 * Parses a reply {@code {"xxx_response":{...}}} or
 * {@code {"error_response":{"code":..,"msg":..,"sub_code":..,"sub_msg":..}}} into the response class, keeping the text
 * as its body.
 */
public abstract class TaobaoUtils {

	public static <T extends TaobaoResponse> T parseResponse(String body, Class<T> clazz) throws ApiException {
		Object root;
		try {
			root = new JSONValidatingReader().read(body);
		} catch (IllegalArgumentException e) {
			throw new ApiException(e);
		}
		if (!(root instanceof Map) || ((Map<?, ?>) root).isEmpty()) {
			throw new ApiException("Invalid response: " + body);
		}
		Map<?, ?> rootJson = (Map<?, ?>) root;
		Object rsp = rootJson.containsKey("error_response") ? rootJson.get("error_response")
				: rootJson.values().iterator().next();
		if (!(rsp instanceof Map)) {
			throw new ApiException("Invalid response: " + body);
		}
		T result = new JsonConverter().fromJson((Map<?, ?>) rsp, clazz);
		result.setBody(body);
		return result;
	}
}
