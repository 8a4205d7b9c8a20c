package com.taobao.top.tbml.css.value.function;

import com.taobao.top.tbml.css.filter.CssFilter;

/**
 * 函数型属性值中允许的一个函数。
 */
public abstract class Function {
	protected String name;

	public Function(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * 过滤括号内的参数文本
	 * 
	 * @return 过滤后的参数文本；非法时返回null
	 */
	public abstract String filterParameters(CssFilter filter, String args, boolean parameterCaseSensitive);

	/** 导出时function元素上除name外的属性 */
	protected String getOtherAttributes() {
		return "";
	}

	protected abstract Iterable<Parameter> parameters();

	public String toXML() {
		StringBuilder sb = new StringBuilder(128);
		sb.append("\t\t\t\t\t<function name=\"").append(name).append('"').append(getOtherAttributes());
		StringBuilder params = new StringBuilder();
		for (Parameter parameter : parameters()) {
			params.append("\t\t\t\t\t\t").append(parameter.toXML()).append('\n');
		}
		if (params.length() == 0) {
			return sb.append("/>\n").toString();
		}
		return sb.append(">\n").append(params).append("\t\t\t\t\t</function>\n").toString();
	}
}
