/*
 * Carries a list of picture records bound from the pictures key. The getter returns the stored
 * list, which stays null when the key is absent.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoPictureGetPicture;

import java.util.List;

public class TaobaoPictureGetResponse extends BaseTopApiResponse{
	
	/** 
	* 图片信息列表
	 */
	@JSONField(name ="pictures")
	private List<TaobaoPictureGetPicture> pictures;

	public List<TaobaoPictureGetPicture> getPictures() {
		return this.pictures;
	}

	public void setPictures(List<TaobaoPictureGetPicture> pictures) {
		this.pictures = pictures;
	}

	
}
