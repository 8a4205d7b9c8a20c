package com.taobao.dc.sdk.core.service.render;

import java.util.HashMap;
import java.util.Map;

/**
 * The values a template sees; a value not found here is looked up in the parent context, if any.
 */
public class RenderContext {
	private final Map<String, Object> values;
	private final RenderContext parent;

	public RenderContext(Map<String, Object> values, RenderContext parent) {
		this.values = values;
		this.parent = parent;
	}

	public Map<String, Object> toMap() {
		Map<String, Object> all = parent == null ? new HashMap<String, Object>() : parent.toMap();
		all.putAll(values);
		return all;
	}
}
