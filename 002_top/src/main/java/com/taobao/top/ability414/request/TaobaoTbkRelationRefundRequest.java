/*
 * Carries one structured search option for taobao.tbk.relation.refund. toMap places that option
 * under search_option through TopSdkUtil.convertStruct, and the map is empty when the option is
 * null. No file parameters are produced.
 */
package com.taobao.top.ability414.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability414.domain.TaobaoTbkRelationRefundTopApiRefundRptOption;

import java.util.HashMap;
import java.util.Map;

/**
 * TOP API: taobao.tbk.relation.refund
 */
public class TaobaoTbkRelationRefundRequest extends BaseTopApiRequest {

	/** 
	 * 搜索参数
	 */
	@JSONField(name = "search_option")
	private TaobaoTbkRelationRefundTopApiRefundRptOption searchOption;


	public TaobaoTbkRelationRefundTopApiRefundRptOption getSearchOption() {
		return searchOption;
	}

	public void setSearchOption(TaobaoTbkRelationRefundTopApiRefundRptOption searchOption) {
		this.searchOption = searchOption;
	}


	@Override
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// A null searchOption leaves the map empty, so the request then carries no parameters of
		// its own.
		if (searchOption != null) {
			paramMap.put("search_option", TopSdkUtil.convertStruct(this.searchOption));
		}
		return paramMap;
	}

	/**
	 * Nothing is uploaded, so the file map is always new and empty.
	 */
	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.tbk.relation.refund";
	}
}
