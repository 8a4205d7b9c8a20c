/*
 * Carries the search and paging parameters for the alibaba.alsc.union.kb.item.query call. The
 * fields are set one by one through setters and flattened by toMap into a key-value map. Paging,
 * sorting, and the category, city and location filters are all optional, and any field left null
 * is simply absent from the map. Values are read only when toMap runs, so all setters should be
 * called before it. No files are sent, and getApiCode returns one fixed method name.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Numeric parameters are Long and text parameters are String. The coordinates are kept as strings
 * and passed through as given, with no parsing or range check in this class.
 */
public class AlibabaAlscUnionKbItemQueryRequest extends BaseTopApiRequest {

	/**
	 * 页号
	 */
	@JSONField(name="page_number")
	private Long pageNumber;

	/**
	 * 页大小
	 */
	@JSONField(name="page_size")
	private Long pageSize;

	/**
	 * session标识
	 */
	@JSONField(name="session_id")
	private String sessionId;

	/**
	 * 业务类型
	 */
	@JSONField(name="biz_type")
	private String bizType;

	/**
	 * 排序类型
	 */
	@JSONField(name="sort_type")
	private String sortType;

	/**
	 * 渠道ID
	 */
	@JSONField(name="pid")
	private String pid;

	/**
	 * 全网二级类目过滤
	 */
	@JSONField(name="tb_category_2_ids")
	private String tbCategory2Ids;

	/**
	 * 全网三级类目过滤
	 */
	@JSONField(name="tb_category_3_ids")
	private String tbCategory3Ids;

	/**
	 * 城市ID
	 */
	@JSONField(name="city_id")
	private String cityId;

	/**
	 * 经度
	 */
	@JSONField(name="longitude")
	private String longitude;

	/**
	 * 纬度
	 */
	@JSONField(name="latitude")
	private String latitude;

	/**
	 * 范围
	 */
	@JSONField(name="range")
	private Long range;
	public Long getPageNumber() {
		return this.pageNumber;
	}

	public void setPageNumber(Long pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Long getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public String getSessionId() {
		return this.sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getBizType() {
		return this.bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public String getSortType() {
		return this.sortType;
	}

	public void setSortType(String sortType) {
		this.sortType = sortType;
	}

	public String getPid() {
		return this.pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getTbCategory2Ids() {
		return this.tbCategory2Ids;
	}

	public void setTbCategory2Ids(String tbCategory2Ids) {
		this.tbCategory2Ids = tbCategory2Ids;
	}

	public String getTbCategory3Ids() {
		return this.tbCategory3Ids;
	}

	public void setTbCategory3Ids(String tbCategory3Ids) {
		this.tbCategory3Ids = tbCategory3Ids;
	}

	public String getCityId() {
		return this.cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getLongitude() {
		return this.longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public Long getRange() {
		return this.range;
	}

	public void setRange(Long range) {
		this.range = range;
	}


	@Override
	public Map<String, Object> toMap() {
		
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Paging values are not checked here, so a zero or negative number passes through
		// unchanged.
		if(pageNumber != null) {
			paramMap.put("page_number", TopSdkUtil.convertBasicType(this.pageNumber));
		}
		if(pageSize != null) {
			paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
		}
		if(sessionId != null) {
			paramMap.put("session_id", TopSdkUtil.convertBasicType(this.sessionId));
		}
		if(bizType != null) {
			paramMap.put("biz_type", TopSdkUtil.convertBasicType(this.bizType));
		}
		if(sortType != null) {
			paramMap.put("sort_type", TopSdkUtil.convertBasicType(this.sortType));
		}
		if(pid != null) {
			paramMap.put("pid", TopSdkUtil.convertBasicType(this.pid));
		}
		// Each category filter is a single string, and any list written inside it is passed on as
		// is, without being split here.
		if(tbCategory2Ids != null) {
			paramMap.put("tb_category_2_ids", TopSdkUtil.convertBasicType(this.tbCategory2Ids));
		}
		if(tbCategory3Ids != null) {
			paramMap.put("tb_category_3_ids", TopSdkUtil.convertBasicType(this.tbCategory3Ids));
		}
		if(cityId != null) {
			paramMap.put("city_id", TopSdkUtil.convertBasicType(this.cityId));
		}
		// Longitude and latitude are checked separately, so one can be sent without the other.
		if(longitude != null) {
			paramMap.put("longitude", TopSdkUtil.convertBasicType(this.longitude));
		}
		if(latitude != null) {
			paramMap.put("latitude", TopSdkUtil.convertBasicType(this.latitude));
		}
		// range is added regardless of the coordinates, so it can be sent even when no location is
		// set.
		if(range != null) {
			paramMap.put("range", TopSdkUtil.convertBasicType(this.range));
		}
		return paramMap;
	}

	/**
	 * Always empty because this request has no file parameters.
	 */
	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	/**
	 * A fixed method name that is independent of every field.
	 */
	@Override
	public String getApiCode() {
		
		return "alibaba.alsc.union.kb.item.query";
	}
}
