/*
 * Decoded reply of taobao.fuwu.sp.billreord.add, binding the JSON key "add_result" to a Boolean
 * wrapper, so a null value stays distinct from true and false.
 */
package com.taobao.top.ability302.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;

/**
 * TOP API: taobao.fuwu.sp.billreord.add response.
 */
public class TaobaoFuwuSpBillreordAddResponse extends BaseTopApiResponse {

	/** 
	 * 是否已保存成功
	 */
	@JSONField(name = "add_result")
	private Boolean addResult;
	public Boolean getAddResult() {
		return this.addResult;
	}
	public void setAddResult(Boolean addResult) {
		this.addResult = addResult;
	}

}
