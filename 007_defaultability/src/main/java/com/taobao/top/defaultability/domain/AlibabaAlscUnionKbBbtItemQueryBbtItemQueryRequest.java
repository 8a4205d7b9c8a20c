/*
 * Holds the parameters of a deal query: paging, sort mode, session, category, city, phone filter
 * and third-party appkeys. fastjson serializes each field under the snake_case name in its
 * @JSONField. By fastjson's default settings, fields left null are left out of the output.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 团购 query 请求对象
 */
public class AlibabaAlscUnionKbBbtItemQueryBbtItemQueryRequest implements Serializable {

	// 页码
	@JSONField(name = "page_number")
	private Long pageNumber;


	// 排序方式
	@JSONField(name = "sort_type")
	private Long sortType;


	// 会话 ID
	@JSONField(name = "session_id")
	private String sessionId;


	// 类目筛选条件
	@JSONField(name = "category2_id")
	private String category2Id;


	// 每页包含的数量
	@JSONField(name = "page_size")
	private Long pageSize;


	// 城市代码
	@JSONField(name = "city_id")
	private String cityId;


	// 是否只包含含有手机号买单团购的结果
	@JSONField(name = "include_phone")
	private Boolean includePhone;


	// 第三方 appkey 集合
	@JSONField(name = "tripartite_appkeys")
	private String tripartiteAppkeys;



	/**
	 * The page index is sent as given. This class does not fix whether counting starts at zero or
	 * one.
	 */
	public Long getPageNumber() {
		return this.pageNumber;
	}


	public void setPageNumber(Long pageNumber) {
		this.pageNumber = pageNumber;
	}

	/**
	 * The sort mode is a numeric code, and no allowed values are defined in this class.
	 */
	public Long getSortType() {
		return this.sortType;
	}


	public void setSortType(Long sortType) {
		this.sortType = sortType;
	}

	public String getSessionId() {
		return this.sessionId;
	}


	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getCategory2Id() {
		return this.category2Id;
	}


	public void setCategory2Id(String category2Id) {
		this.category2Id = category2Id;
	}

	/**
	 * Page size has no bounds check, so zero or negative values are sent unchanged.
	 */
	public Long getPageSize() {
		return this.pageSize;
	}


	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public String getCityId() {
		return this.cityId;
	}


	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public Boolean getIncludePhone() {
		return this.includePhone;
	}


	public void setIncludePhone(Boolean includePhone) {
		this.includePhone = includePhone;
	}

	/**
	 * Held as one String rather than a List, so more than one appkey has to fit in this single
	 * text value.
	 */
	public String getTripartiteAppkeys() {
		return this.tripartiteAppkeys;
	}


	public void setTripartiteAppkeys(String tripartiteAppkeys) {
		this.tripartiteAppkeys = tripartiteAppkeys;
	}

}
