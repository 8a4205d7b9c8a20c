/*
 * Holds one SKU item view from the SKU lookup, each field bound by fastjson to a snake_case JSON
 * key such as "actual_price" or "cyc_num". It is a plain Serializable bean whose getters and
 * setters store values unchanged, with no checks or conversions. A field whose key is missing from
 * the JSON stays null.
 */
package com.taobao.top.ability302.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TaobaoFuwuSkuGetArticleItemViewUnit implements Serializable {

	
	/**
	 * All three prices (actual, origin and promotion) are kept as strings just as they arrive;
	 * nothing here parses them, so callers must convert them before doing arithmetic.
	 */
	@JSONField(name = "actual_price")
	private String actualPrice;
	
	/**
	 * Boolean and Long are wrapper types, so a missing key yields null rather than false or zero,
	 * and unboxing without a null check throws NullPointerException.
	 */
	@JSONField(name = "can_sub")
	private Boolean canSub;
	
	@JSONField(name = "cyc_num")
	private Long cycNum;
	
	@JSONField(name = "cyc_unit")
	private Long cycUnit;
	
	/**
	 * The error code and message are carried per item, so each unit can report its own error
	 * alongside its price and quantity fields.
	 */
	@JSONField(name = "error_code")
	private String errorCode;
	
	@JSONField(name = "error_msg")
	private String errorMsg;
	
	@JSONField(name = "item_code")
	private String itemCode;
	
	@JSONField(name = "item_name")
	private String itemName;
	
	@JSONField(name = "origin_price")
	private String originPrice;
	
	@JSONField(name = "prom_price")
	private String promPrice;
	
	@JSONField(name = "quantity")
	private Long quantity;
	
		

	public String getActualPrice() {
		return actualPrice;
	}

	public void setActualPrice(String actualPrice) {
		this.actualPrice = actualPrice;
	}
		
		

	public Boolean getCanSub() {
		return canSub;
	}

	public void setCanSub(Boolean canSub) {
		this.canSub = canSub;
	}
		
		

	public Long getCycNum() {
		return cycNum;
	}

	public void setCycNum(Long cycNum) {
		this.cycNum = cycNum;
	}
		
		

	public Long getCycUnit() {
		return cycUnit;
	}

	public void setCycUnit(Long cycUnit) {
		this.cycUnit = cycUnit;
	}
		
		

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
		
		

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
		
		

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}
		
		

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
		
		

	public String getOriginPrice() {
		return originPrice;
	}

	public void setOriginPrice(String originPrice) {
		this.originPrice = originPrice;
	}
		
		

	public String getPromPrice() {
		return promPrice;
	}

	public void setPromPrice(String promPrice) {
		this.promPrice = promPrice;
	}
		
		

	public Long getQuantity() {
		return quantity;
	}

	public void setQuantity(Long quantity) {
		this.quantity = quantity;
	}
		
	
	
}
