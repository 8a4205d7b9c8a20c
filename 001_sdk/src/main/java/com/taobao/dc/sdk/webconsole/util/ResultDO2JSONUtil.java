package com.taobao.dc.sdk.webconsole.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Turns an ajax result object into its JSON reply.
 */
public class ResultDO2JSONUtil {
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	public static String toJSON(Object result) {
		return GSON.toJson(result);
	}
}
