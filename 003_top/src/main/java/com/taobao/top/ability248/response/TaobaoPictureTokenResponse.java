/*
 * Holds the parsed reply of a picture-token call: fastjson fills the result field from the JSON
 * key "result", and the inherited base response carries the rest.
 */
package com.taobao.top.ability248.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.ability248.domain.TaobaoPictureTokenUsResultDto;

public class TaobaoPictureTokenResponse extends BaseTopApiResponse {

	
	@JSONField(name = "result")
	private TaobaoPictureTokenUsResultDto result;

	public TaobaoPictureTokenUsResultDto getResult() {
		return result;
	}

	public void setResult(TaobaoPictureTokenUsResultDto result) {
		this.result = result;
	}

}
