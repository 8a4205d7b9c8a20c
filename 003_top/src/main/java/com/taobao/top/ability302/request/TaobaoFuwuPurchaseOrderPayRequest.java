/*
 * Collects the parameters for taobao.fuwu.purchase.order.pay: app key, device type, order id and
 * out order id. toMap copies each non-null field under its snake_case name after passing it
 * through TopSdkUtil.convertBasicType. toFileParamMap returns an empty map, and getApiCode names
 * the method that Ability302 sends.
 */
package com.taobao.top.ability302.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoFuwuPurchaseOrderPayRequest extends BaseTopApiRequest
{
		

	/** 
	 * 应用app key
	 * 
	 */
	@JSONField(name = "appkey")
	private String appkey ;
		public String getAppkey() {
			return appkey;
		}

		public void setAppkey(String appkey) {
			this.appkey = appkey;
		}
		

	/** 
	 * 设备类型
	 * 
	 */
	@JSONField(name = "device_type")
	private String deviceType ;
		public String getDeviceType() {
			return deviceType;
		}

		public void setDeviceType(String deviceType) {
			this.deviceType = deviceType;
		}
		

	/** 
	 * 订单id
	 * 
	 */
	@JSONField(name = "order_id")
	private Long orderId ;
		public Long getOrderId() {
			return orderId;
		}

		public void setOrderId(Long orderId) {
			this.orderId = orderId;
		}
		

	/** 
	 * 外部订单号
	 * 
	 */
	@JSONField(name = "out_order_id")
	private String outOrderId ;
		public String getOutOrderId() {
			return outOrderId;
		}

		public void setOutOrderId(String outOrderId) {
			this.outOrderId = outOrderId;
		}
		

		/**
		 * A new HashMap is built on each call, so a setter used after toMap leaves an earlier map
		 * unchanged. For example, with only orderId set, the map holds a single entry keyed
		 * "order_id", and the other three keys are absent rather than null.
		 */
		public Map<String, Object> toMap()
		{
			Map<String, Object> paramMap = new HashMap<String, Object>();
			
			if(this.appkey != null){
			paramMap.put("appkey", TopSdkUtil.convertBasicType(this.appkey));
			}
			
			if(this.deviceType != null){
			paramMap.put("device_type", TopSdkUtil.convertBasicType(this.deviceType));
			}
			
			if(this.orderId != null){
			paramMap.put("order_id", TopSdkUtil.convertBasicType(this.orderId));
			}
			
			if(this.outOrderId != null){
			paramMap.put("out_order_id", TopSdkUtil.convertBasicType(this.outOrderId));
			}
			

			return paramMap;
		}

		/**
		 * This call has no file parameters, so the map is always returned empty.
		 */
		public Map<String, TopFileItem> toFileParamMap()
		{
			Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
			
			
			return fileParamMap;
		}
		
		public String getApiCode(){
			return "taobao.fuwu.purchase.order.pay";
		}

	
}
