/*
 * Carries a list of picture categories. Fastjson binds the picture_categories key to the list
 * field, and the getter returns that same list, so edits to it change this response.
 */
package com.taobao.top.defaultability.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiResponse;
import com.taobao.top.defaultability.domain.TaobaoPictureCategoryGetPictureCategory;

import java.util.List;

public class TaobaoPictureCategoryGetResponse extends BaseTopApiResponse{
	
	/** 
	* 图片分类列表
	 */
	@JSONField(name ="picture_categories")
	private List<TaobaoPictureCategoryGetPictureCategory> pictureCategories;

	public List<TaobaoPictureCategoryGetPictureCategory> getPictureCategories() {
		return this.pictureCategories;
	}

	public void setPictureCategories(List<TaobaoPictureCategoryGetPictureCategory> pictureCategories) {
		this.pictureCategories = pictureCategories;
	}

	
}
