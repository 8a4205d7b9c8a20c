/*
 * Copies request parameters into a sorted single-valued map and builds query strings from maps.
 */
package com.taobao.top.common.server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

/**
 * URL工具
 */
public class UrlKit {

	/**
	 * 请求参数转为可修改的Map（每个参数取第一个值）
	 */
	public static Map<String, String> convertRequestMap(HttpServletRequest request) {
		// The TreeMap keeps keys sorted, so passing the result to createUrl emits parameters in
		// name order; only the first value of each parameter is kept.
		Map<String, String> map = new TreeMap<String, String>();
		for (Map.Entry<String, String[]> e : request.getParameterMap().entrySet())
			map.put(e.getKey(), e.getValue()[0]);
		return map;
	}

	/**
	 * 把参数以给定编码拼到path后
	 */
	public static String createUrl(String path, Map<String, String> params, String encoding)
			throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder(path);
		// Example: path "/a?x=1" with {b=2} gives "/a?x=1&b=2", while an empty path gives "?b=2".
		char sep = path.indexOf('?') >= 0 ? '&' : '?';
		for (Map.Entry<String, String> e : params.entrySet()) {
			sb.append(sep).append(URLEncoder.encode(e.getKey(), encoding)).append('=')
					.append(URLEncoder.encode(e.getValue(), encoding));
			sep = '&';
		}
		return sb.toString();
	}
}
