/*
 * A titled section of detail content: a title plus its list of detail items. fastjson maps both
 * from the title and content_details keys.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 内容分组
 */
public class AlibabaAlscUnionKbItemDetailGetItemContentGroup implements Serializable {

	// 标题
	@JSONField(name = "title")
	private String title;


	// 内容
	@JSONField(name = "content_details")
	private List<AlibabaAlscUnionKbItemDetailGetContentDetail> contentDetails;



	public String getTitle() {
		return this.title;
	}


	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the stored list, which is null when content_details is absent.
	 */
	public List<AlibabaAlscUnionKbItemDetailGetContentDetail> getContentDetails() {
		return this.contentDetails;
	}


	public void setContentDetails(List<AlibabaAlscUnionKbItemDetailGetContentDetail> contentDetails) {
		this.contentDetails = contentDetails;
	}

}
