/*
 * Holds the optional filters for the on-sale item listing and builds them into a parameter map.
 * Filters are set through plain setters; toMap then adds only the non-null ones, each converted by
 * TopSdkUtil and keyed by its platform name. toFileParamMap always returns a new, empty map.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request of taobao.items.onsale.get.
 */
public class TaobaoItemsOnsaleGetRequest extends BaseTopApiRequest {

	@JSONField(name = "fields")
	private List<String> fields;

	@JSONField(name = "start_modified", format="yyyy-MM-dd HH:mm:ss")
	private Date startModified;

	@JSONField(name = "end_modified", format="yyyy-MM-dd HH:mm:ss")
	private Date endModified;

	/**
	 * Boxed Long rather than long, so a page value that was never set stays null and toMap leaves
	 * its key out.
	 */
	@JSONField(name = "page_no")
	private Long pageNo;

	@JSONField(name = "page_size")
	private Long pageSize;

	@JSONField(name = "order_by")
	private String orderBy;

	public List<String> getFields() {
		return this.fields;
	}

	public void setFields(List<String> fields) {
		this.fields = fields;
	}

	public Date getStartModified() {
		return this.startModified;
	}

	public void setStartModified(Date startModified) {
		this.startModified = startModified;
	}

	public Date getEndModified() {
		return this.endModified;
	}

	public void setEndModified(Date endModified) {
		this.endModified = endModified;
	}

	public Long getPageNo() {
		return this.pageNo;
	}

	public void setPageNo(Long pageNo) {
		this.pageNo = pageNo;
	}

	public Long getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(Long pageSize) {
		this.pageSize = pageSize;
	}

	public String getOrderBy() {
		return this.orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();
		if (this.fields != null) {
			// fields is the one list parameter, so it uses convertBasicList; the single values use
			// convertBasicType.
			paramMap.put("fields", TopSdkUtil.convertBasicList(this.fields));
		}
		if (this.startModified != null) {
			paramMap.put("start_modified", TopSdkUtil.convertBasicType(this.startModified));
		}
		if (this.endModified != null) {
			paramMap.put("end_modified", TopSdkUtil.convertBasicType(this.endModified));
		}
		if (this.pageNo != null) {
			paramMap.put("page_no", TopSdkUtil.convertBasicType(this.pageNo));
		}
		if (this.pageSize != null) {
			paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
		}
		if (this.orderBy != null) {
			paramMap.put("order_by", TopSdkUtil.convertBasicType(this.orderBy));
		}
		return paramMap;
	}

	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	public String getApiCode() {
		return "taobao.items.onsale.get";
	}
}
