/*
 * Carries an upload credential result, binding the get_sts_upload_token_response key to one nested
 * object. Because the field name starts with "get", its accessors are getGetStsUploadTokenResponse
 * and setGetStsUploadTokenResponse. Nothing here checks the value, so callers see null when the
 * key is missing.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoContentMediaUploadSecretGetStsUploadTokenResponse;

public class TaobaoContentMediaUploadSecretResponse extends BaseTopApiResponse{
	
	/** 
	* 视频上传凭证信息
	 */
	@JSONField(name ="get_sts_upload_token_response")
	private TaobaoContentMediaUploadSecretGetStsUploadTokenResponse getStsUploadTokenResponse;

	public TaobaoContentMediaUploadSecretGetStsUploadTokenResponse getGetStsUploadTokenResponse() {
		return this.getStsUploadTokenResponse;
	}

	public void setGetStsUploadTokenResponse(TaobaoContentMediaUploadSecretGetStsUploadTokenResponse getStsUploadTokenResponse) {
		this.getStsUploadTokenResponse = getStsUploadTokenResponse;
	}

	
}
