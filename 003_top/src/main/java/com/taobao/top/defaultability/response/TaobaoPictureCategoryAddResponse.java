/*
 * Carries one picture category, bound from the picture_category key of the response JSON to a
 * single nested object. The getter returns that object as is, or null when the key is absent.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoPictureCategoryAddPictureCategory;

public class TaobaoPictureCategoryAddResponse extends BaseTopApiResponse{
	
	/** 
	* 图片分类
	 */
	@JSONField(name ="picture_category")
	private TaobaoPictureCategoryAddPictureCategory pictureCategory;

	public TaobaoPictureCategoryAddPictureCategory getPictureCategory() {
		return this.pictureCategory;
	}

	public void setPictureCategory(TaobaoPictureCategoryAddPictureCategory pictureCategory) {
		this.pictureCategory = pictureCategory;
	}

	
}
