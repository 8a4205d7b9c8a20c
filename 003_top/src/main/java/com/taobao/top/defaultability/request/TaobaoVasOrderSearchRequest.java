/*
 * Holds the optional filters and paging values of a taobao.vas.order.search call and turns them
 * into request parameters. Callers set fields through the setters, then toMap copies each non-null
 * field under its snake_case key, the same name its JSONField annotation gives, after passing it
 * through TopSdkUtil.convertBasicType. getApiCode supplies the call name, and the file parameter
 * map is always empty.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TaobaoVasOrderSearchRequest extends BaseTopApiRequest
{
	/** 
	* 会员账号
	 */
	@JSONField(name ="nick")
	private String nick;
	/** 
	* 产品编码
	 */
	@JSONField(name ="article_code")
	private String articleCode;
	/** 
	* 项目编码
	 */
	@JSONField(name ="item_code")
	private String itemCode;
	/** 
	* 订单开始时间，按订单创建时间搜索
	 */
	@JSONField(name ="start_created", format="yyyy-MM-dd HH:mm:ss")
	private Date startCreated;
	/** 
	* 订单结束时间，按订单创建时间搜索
	 */
	@JSONField(name ="end_created", format="yyyy-MM-dd HH:mm:ss")
	private Date endCreated;
	/** 
	* 业务订单号
	 */
	@JSONField(name ="biz_order_id")
	private Long bizOrderId;
	/** 
	* 平台订单号
	 */
	@JSONField(name ="order_id")
	private Long orderId;
	/** 
	* 业务类型
	 */
	@JSONField(name ="biz_type")
	private Long bizType;
	/** 
	* 每页显示的条数
	 */
	@JSONField(name ="page_size")
	private Long pageSize;
	/** 
	* 页码
	 */
	@JSONField(name ="page_no")
	private Long pageNo;

	public String getNick(){
		return this.nick;
	}

	public void setNick(String nick){
		this.nick = nick;
	}
	public String getArticleCode(){
		return this.articleCode;
	}

	public void setArticleCode(String articleCode){
		this.articleCode = articleCode;
	}
	public String getItemCode(){
		return this.itemCode;
	}

	public void setItemCode(String itemCode){
		this.itemCode = itemCode;
	}
	public Date getStartCreated(){
		return this.startCreated;
	}

	public void setStartCreated(Date startCreated){
		this.startCreated = startCreated;
	}
	public Date getEndCreated(){
		return this.endCreated;
	}

	public void setEndCreated(Date endCreated){
		this.endCreated = endCreated;
	}
	public Long getBizOrderId(){
		return this.bizOrderId;
	}

	public void setBizOrderId(Long bizOrderId){
		this.bizOrderId = bizOrderId;
	}
	public Long getOrderId(){
		return this.orderId;
	}

	public void setOrderId(Long orderId){
		this.orderId = orderId;
	}
	public Long getBizType(){
		return this.bizType;
	}

	public void setBizType(Long bizType){
		this.bizType = bizType;
	}
	public Long getPageSize(){
		return this.pageSize;
	}

	public void setPageSize(Long pageSize){
		this.pageSize = pageSize;
	}
	public Long getPageNo(){
		return this.pageNo;
	}

	public void setPageNo(Long pageNo){
		this.pageNo = pageNo;
	}
	
	
	/**
	 * Builds a new HashMap on each call, so editing the returned map does not change the request.
	 * With nothing set, the result is empty. Keys are added only for non-null fields, so a field
	 * set back to null through its setter drops out of the next map.
	 */
	public Map<String, Object> toMap(){
		Map<String, Object> paramMap = new HashMap<String, Object>();
		
			if(this.nick != null) {
			paramMap.put("nick", TopSdkUtil.convertBasicType(this.nick));
		}
		
			if(this.articleCode != null) {
			paramMap.put("article_code", TopSdkUtil.convertBasicType(this.articleCode));
		}
		
			if(this.itemCode != null) {
			paramMap.put("item_code", TopSdkUtil.convertBasicType(this.itemCode));
		}
		
			// Each creation-time bound is added on its own, so setting only startCreated puts
			// start_created in the map with no end_created.
			if(this.startCreated != null) {
			paramMap.put("start_created", TopSdkUtil.convertBasicType(this.startCreated));
		}
		
			if(this.endCreated != null) {
			paramMap.put("end_created", TopSdkUtil.convertBasicType(this.endCreated));
		}
		
			// The business order id and the platform order id are separate keys, and both can be
			// sent in the same map.
			if(this.bizOrderId != null) {
			paramMap.put("biz_order_id", TopSdkUtil.convertBasicType(this.bizOrderId));
		}
		
			if(this.orderId != null) {
			paramMap.put("order_id", TopSdkUtil.convertBasicType(this.orderId));
		}
		
			if(this.bizType != null) {
			paramMap.put("biz_type", TopSdkUtil.convertBasicType(this.bizType));
		}
		
			// Page size and page number are copied with no range check in this class, so a zero or
			// negative value reaches the map unchanged.
			if(this.pageSize != null) {
			paramMap.put("page_size", TopSdkUtil.convertBasicType(this.pageSize));
		}
		
			if(this.pageNo != null) {
			paramMap.put("page_no", TopSdkUtil.convertBasicType(this.pageNo));
		}
		
		
		return paramMap;
	}

	/**
	 * Returns a new empty map on every call, because this call takes no file parameters.
	 */
	public Map<String, TopFileItem> toFileParamMap(){
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		
		
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.vas.order.search";
	}

}
