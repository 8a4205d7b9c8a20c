/*
 * Converts between objects and JSON with two Gson instances. Both use the same date pattern and
 * differ only in whether null fields are written. Gson instances are thread-safe, so each is built
 * once and shared.
 */
package com.taobao.top.datapush.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taobao.top.datapush.common.Constants;

/**
 * JSON工具(Gson)，日期格式yyyy-MM-dd HH:mm:ss
 */
public abstract class JsonKit {

	private static final Gson gson = new GsonBuilder().setDateFormat(Constants.DATE_TIME_FORMAT).create();

	private static final Gson gsonWithNulls = new GsonBuilder().setDateFormat(Constants.DATE_TIME_FORMAT)
			.serializeNulls().create();

	public static <T> T jsonToObject(String json, Class<T> clazz) {
		return gson.fromJson(json, clazz);
	}

	/**
	 * @param ignoreNull 为true时不输出空属性
	 */
	public static String objectToJson(Object obj, boolean ignoreNull) {
		return (ignoreNull ? gson : gsonWithNulls).toJson(obj);
	}
}
