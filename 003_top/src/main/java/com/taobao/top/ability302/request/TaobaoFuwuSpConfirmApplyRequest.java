/*
 * Wraps one income-confirmation object for taobao.fuwu.sp.confirm.apply. toMap places it under
 * "param_income_confirm_d_t_o" through TopSdkUtil.convertStruct when it is set, and toFileParamMap
 * returns an empty map. Ability302 sends the result together with a user session.
 */
package com.taobao.top.ability302.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability302.domain.TaobaoFuwuSpConfirmApplyIncomeConfirmDto;

import java.util.HashMap;
import java.util.Map;

public class TaobaoFuwuSpConfirmApplyRequest extends BaseTopApiRequest {

	/**
	 * 出入参
	 * 
	 */
	@JSONField(name = "param_income_confirm_d_t_o")
	private TaobaoFuwuSpConfirmApplyIncomeConfirmDto paramIncomeConfirmDTO;

	public TaobaoFuwuSpConfirmApplyIncomeConfirmDto getParamIncomeConfirmDTO() {
		return paramIncomeConfirmDTO;
	}

	public void setParamIncomeConfirmDTO(TaobaoFuwuSpConfirmApplyIncomeConfirmDto paramIncomeConfirmDTO) {
		this.paramIncomeConfirmDTO = paramIncomeConfirmDTO;
	}

	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();

		// Only the nested object becomes an entry; its fields, such as fee and order_id, travel
		// inside the converted struct rather than as separate top-level parameters, and a null
		// object leaves the map empty.
		if (this.paramIncomeConfirmDTO != null) {
			paramMap.put("param_income_confirm_d_t_o",
					TopSdkUtil.convertStruct(this.paramIncomeConfirmDTO));
		}

		return paramMap;
	}

	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();

		return fileParamMap;
	}

	public String getApiCode() {
		return "taobao.fuwu.sp.confirm.apply";
	}

}
