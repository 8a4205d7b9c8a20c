/*
 * Holds a deal's detail content in several parallel forms: titled groups, separate image and text
 * lists, plain remark strings and one announcement. fastjson fills each from its own key. The
 * lists are independent of each other, and none is derived from another, so a reader picks
 * whichever forms it needs.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AlibabaAlscUnionKbItemDetailGetItemContent implements Serializable {

	// 详情图文
	@JSONField(name = "content_groups")
	private List<AlibabaAlscUnionKbItemDetailGetItemContentGroup> contentGroups;


	// 图片
	@JSONField(name = "image_contents")
	private List<AlibabaAlscUnionKbItemDetailGetImageContent> imageContents;


	// 文字
	@JSONField(name = "text_contents")
	private List<AlibabaAlscUnionKbItemDetailGetTextContent> textContents;


	// 备注
	@JSONField(name = "remarks")
	private List<String> remarks;


	// 重要提示
	@JSONField(name = "announcement")
	private String announcement;



	/**
	 * Each group pairs a title with its own detail items. This is the nested route to content,
	 * while imageContents and textContents are flat lists.
	 */
	public List<AlibabaAlscUnionKbItemDetailGetItemContentGroup> getContentGroups() {
		return this.contentGroups;
	}


	public void setContentGroups(List<AlibabaAlscUnionKbItemDetailGetItemContentGroup> contentGroups) {
		this.contentGroups = contentGroups;
	}

	public List<AlibabaAlscUnionKbItemDetailGetImageContent> getImageContents() {
		return this.imageContents;
	}


	public void setImageContents(List<AlibabaAlscUnionKbItemDetailGetImageContent> imageContents) {
		this.imageContents = imageContents;
	}

	public List<AlibabaAlscUnionKbItemDetailGetTextContent> getTextContents() {
		return this.textContents;
	}


	public void setTextContents(List<AlibabaAlscUnionKbItemDetailGetTextContent> textContents) {
		this.textContents = textContents;
	}

	/**
	 * Remarks are bare strings with no structure. The list is null when the remarks key is
	 * missing.
	 */
	public List<String> getRemarks() {
		return this.remarks;
	}


	public void setRemarks(List<String> remarks) {
		this.remarks = remarks;
	}

	/**
	 * A single announcement string, not a list, bound from the announcement key.
	 */
	public String getAnnouncement() {
		return this.announcement;
	}


	public void setAnnouncement(String announcement) {
		this.announcement = announcement;
	}

}
