/*
 * Converts request values into the strings that request maps carry, and replies back into typed
 * objects, through one shared Gson instance. Dates are written in the same format the client uses
 * for its timestamp. parseResultJson never returns null, which lets callers read fields without a
 * null check on the result.
 */
package com.taobao.top;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Parameter conversion and reply parsing. JSON keys are the fields' @JSONField names; dates use the
 * format the annotations give.
 */
public class TopSdkUtil {

	public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).setFieldNamingStrategy(field -> {
		JSONField jsonField = field.getAnnotation(JSONField.class);
		return jsonField != null && !jsonField.name().isEmpty() ? jsonField.name() : field.getName();
	}).create();

	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}

	public static <T> T parseResultJson(String json, Class<T> cls) {
		// When Gson yields null, e.g. for empty input, a no-arg instance is returned instead,
		// which needs an accessible no-argument constructor.
		T result = GSON.fromJson(json, cls);
		if (result == null) {
			try {
				result = cls.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(cls.getName(), e);
			}
		}
		return result;
	}

	public static String convertBasicType(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Date) {
			// A new formatter per call, since SimpleDateFormat is not thread-safe.
			return new SimpleDateFormat(DATE_FORMAT).format((Date) value);
		}
		return String.valueOf(value);
	}

	public static String convertBasicList(List<?> list) {
		if (list == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (Object value : list) {
			if (sb.length() > 0) {
				sb.append(',');
			}
			// A null element becomes the text "null", e.g. [1, null] gives "1,null".
			sb.append(convertBasicType(value));
		}
		return sb.toString();
	}

	public static String convertStruct(Object struct) {
		return struct == null ? null : GSON.toJson(struct);
	}

	public static String convertStructList(List<?> list) {
		return list == null ? null : GSON.toJson(list);
	}
}
