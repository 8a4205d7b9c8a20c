/*
 * Typed result of the upload call. BaseTopApiResponse supplies the body, and the result field is
 * filled from the JSON key result when the reply is parsed.
 */
package com.taobao.top.ability3278.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability3278.domain.AlibabaAlimamaccSucaiUploadResult;

public class AlibabaAlimamaccSucaiUploadResponse extends BaseTopApiResponse {
	
	@JSONField(name = "result")
	private AlibabaAlimamaccSucaiUploadResult result;
	
	public AlibabaAlimamaccSucaiUploadResult getResult() {
		return this.result;
	}	
	
	public void setResult(AlibabaAlimamaccSucaiUploadResult result) {
		this.result = result;
	}	
}
