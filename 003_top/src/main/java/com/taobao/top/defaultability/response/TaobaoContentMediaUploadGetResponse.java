/*
 * Carries a media upload result. The JSONField annotation binds the
 * get_media_upload_result_response key to one nested object. Because the field name itself starts
 * with "get", its accessors carry a doubled prefix, getGetMediaUploadResultResponse and
 * setGetMediaUploadResultResponse.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoContentMediaUploadGetGetMediaUploadResultResponse;

public class TaobaoContentMediaUploadGetResponse extends BaseTopApiResponse{
	
	/** 
	* 媒体上传结果
	 */
	@JSONField(name ="get_media_upload_result_response")
	private TaobaoContentMediaUploadGetGetMediaUploadResultResponse getMediaUploadResultResponse;

	public TaobaoContentMediaUploadGetGetMediaUploadResultResponse getGetMediaUploadResultResponse() {
		return this.getMediaUploadResultResponse;
	}

	public void setGetMediaUploadResultResponse(TaobaoContentMediaUploadGetGetMediaUploadResultResponse getMediaUploadResultResponse) {
		this.getMediaUploadResultResponse = getMediaUploadResultResponse;
	}

	
}
