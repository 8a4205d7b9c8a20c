/*
 * Base for one-field values with no configured state: copyFrom does nothing, sameValues compares
 * only the class, and setValidValues always throws.
 */
package com.taobao.top.tbml.css.value;

/**
 * 基本值（长度、数字、颜色等）：占一个字段，没有可配置的有效值。
 */
public abstract class BasicCssValue implements CssValue {

	public int getMinFieldCount() {
		return 1;
	}

	public int getMaxFieldCount() {
		return 1;
	}

	public void copyFrom(CssValue src) {
	}

	public boolean sameValues(CssValue other) {
		return other != null && other.getClass() == getClass();
	}

	public void setValidValues(String values) throws Exception {
		throw new Exception(getClass().getName() + " has no configurable values");
	}
}
