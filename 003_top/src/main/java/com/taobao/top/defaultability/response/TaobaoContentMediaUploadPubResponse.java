/*
 * Carries the result of publishing an OSS file as multimedia. Fastjson binds the
 * pub_oss_file_to_multi_media_response key to a single nested object. The getter and setter only
 * read and write that one field, which stays null if the key is missing from the response.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoContentMediaUploadPubPubOssFileToMultiMediaResponse;

public class TaobaoContentMediaUploadPubResponse extends BaseTopApiResponse{
	
	/** 
	* OSS文件发布为多媒体的结果
	 */
	@JSONField(name ="pub_oss_file_to_multi_media_response")
	private TaobaoContentMediaUploadPubPubOssFileToMultiMediaResponse pubOssFileToMultiMediaResponse;

	public TaobaoContentMediaUploadPubPubOssFileToMultiMediaResponse getPubOssFileToMultiMediaResponse() {
		return this.pubOssFileToMultiMediaResponse;
	}

	public void setPubOssFileToMultiMediaResponse(TaobaoContentMediaUploadPubPubOssFileToMultiMediaResponse pubOssFileToMultiMediaResponse) {
		this.pubOssFileToMultiMediaResponse = pubOssFileToMultiMediaResponse;
	}

	
}
