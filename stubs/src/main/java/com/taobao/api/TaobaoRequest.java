/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * An API request, i.e. its method name, its text parameters
 * (dates as {@code yyyy-MM-dd HH:mm:ss}, unset ones left out), extra HTTP headers and the reply type.
 */
public abstract class TaobaoRequest<T extends TaobaoResponse> {

	private final String apiMethodName;

	private final Class<T> responseClass;

	private final Map<String, String> textParams = new TreeMap<String, String>();

	private final Map<String, String> headerMap = new HashMap<String, String>();

	protected TaobaoRequest(String apiMethodName, Class<T> responseClass) {
		this.apiMethodName = apiMethodName;
		this.responseClass = responseClass;
	}

	protected void put(String name, Object value) {
		if (value == null) {
			textParams.remove(name);
		} else if (value instanceof Date) {
			textParams.put(name, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value));
		} else {
			textParams.put(name, value.toString());
		}
	}

	public String getApiMethodName() {
		return apiMethodName;
	}

	public Class<T> getResponseClass() {
		return responseClass;
	}

	public Map<String, String> getTextParams() {
		return textParams;
	}

	public Map<String, String> getHeaderMap() {
		return headerMap;
	}
}
