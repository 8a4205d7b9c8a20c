/*
 * URL attribute value, checked by the UrlConfig it was built with. filterValue passes the filter
 * and value to that config's filterURL.
 */
package com.taobao.top.tbml.attribute;

import com.taobao.top.tbml.config.UrlConfig;
import com.taobao.top.tbml.filter.TBMLFilter;

/**
 * URL型属性值（src、href等），由所属的URL规则检查。
 */
public class UriValue extends AttributeValue {
	protected UrlConfig urlConfig;

	public UriValue(UrlConfig urlConfig) {
		this.urlConfig = urlConfig;
	}

	public UrlConfig getUrlConfig() {
		return urlConfig;
	}

	/**
	 * The base class's range overload also reaches this method, so both entry points go through
	 * the same URL rule.
	 */
	public String filterValue(TBMLFilter filter, String value) {
		return urlConfig.filterURL(filter, value);
	}
}
