package com.taobao.top.traffic.mapping;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Switches a member's value: each case maps a source value to a target, other values to the
 * default target.
 */
public class DefaultSwitcher {
	private final Map<Object, Object> cases = new LinkedHashMap<Object, Object>();
	private Object defaultTarget;

	public void setDefaultTarget(Object defaultTarget) {
		this.defaultTarget = defaultTarget;
	}

	public void addCase(Object source, Object target) {
		cases.put(source, target);
	}

	public String toString() {
		return "switch" + cases + " default=" + defaultTarget;
	}
}
