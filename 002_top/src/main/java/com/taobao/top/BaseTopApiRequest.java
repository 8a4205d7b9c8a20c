package com.taobao.top;

import java.util.Map;

/**
 * A typed request of one API method: its text parameters, its file parameters and the method name.
 */
public abstract class BaseTopApiRequest {

	public abstract Map<String, Object> toMap();

	public abstract Map<String, TopFileItem> toFileParamMap();

	public abstract String getApiCode();
}
