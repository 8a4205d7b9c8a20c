/*
 * Holds the parameters for the alibaba.alsc.union.kb.item.promotion.share.create call as nullable
 * fields set through plain setters, and turns them into a parameter map on demand. toMap reads the
 * fields only when it runs, so a setter called afterwards shows up only in a later toMap call.
 * toFileParamMap always yields an empty map because no field holds a file. getApiCode ties every
 * instance to one fixed method name, whatever the fields contain.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Every field is a boxed type, so null means "not set" and each parameter can be left out of the
 * request on its own, independently of the others.
 */
public class AlibabaAlscUnionKbItemPromotionShareCreateRequest extends BaseTopApiRequest {

	/**
	 * 三方渠道标识
	 */
	@JSONField(name="pid")
	private String pid;

	/**
	 * 商品ID
	 */
	@JSONField(name="item_id")
	private String itemId;

	/**
	 * 业务单元
	 */
	@JSONField(name="biz_unit")
	private Long bizUnit;

	/**
	 * 是否生成小程序码图片
	 */
	@JSONField(name="include_mini_qr_code")
	private Boolean includeMiniQrCode;

	/**
	 * 是否生成无背景小程序码图片
	 */
	@JSONField(name="include_mini_qr_code_hyaline")
	private Boolean includeMiniQrCodeHyaline;

	/**
	 * 是否包含商品图片
	 */
	@JSONField(name="include_img_url")
	private Boolean includeImgUrl;

	/**
	 * sid has no description of its own; it is serialized under the JSON name sid and toMap sends
	 * it under the same key.
	 */
	@JSONField(name="sid")
	private String sid;

	/**
	 * 是否包含微信图片
	 */
	@JSONField(name="include_wx_img_url")
	private Boolean includeWxImgUrl;

	/**
	 * 是否包含支付宝图片
	 */
	@JSONField(name="include_alipay_img_url")
	private Boolean includeAlipayImgUrl;

	/**
	 * 是否开启支付宝密令
	 */
	@JSONField(name="include_alipay_wathword")
	private Boolean includeAlipayWathword;
	public String getPid() {
		return this.pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public Long getBizUnit() {
		return this.bizUnit;
	}

	public void setBizUnit(Long bizUnit) {
		this.bizUnit = bizUnit;
	}

	public Boolean getIncludeMiniQrCode() {
		return this.includeMiniQrCode;
	}

	public void setIncludeMiniQrCode(Boolean includeMiniQrCode) {
		this.includeMiniQrCode = includeMiniQrCode;
	}

	public Boolean getIncludeMiniQrCodeHyaline() {
		return this.includeMiniQrCodeHyaline;
	}

	public void setIncludeMiniQrCodeHyaline(Boolean includeMiniQrCodeHyaline) {
		this.includeMiniQrCodeHyaline = includeMiniQrCodeHyaline;
	}

	public Boolean getIncludeImgUrl() {
		return this.includeImgUrl;
	}

	public void setIncludeImgUrl(Boolean includeImgUrl) {
		this.includeImgUrl = includeImgUrl;
	}

	public String getSid() {
		return this.sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public Boolean getIncludeWxImgUrl() {
		return this.includeWxImgUrl;
	}

	public void setIncludeWxImgUrl(Boolean includeWxImgUrl) {
		this.includeWxImgUrl = includeWxImgUrl;
	}

	public Boolean getIncludeAlipayImgUrl() {
		return this.includeAlipayImgUrl;
	}

	public void setIncludeAlipayImgUrl(Boolean includeAlipayImgUrl) {
		this.includeAlipayImgUrl = includeAlipayImgUrl;
	}

	public Boolean getIncludeAlipayWathword() {
		return this.includeAlipayWathword;
	}

	public void setIncludeAlipayWathword(Boolean includeAlipayWathword) {
		this.includeAlipayWathword = includeAlipayWathword;
	}


	@Override
	public Map<String, Object> toMap() {
		
		// HashMap keeps no insertion order, so code that reads this map must not rely on the order
		// of the parameters.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		// The null checks keep unset parameters out of the map entirely, rather than sending them
		// with a null value.
		if(pid != null) {
			paramMap.put("pid", TopSdkUtil.convertBasicType(this.pid));
		}
		if(itemId != null) {
			paramMap.put("item_id", TopSdkUtil.convertBasicType(this.itemId));
		}
		if(bizUnit != null) {
			paramMap.put("biz_unit", TopSdkUtil.convertBasicType(this.bizUnit));
		}
		if(includeMiniQrCode != null) {
			paramMap.put("include_mini_qr_code", TopSdkUtil.convertBasicType(this.includeMiniQrCode));
		}
		if(includeMiniQrCodeHyaline != null) {
			paramMap.put("include_mini_qr_code_hyaline", TopSdkUtil.convertBasicType(this.includeMiniQrCodeHyaline));
		}
		if(includeImgUrl != null) {
			paramMap.put("include_img_url", TopSdkUtil.convertBasicType(this.includeImgUrl));
		}
		if(sid != null) {
			paramMap.put("sid", TopSdkUtil.convertBasicType(this.sid));
		}
		if(includeWxImgUrl != null) {
			paramMap.put("include_wx_img_url", TopSdkUtil.convertBasicType(this.includeWxImgUrl));
		}
		if(includeAlipayImgUrl != null) {
			paramMap.put("include_alipay_img_url", TopSdkUtil.convertBasicType(this.includeAlipayImgUrl));
		}
		// This key must stay identical to the @JSONField name on includeAlipayWathword, so change
		// both together if either one changes.
		if(includeAlipayWathword != null) {
			paramMap.put("include_alipay_wathword", TopSdkUtil.convertBasicType(this.includeAlipayWathword));
		}
		return paramMap;
	}

	/**
	 * Returns a new empty map on every call because this request carries no file parameters.
	 */
	@Override
	public Map<String, TopFileItem> toFileParamMap() {
		
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		return fileParamMap;
	}

	/**
	 * The method name is a constant and does not depend on any field value.
	 */
	@Override
	public String getApiCode() {
		
		return "alibaba.alsc.union.kb.item.promotion.share.create";
	}
}
