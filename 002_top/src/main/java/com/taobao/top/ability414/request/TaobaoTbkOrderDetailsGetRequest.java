/*
 * Holds the query parameters for the taobao.tbk.order.details.get call and turns them into the
 * flat parameter map the SDK sends. Callers set any subset of the fields through the setters, then
 * call toMap. toMap copies each non-null field into a new map, under the same snake_case key that
 * its JSONField annotation uses, after passing the value through TopSdkUtil.convertBasicType.
 * toFileParamMap contributes no file parts, and getApiCode supplies the constant method name the
 * request is sent under.
 */
package com.taobao.top.ability414.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * TOP API: taobao.tbk.order.details.get
 */
public class TaobaoTbkOrderDetailsGetRequest extends BaseTopApiRequest {

	/** 
	 * 查询时间类型
	 */
	@JSONField(name = "query_type")
	private Long queryType;

	/**
	 * This uncommented parameter is held as a String, unlike the Long paging and filter fields
	 * around it, and toMap sends it under position_index only when it is set.
	 */
	@JSONField(name = "position_index")
	private String positionIndex;

	/** 
	 * 页大小
	 */
	@JSONField(name = "page_size")
	private Long pageSize;

	/** 
	 * 推广者角色类型
	 */
	@JSONField(name = "member_type")
	private Long memberType;

	/** 
	 * 淘客订单状态
	 */
	@JSONField(name = "tk_status")
	private Long tkStatus;

	/** 
	 * 订单查询结束时间
	 */
	@JSONField(name = "end_time")
	private String endTime;

	/** 
	 * 订单查询开始时间
	 */
	@JSONField(name = "start_time")
	private String startTime;

	/**
	 * This uncommented Long parameter is sent under jump_type only when it is non-null.
	 */
	@JSONField(name = "jump_type")
	private Long jumpType;

	/** 
	 * 第几页
	 */
	@JSONField(name = "page_no")
	private Long pageNo;

	/** 
	 * 查询场景
	 */
	@JSONField(name = "order_scene")
	private Long orderScene;


	public Long getQueryType() {
		return queryType;
	}

	public void setQueryType(Long queryType) {
		this.queryType = queryType;
	}


	public String getPositionIndex() {
		return positionIndex;
	}

	public void setPositionIndex(String positionIndex) {
		this.positionIndex = positionIndex;
	}


	public Long getPageSize() {
		return pageSize;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}


	public Long getMemberType() {
		return memberType;
	}

	public void setMemberType(Long memberType) {
		this.memberType = memberType;
	}


	public Long getTkStatus() {
		return tkStatus;
	}

	public void setTkStatus(Long tkStatus) {
		this.tkStatus = tkStatus;
	}


	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}


	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}


	public Long getJumpType() {
		return jumpType;
	}

	public void setJumpType(Long jumpType) {
		this.jumpType = jumpType;
	}


	public Long getPageNo() {
		return pageNo;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}


	public Long getOrderScene() {
		return orderScene;
	}

	public void setOrderScene(Long orderScene) {
		this.orderScene = orderScene;
	}


	@Override
	public Map<String, Object> toMap() {
		// A new map is built on each call, so setter changes made between two calls show up in the
		// next map and no map is shared.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// Each null check leaves an unset field out entirely: with only pageNo=2 and pageSize=20
		// set, the map holds exactly the two keys page_no and page_size.
		if (queryType != null) {
			// These key strings repeat the JSONField names by hand, so a rename must change both
			// places or the JSON form and the map form will disagree.
			paramMap.put("query_type", TopSdkUtil.convertBasicType(this.queryType));
		}
		if (positionIndex != null) {
			paramMap.put("position_index", TopSdkUtil.convertBasicType(this.positionIndex));
		}
		if (pageSize != null) {
			paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
		}
		if (memberType != null) {
			paramMap.put("member_type", TopSdkUtil.convertBasicType(this.memberType));
		}
		if (tkStatus != null) {
			paramMap.put("tk_status", TopSdkUtil.convertBasicType(this.tkStatus));
		}
		if (endTime != null) {
			// endTime and startTime are plain Strings and no format check happens here; whatever
			// text was set is handed to convertBasicType unchanged.
			paramMap.put("end_time", TopSdkUtil.convertBasicType(this.endTime));
		}
		if (startTime != null) {
			paramMap.put("start_time", TopSdkUtil.convertBasicType(this.startTime));
		}
		if (jumpType != null) {
			paramMap.put("jump_type", TopSdkUtil.convertBasicType(this.jumpType));
		}
		if (pageNo != null) {
			paramMap.put("page_no", TopSdkUtil.convertBasicType(this.pageNo));
		}
		if (orderScene != null) {
			paramMap.put("order_scene", TopSdkUtil.convertBasicType(this.orderScene));
		}
		return paramMap;
	}

	/**
	 * None of this request's parameters is a file, so a new empty map is returned on every call.
	 */
	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	/**
	 * The name is a constant that does not depend on any field value.
	 */
	@Override
	public String getApiCode() {
		return "taobao.tbk.order.details.get";
	}
}
