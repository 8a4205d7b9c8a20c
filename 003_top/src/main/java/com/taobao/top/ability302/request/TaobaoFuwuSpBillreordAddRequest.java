/*
 * Wraps a single bill-record object for taobao.fuwu.sp.billreord.add. toMap places it under
 * "param_bill_record_d_t_o" through TopSdkUtil.convertStruct when it is set. toFileParamMap
 * returns an empty map because no files go with this call.
 */
package com.taobao.top.ability302.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability302.domain.TaobaoFuwuSpBillreordAddBillRecordDto;

import java.util.HashMap;
import java.util.Map;

public class TaobaoFuwuSpBillreordAddRequest extends BaseTopApiRequest {

	/**
	 * 入参对象
	 * 
	 */
	@JSONField(name = "param_bill_record_d_t_o")
	private TaobaoFuwuSpBillreordAddBillRecordDto paramBillRecordDTO;

	public TaobaoFuwuSpBillreordAddBillRecordDto getParamBillRecordDTO() {
		return paramBillRecordDTO;
	}

	public void setParamBillRecordDTO(TaobaoFuwuSpBillreordAddBillRecordDto paramBillRecordDTO) {
		this.paramBillRecordDTO = paramBillRecordDTO;
	}

	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();

		// A null record leaves the key out entirely; the key matches the field's JSONField name,
		// so both paths name the parameter alike.
		if (this.paramBillRecordDTO != null) {
			paramMap.put("param_bill_record_d_t_o",
					TopSdkUtil.convertStruct(this.paramBillRecordDTO));
		}

		return paramMap;
	}

	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();

		return fileParamMap;
	}

	public String getApiCode() {
		return "taobao.fuwu.sp.billreord.add";
	}

}
