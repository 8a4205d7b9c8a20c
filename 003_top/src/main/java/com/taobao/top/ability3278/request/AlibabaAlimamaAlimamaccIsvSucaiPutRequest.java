/*
 * Collects the fields for a put call (a file URL, name, width, height and outer id) and converts
 * them into the parameter map a client sends. Only fields that were set reach the map, each under
 * the snake_case key also named in its JSONField annotation. No field is a TopFileItem, so the
 * file map is always empty.
 */
package com.taobao.top.ability3278.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class AlibabaAlimamaAlimamaccIsvSucaiPutRequest extends BaseTopApiRequest {
	
	@JSONField(name = "file_url")
	private String fileUrl;
	
	@JSONField(name = "name")
	private String name;
	
	@JSONField(name = "width")
	private Long width;
	
	@JSONField(name = "height")
	private Long height;
	
	@JSONField(name = "outer_id")
	private Long outerId;
	
	public String getFileUrl() {
		return this.fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public Long getWidth() {
		return this.width;
	}

	public void setWidth(Long width) {
		this.width = width;
	}
	
	public Long getHeight() {
		return this.height;
	}

	public void setHeight(Long height) {
		this.height = height;
	}
	
	public Long getOuterId() {
		return this.outerId;
	}

	public void setOuterId(Long outerId) {
		this.outerId = outerId;
	}

	/**
	 * Example: with fileUrl and width set and the rest null, the map holds exactly two entries,
	 * file_url and width, each value as returned by convertBasicType. An unset field is omitted,
	 * not sent empty.
	 */
	@Override
	public Map<String, Object> toMap() {

		Map<String, Object> paramMap = new HashMap<String, Object>();
		if(this.fileUrl != null) {
			paramMap.put("file_url", TopSdkUtil.convertBasicType(this.fileUrl));
		}
		if(this.name != null) {
			paramMap.put("name", TopSdkUtil.convertBasicType(this.name));
		}
		if(this.width != null) {
			paramMap.put("width", TopSdkUtil.convertBasicType(this.width));
		}
		if(this.height != null) {
			paramMap.put("height", TopSdkUtil.convertBasicType(this.height));
		}
		if(this.outerId != null) {
			paramMap.put("outer_id", TopSdkUtil.convertBasicType(this.outerId));
		}
		return paramMap;
	}
	
	/**
	 * Returns a new, empty map on every call, since nothing here is sent as a file part.
	 */
	@Override
	public Map<String, TopFileItem> toFileParamMap() {

		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		
		return fileParamMap;
	}
	
	/**
	 * Matches the code Ability3278 passes to execute for this request type.
	 */
	@Override
	public String getApiCode() {
		return "alibaba.alimama.alimamacc.isv.sucai.put";
	}
}
