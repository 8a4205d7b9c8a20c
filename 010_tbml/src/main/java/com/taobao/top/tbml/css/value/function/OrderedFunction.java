package com.taobao.top.tbml.css.value.function;

import com.taobao.top.tbml.css.filter.CssFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数按位置给出的函数：逗号分隔，至少requiredParamCount个，至多与配置的参数一样多。
 */
public class OrderedFunction extends Function {
	protected int requiredParamCount;

	protected ArrayList<Parameter> parameters = new ArrayList<Parameter>();

	public OrderedFunction(String name, int requiredParamCount) {
		super(name);
		this.requiredParamCount = requiredParamCount;
	}

	public ArrayList<Parameter> getParameters() {
		return parameters;
	}

	protected Iterable<Parameter> parameters() {
		return parameters;
	}

	protected String getOtherAttributes() {
		return requiredParamCount > 0 ? " required-param-count=\"" + requiredParamCount + "\"" : "";
	}

	public String filterParameters(CssFilter filter, String args, boolean parameterCaseSensitive) {
		List<String> values = CssFilter.splitGroups(args, ',');
		if (values.size() < requiredParamCount || values.size() > parameters.size()) {
			return null;
		}
		StringBuilder sb = new StringBuilder(args.length());
		for (int i = 0; i < values.size(); i++) {
			String value = parameters.get(i).filterValue(filter, values.get(i).trim());
			if (value == null) {
				return null;
			}
			if (i > 0) {
				sb.append(", ");
			}
			sb.append(value);
		}
		return sb.toString();
	}
}
