/*
 * Builds the parameters for the category property modification query. Three optional fields are
 * set through setters, toMap copies only the non-null ones under their wire names, and
 * toFileParamMap returns an empty map because this call sends no files.
 */
package com.taobao.top.ability181.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoItemCatpropsModificationGetRequest extends BaseTopApiRequest{
	@JSONField(name = "category_id")
	private Long categoryId;
	@JSONField(name = "item_id")
	private String itemId;
	/**
	 * startTime is held as a String and sent as given; no date format is checked here.
	 */
	@JSONField(name = "start_time")
	private String startTime;
	public Long getCategoryId() {
		return this.categoryId;
	}
	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
	public String getItemId() {
		return this.itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	public String getStartTime() {
		return this.startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// A null field is left out of the map instead of being sent as an empty value; each value
		// set goes through TopSdkUtil.convertBasicType before it is stored.
		if (this.categoryId != null) {
				paramMap.put("category_id", TopSdkUtil.convertBasicType(this.categoryId));
		}
		if (this.itemId != null) {
				paramMap.put("item_id", TopSdkUtil.convertBasicType(this.itemId));
		}
		if (this.startTime != null) {
				paramMap.put("start_time", TopSdkUtil.convertBasicType(this.startTime));
		}
		return paramMap;
	}
	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}
	/**
	 * Must match the method name Ability181 passes to the client; both use
	 * taobao.item.catprops.modification.get.
	 */
	public String getApiCode(){
		return "taobao.item.catprops.modification.get";
	}
}
