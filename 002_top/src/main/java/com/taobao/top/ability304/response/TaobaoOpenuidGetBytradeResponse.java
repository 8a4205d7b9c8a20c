/*
 * Holds the single "open_uid" string from an API reply. It is bound through the fastjson field
 * name and exposed by a getter and setter.
 */
package com.taobao.top.ability304.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;

public class TaobaoOpenuidGetBytradeResponse extends BaseTopApiResponse {

	
	@JSONField(name = "open_uid")
	private String openUid;
	
	public String getOpenUid() {
		return this.openUid;
	}
	public void setOpenUid(String openUid) {
		this.openUid = openUid;
	}
	
}
