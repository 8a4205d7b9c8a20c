/*
 * Response holder for taobao.tbk.relation.refund. The JSON key result, not data as in the order
 * responses, is bound to a single result object.
 */
package com.taobao.top.ability414.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability414.domain.TaobaoTbkRelationRefundRpcResult;

/**
 * TOP API: taobao.tbk.relation.refund response.
 */
public class TaobaoTbkRelationRefundResponse extends BaseTopApiResponse {

	/** 
	 * 返回结果
	 */
	@JSONField(name = "result")
	private TaobaoTbkRelationRefundRpcResult result;


	public TaobaoTbkRelationRefundRpcResult getResult() {
		return result;
	}

	public void setResult(TaobaoTbkRelationRefundRpcResult result) {
		this.result = result;
	}


}
