/*
 * Wraps the upload policy sent as generate_token_request; fastjson maps the nested upload_policy
 * object onto the single field.
 */
package com.taobao.top.ability248.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TaobaoPictureTokenGenerateTokenRequest implements Serializable{
	@JSONField(name = "upload_policy")
	private TaobaoPictureTokenUploadPolicy uploadPolicy;
	public TaobaoPictureTokenUploadPolicy getUploadPolicy() {
		return this.uploadPolicy;
	}
	public void setUploadPolicy(TaobaoPictureTokenUploadPolicy uploadPolicy) {
		this.uploadPolicy = uploadPolicy;
	}
}
