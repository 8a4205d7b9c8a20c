/*
 * Wraps one list of opening-time texts bound from time_texts. The getter returns that same list,
 * not a copy.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AlibabaAlscUnionKbBbtItemStoreDetailGetStoreBusinessTime implements Serializable {

	@JSONField(name = "time_texts")
	private List<String> timeTexts;



	public List<String> getTimeTexts() {
		return this.timeTexts;
	}


	public void setTimeTexts(List<String> timeTexts) {
		this.timeTexts = timeTexts;
	}

}
