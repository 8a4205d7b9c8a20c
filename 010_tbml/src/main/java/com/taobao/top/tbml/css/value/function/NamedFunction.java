package com.taobao.top.tbml.css.value.function;

import com.taobao.top.tbml.css.filter.CssFilter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 参数按名称给出的函数：name=value，逗号分隔，次序任意，未配置的参数名使整个值非法。
 */
public class NamedFunction extends Function {
	/** 参数名（不区分大小写时为大写）-> 参数 */
	protected LinkedHashMap<String, Parameter> parameters = new LinkedHashMap<String, Parameter>();

	public NamedFunction(String name) {
		super(name);
	}

	public Map<String, Parameter> getParameters() {
		return parameters;
	}

	protected Iterable<Parameter> parameters() {
		return parameters.values();
	}

	public String filterParameters(CssFilter filter, String args, boolean parameterCaseSensitive) {
		StringBuilder sb = new StringBuilder(args.length());
		for (String arg : CssFilter.splitGroups(args, ',')) {
			int eq = arg.indexOf('=');
			if (eq <= 0) {
				return null;
			}
			String paramName = arg.substring(0, eq).trim();
			Parameter parameter = parameters.get(parameterCaseSensitive ? paramName : paramName.toUpperCase());
			String value = parameter == null ? null : parameter.filterValue(filter, arg.substring(eq + 1).trim());
			if (value == null) {
				return null;
			}
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(paramName).append('=').append(value);
		}
		return sb.toString();
	}
}
