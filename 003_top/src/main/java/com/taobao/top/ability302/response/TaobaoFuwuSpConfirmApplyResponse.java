/*
 * Decoded reply of taobao.fuwu.sp.confirm.apply, binding the JSON key "apply_result" to a Long
 * wrapper, so a null value stays distinct from any numeric result.
 */
package com.taobao.top.ability302.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;

/**
 * TOP API: taobao.fuwu.sp.confirm.apply response.
 */
public class TaobaoFuwuSpConfirmApplyResponse extends BaseTopApiResponse {

	/** 
	 * 开通/关闭申请结果
	 */
	@JSONField(name = "apply_result")
	private Long applyResult;
	public Long getApplyResult() {
		return this.applyResult;
	}
	public void setApplyResult(Long applyResult) {
		this.applyResult = applyResult;
	}

}
