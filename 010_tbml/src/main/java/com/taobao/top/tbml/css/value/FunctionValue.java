/*
 * Filters values made of space-separated function calls such as alpha(opacity=50). Each field must
 * have the form name(args), the name must be in the functions map under its case-folded key, and
 * Function.filterParameters must accept the arguments. Calls are rebuilt from the name as written
 * and the filtered arguments. The function table is shared by reference through copyFrom and
 * exported sorted by key.
 */
package com.taobao.top.tbml.css.value;

import com.taobao.top.tbml.css.filter.CssFilter;
import com.taobao.top.tbml.css.value.function.Function;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

/**
 * 由配置中functionProperties定义的函数型属性值，如filter: alpha(opacity=50)。
 * 值是一个或多个空白分隔的函数调用，每个函数须在允许的函数表中。
 */
public abstract class FunctionValue implements CssValue {

	protected boolean functionCaseSensitive = false;

	protected boolean parameterCaseSensitive = false;

	/** 别名列表；为null时本值不代表配置中的属性（如别名属性的值），不导出 */
	protected String propertyAlias;

	/** 函数名（不区分大小写时为大写）-> 函数 */
	protected HashMap<String, Function> functions = new HashMap<String, Function>();

	/** "named"或"ordered" */
	public abstract String getType();

	public HashMap<String, Function> getFunctions() {
		return functions;
	}

	public boolean getFunctionCaseSensitive() {
		return functionCaseSensitive;
	}

	public void setFunctionCaseSensitive(boolean functionCaseSensitive) {
		this.functionCaseSensitive = functionCaseSensitive;
	}

	public boolean getParameterCaseSensitive() {
		return parameterCaseSensitive;
	}

	public void setParameterCaseSensitive(boolean parameterCaseSensitive) {
		this.parameterCaseSensitive = parameterCaseSensitive;
	}

	public String getPropertyAlias() {
		return propertyAlias;
	}

	public void setPropertyAlias(String propertyAlias) {
		this.propertyAlias = propertyAlias;
	}

	public int getMinFieldCount() {
		return 1;
	}

	public int getMaxFieldCount() {
		// The only upper bound is the shared field limit of 64.
		return MultiFieldsCssValue.MAX_FIELD_COUNT;
	}

	/**
	 * 函数表与src共用，之后加入src的函数对本值同样有效；withAlias为false时别名保持为null。
	 */
	public void copyFrom(FunctionValue src, boolean withAlias) {
		functionCaseSensitive = src.functionCaseSensitive;
		parameterCaseSensitive = src.parameterCaseSensitive;
		// Shares the map itself, so a function added to either value later applies to both.
		functions = src.functions;
		if (withAlias) {
			propertyAlias = src.propertyAlias;
		}
	}

	public void copyFrom(CssValue src) {
		copyFrom((FunctionValue) src, true);
	}

	public boolean sameValues(CssValue other) {
		return other != null && other.getClass() == getClass()
				&& ((FunctionValue) other).functions.keySet().equals(functions.keySet());
	}

	public void setValidValues(String values) throws Exception {
		throw new Exception("function values are configured by functionProperties");
	}

	public String filterValue(CssFilter filter, String value) {
		if (value == null) {
			return null;
		}
		List<String> fields = CssFilter.splitFields(value);
		StringBuilder sb = new StringBuilder(value.length());
		for (String field : fields) {
			int open = field.indexOf('(');
			// Rejects fields with no name before "(" or no ")" at the end. For example, "(x)" and
			// "alpha(a)x" both fail, as does "alpha (a)", which splits into two fields.
			if (open <= 0 || field.charAt(field.length() - 1) != ')') {
				return null;
			}
			String name = field.substring(0, open).trim();
			// When matching is case-insensitive, keys must be stored in upper case, so "Alpha" is
			// looked up as "ALPHA".
			Function function = functions.get(functionCaseSensitive ? name : name.toUpperCase());
			if (function == null) {
				return null;
			}
			String args = function.filterParameters(filter, field.substring(open + 1, field.length() - 1), parameterCaseSensitive);
			if (args == null) {
				return null;
			}
			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(name).append('(').append(args).append(')');
		}
		// A blank value has no fields and returns null.
		return sb.length() == 0 ? null : sb.toString();
	}

	/** 导出允许的函数 */
	public String toXML() {
		StringBuilder sb = new StringBuilder(256);
		sb.append("\t\t\t\t<allowedFunctions>\n");
		// The TreeMap orders the export by key, so the output does not depend on hash order.
		for (Function function : new TreeMap<String, Function>(functions).values()) {
			sb.append(function.toXML());
		}
		sb.append("\t\t\t\t</allowedFunctions>\n");
		return sb.toString();
	}
}
