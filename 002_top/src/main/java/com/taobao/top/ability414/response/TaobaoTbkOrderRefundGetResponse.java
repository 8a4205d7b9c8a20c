/*
 * Response holder for taobao.tbk.order.refund.get. Alongside the data page of refund orders, it
 * binds four status fields from the reply: a result code and message, and a business error code
 * and description. Each is mapped by its JSONField name.
 */
package com.taobao.top.ability414.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability414.domain.TaobaoTbkOrderRefundGetOrderPage;

/**
 * TOP API: taobao.tbk.order.refund.get response.
 */
public class TaobaoTbkOrderRefundGetResponse extends BaseTopApiResponse {

	/** 
	 * 退款订单信息数据
	 */
	@JSONField(name = "data")
	private TaobaoTbkOrderRefundGetOrderPage data;

	/** 
	 * 错误码
	 */
	@JSONField(name = "result_code")
	private Long resultCode;

	/** 
	 * 业务错误描述
	 */
	@JSONField(name = "biz_error_desc")
	private String bizErrorDesc;

	/** 
	 * 业务错误码
	 */
	@JSONField(name = "biz_error_code")
	private Long bizErrorCode;

	/** 
	 * 错误信息
	 */
	@JSONField(name = "result_msg")
	private String resultMsg;


	public TaobaoTbkOrderRefundGetOrderPage getData() {
		return data;
	}

	public void setData(TaobaoTbkOrderRefundGetOrderPage data) {
		this.data = data;
	}


	/**
	 * resultCode and resultMsg are stored apart from bizErrorCode and bizErrorDesc. This class
	 * neither checks nor combines them, so callers must read each pair themselves.
	 */
	public Long getResultCode() {
		return resultCode;
	}

	public void setResultCode(Long resultCode) {
		this.resultCode = resultCode;
	}


	public String getBizErrorDesc() {
		return bizErrorDesc;
	}

	public void setBizErrorDesc(String bizErrorDesc) {
		this.bizErrorDesc = bizErrorDesc;
	}


	public Long getBizErrorCode() {
		return bizErrorCode;
	}

	public void setBizErrorCode(Long bizErrorCode) {
		this.bizErrorCode = bizErrorCode;
	}


	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}


}
