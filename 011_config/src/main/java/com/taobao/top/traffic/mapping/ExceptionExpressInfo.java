package com.taobao.top.traffic.mapping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parsed form of an exception expression "member.path == value" (or "!="): the response is an
 * error when the member at the dotted path compares so with the value.
 */
public class ExceptionExpressInfo {
	private static final Pattern EXPRESS = Pattern.compile("\\s*([\\w.]+)\\s*(==|!=)\\s*(.*?)\\s*");
	private final String path;
	private final String operator;
	private final String value;

	private ExceptionExpressInfo(String path, String operator, String value) {
		this.path = path;
		this.operator = operator;
		this.value = value;
	}

	public static ExceptionExpressInfo create(String express) throws MappingException {
		Matcher m = EXPRESS.matcher(express);
		if (!m.matches())
			throw new MappingException("bad exception express: " + express);
		return new ExceptionExpressInfo(m.group(1), m.group(2), m.group(3));
	}

	public String toString() {
		return path + " " + operator + " " + value;
	}
}
