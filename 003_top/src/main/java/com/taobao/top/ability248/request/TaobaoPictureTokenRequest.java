/*
 * Builds the parameters of the picture token call: the one nested generate_token_request object is
 * turned by TopSdkUtil.convertStruct into a single parameter value, and the file map is returned
 * empty.
 */
package com.taobao.top.ability248.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import com.taobao.top.ability248.domain.TaobaoPictureTokenGenerateTokenRequest;

import java.util.HashMap;
import java.util.Map;

public class TaobaoPictureTokenRequest extends BaseTopApiRequest{
	@JSONField(name = "generate_token_request")
	private TaobaoPictureTokenGenerateTokenRequest generateTokenRequest;
	public TaobaoPictureTokenGenerateTokenRequest getGenerateTokenRequest() {
		return this.generateTokenRequest;
	}
	public void setGenerateTokenRequest(TaobaoPictureTokenGenerateTokenRequest generateTokenRequest) {
		this.generateTokenRequest = generateTokenRequest;
	}
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// With a null nested request the map stays empty, so the call goes out with no business
		// parameters.
		if (this.generateTokenRequest != null) {
				paramMap.put("generate_token_request", TopSdkUtil.convertStruct(this.generateTokenRequest));
		}
		return paramMap;
	}
	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}
	/**
	 * Must match the method name Ability248 passes to the client; both use taobao.picture.token.
	 */
	public String getApiCode(){
		return "taobao.picture.token";
	}
}
