/*
 * Holds one order record as a plain data object for fastjson. Each private field carries a
 * @JSONField name that binds it to a snake_case JSON key, and every field has a getter and setter
 * that only read or write it. Money amounts, rates and times are kept as String, and status and
 * role codes as Long, so nothing is parsed, checked or converted here. Some identifiers are Long
 * and others, such as tradeId and itemId, are String. Per-role fee entries come from the
 * service_fee_dto_list key as a list of TaobaoTbkOrderDetailsTemporaryGetServiceFeeDto. No method
 * depends on another or on call order.
 */
package com.taobao.top.ability414.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no custom serialization, so Java serialization writes every field
 * as stored. The nested fee entries use a type that also implements Serializable.
 */
public class TaobaoTbkOrderDetailsTemporaryGetPublisherOrderDto implements Serializable {

	/**
	 * 淘宝拍下付款时间
	 */
	@JSONField(name = "tb_paid_time")
	private String tbPaidTime;

	/**
	 * 淘客付款时间
	 */
	@JSONField(name = "tk_paid_time")
	private String tkPaidTime;

	/**
	 * 付款金额
	 */
	@JSONField(name = "pay_price")
	private String payPrice;

	/**
	 * 推广者分成金额
	 */
	@JSONField(name = "pub_share_fee")
	private String pubShareFee;

	/**
	 * 交易订单号
	 */
	@JSONField(name = "trade_id")
	private String tradeId;

	/**
	 * 订单角色
	 */
	@JSONField(name = "tk_order_role")
	private Long tkOrderRole;

	/**
	 * 结算时间
	 */
	@JSONField(name = "tk_earning_time")
	private String tkEarningTime;

	/**
	 * 推广位ID
	 */
	@JSONField(name = "adzone_id")
	private Long adzoneId;

	/**
	 * 推广者分成比率
	 */
	@JSONField(name = "pub_share_rate")
	private String pubShareRate;

	/**
	 * Bound to the unid key and held as a String with no format check; the class attaches no
	 * further meaning to it.
	 */
	@JSONField(name = "unid")
	private String unid;

	/**
	 * 退款标记
	 */
	@JSONField(name = "refund_tag")
	private Long refundTag;

	/**
	 * 补贴比率
	 */
	@JSONField(name = "subsidy_rate")
	private String subsidyRate;

	/**
	 * 淘客总比率
	 */
	@JSONField(name = "tk_total_rate")
	private String tkTotalRate;

	/**
	 * 商品类目名称
	 */
	@JSONField(name = "item_category_name")
	private String itemCategoryName;

	/**
	 * 卖家昵称
	 */
	@JSONField(name = "seller_nick")
	private String sellerNick;

	/**
	 * 推广者ID
	 */
	@JSONField(name = "pub_id")
	private Long pubId;

	/**
	 * 阿里妈妈比率
	 */
	@JSONField(name = "alimama_rate")
	private String alimamaRate;

	/**
	 * 补贴类型
	 */
	@JSONField(name = "subsidy_type")
	private String subsidyType;

	/**
	 * 商品主图
	 */
	@JSONField(name = "item_img")
	private String itemImg;

	/**
	 * 推广者预估分成金额
	 */
	@JSONField(name = "pub_share_pre_fee")
	private String pubSharePreFee;

	/**
	 * 支付总金额
	 */
	@JSONField(name = "alipay_total_price")
	private String alipayTotalPrice;

	/**
	 * 商品名称
	 */
	@JSONField(name = "item_title")
	private String itemTitle;

	/**
	 * 站点名称
	 */
	@JSONField(name = "site_name")
	private String siteName;

	/**
	 * 商品数量
	 */
	@JSONField(name = "item_num")
	private Long itemNum;

	/**
	 * 补贴金额
	 */
	@JSONField(name = "subsidy_fee")
	private String subsidyFee;

	/**
	 * 阿里妈妈分成金额
	 */
	@JSONField(name = "alimama_share_fee")
	private String alimamaShareFee;

	/**
	 * 父订单号
	 */
	@JSONField(name = "trade_parent_id")
	private String tradeParentId;

	/**
	 * 订单类型
	 */
	@JSONField(name = "order_type")
	private String orderType;

	/**
	 * 创建时间
	 */
	@JSONField(name = "tk_create_time")
	private String tkCreateTime;

	/**
	 * 流量来源
	 */
	@JSONField(name = "flow_source")
	private String flowSource;

	/**
	 * 订单来源端
	 */
	@JSONField(name = "terminal_type")
	private String terminalType;

	/**
	 * 商品的点击时间
	 */
	@JSONField(name = "click_time")
	private String clickTime;

	/**
	 * 淘客订单状态
	 */
	@JSONField(name = "tk_status")
	private Long tkStatus;

	/**
	 * 商品单价
	 */
	@JSONField(name = "item_price")
	private String itemPrice;

	/**
	 * 商品ID
	 */
	@JSONField(name = "item_id")
	private String itemId;

	/**
	 * 推广位名称
	 */
	@JSONField(name = "adzone_name")
	private String adzoneName;

	/**
	 * 佣金比率
	 */
	@JSONField(name = "total_commission_rate")
	private String totalCommissionRate;

	/**
	 * 商品链接
	 */
	@JSONField(name = "item_link")
	private String itemLink;

	/**
	 * 站点ID
	 */
	@JSONField(name = "site_id")
	private Long siteId;

	/**
	 * 卖家店铺
	 */
	@JSONField(name = "seller_shop_title")
	private String sellerShopTitle;

	/**
	 * 收益比率
	 */
	@JSONField(name = "income_rate")
	private String incomeRate;

	/**
	 * 佣金金额
	 */
	@JSONField(name = "total_commission_fee")
	private String totalCommissionFee;

	/**
	 * 媒体平台的预估佣金
	 */
	@JSONField(name = "tk_commission_pre_fee_for_media_platform")
	private String tkCommissionPreFeeForMediaPlatform;

	/**
	 * 媒体平台的佣金
	 */
	@JSONField(name = "tk_commission_fee_for_media_platform")
	private String tkCommissionFeeForMediaPlatform;

	/**
	 * 媒体平台的佣金比率
	 */
	@JSONField(name = "tk_commission_rate_for_media_platform")
	private String tkCommissionRateForMediaPlatform;

	/**
	 * 会员运营ID
	 */
	@JSONField(name = "special_id")
	private Long specialId;

	/**
	 * 渠道关系ID
	 */
	@JSONField(name = "relation_id")
	private Long relationId;

	/**
	 * 定金金额
	 */
	@JSONField(name = "deposit_price")
	private String depositPrice;

	/**
	 * 淘宝定金付款时间
	 */
	@JSONField(name = "tb_deposit_time")
	private String tbDepositTime;

	/**
	 * 淘客定金付款时间
	 */
	@JSONField(name = "tk_deposit_time")
	private String tkDepositTime;

	/**
	 * This field and the next one are bound to keys of the same names and kept as String. The
	 * class never treats them as numbers.
	 */
	@JSONField(name = "alsc_id")
	private String alscId;

	@JSONField(name = "alsc_pid")
	private String alscPid;

	/**
	 * 服务费信息
	 */
	@JSONField(name = "service_fee_dto_list")
	private List<TaobaoTbkOrderDetailsTemporaryGetServiceFeeDto> serviceFeeDtoList;

	/**
	 * 链接细分标记
	 */
	@JSONField(name = "lx_rid")
	private String lxRid;

	/**
	 * 是否属于链接细分pid
	 */
	@JSONField(name = "is_lx")
	private String isLx;

	/**
	 * 二级类目
	 */
	@JSONField(name = "item_category_level2_name")
	private String itemCategoryLevel2Name;

	/**
	 * 三级类目
	 */
	@JSONField(name = "item_category_level3_name")
	private String itemCategoryLevel3Name;

	/**
	 * 营销玩法类型
	 */
	@JSONField(name = "marketing_type")
	private String marketingType;

	/**
	 * 修改时间
	 */
	@JSONField(name = "modified_time")
	private String modifiedTime;

	/**
	 * 达人PID
	 */
	@JSONField(name = "talent_pid")
	private String talentPid;

	/**
	 * 商家商品扣点比例
	 */
	@JSONField(name = "tk_contract_share_rate")
	private String tkContractShareRate;

	/**
	 * 商家商品扣点绑定的会员id
	 */
	@JSONField(name = "tk_contract_member_id")
	private Long tkContractMemberId;

	/**
	 * 商家商品扣点的协议id
	 */
	@JSONField(name = "tk_contract_id")
	private Long tkContractId;

	/**
	 * 淘宝订单交易金额
	 */
	@JSONField(name = "tb_gmv_total_price")
	private String tbGmvTotalPrice;

	/**
	 * Time values come back exactly as the JSON text held them. No date parsing happens, so
	 * sorting or comparing times means the caller must parse them in whatever format the data
	 * uses.
	 */
	public String getTbPaidTime() {
		return this.tbPaidTime;
	}

	public void setTbPaidTime(String tbPaidTime) {
		this.tbPaidTime = tbPaidTime;
	}

	public String getTkPaidTime() {
		return this.tkPaidTime;
	}

	public void setTkPaidTime(String tkPaidTime) {
		this.tkPaidTime = tkPaidTime;
	}

	/**
	 * Amounts are decimal text. Parsing with BigDecimal keeps the exact digits, while a double can
	 * round them; for example, 0.1 plus 0.2 as doubles gives 0.30000000000000004. Null comes back
	 * when the key was absent.
	 */
	public String getPayPrice() {
		return this.payPrice;
	}

	/**
	 * Setters accept any text, including null or non-numeric strings, because nothing is validated
	 * on write.
	 */
	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}

	public String getPubShareFee() {
		return this.pubShareFee;
	}

	public void setPubShareFee(String pubShareFee) {
		this.pubShareFee = pubShareFee;
	}

	/**
	 * tradeId is a String, unlike adzoneId or pubId, so an order number keeps its exact characters
	 * and is not bound by the Long range.
	 */
	public String getTradeId() {
		return this.tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	/**
	 * Codes use the Long wrapper, so a missing key yields null rather than 0. Unboxing that null
	 * into a primitive long, for example in a switch or an arithmetic expression, throws
	 * NullPointerException.
	 */
	public Long getTkOrderRole() {
		return this.tkOrderRole;
	}

	public void setTkOrderRole(Long tkOrderRole) {
		this.tkOrderRole = tkOrderRole;
	}

	public String getTkEarningTime() {
		return this.tkEarningTime;
	}

	public void setTkEarningTime(String tkEarningTime) {
		this.tkEarningTime = tkEarningTime;
	}

	public Long getAdzoneId() {
		return this.adzoneId;
	}

	public void setAdzoneId(Long adzoneId) {
		this.adzoneId = adzoneId;
	}

	/**
	 * Rates are raw text. The class fixes neither a unit nor a scale, so any arithmetic on them
	 * must follow the format the data itself uses.
	 */
	public String getPubShareRate() {
		return this.pubShareRate;
	}

	public void setPubShareRate(String pubShareRate) {
		this.pubShareRate = pubShareRate;
	}

	public String getUnid() {
		return this.unid;
	}

	public void setUnid(String unid) {
		this.unid = unid;
	}

	public Long getRefundTag() {
		return this.refundTag;
	}

	public void setRefundTag(Long refundTag) {
		this.refundTag = refundTag;
	}

	public String getSubsidyRate() {
		return this.subsidyRate;
	}

	public void setSubsidyRate(String subsidyRate) {
		this.subsidyRate = subsidyRate;
	}

	public String getTkTotalRate() {
		return this.tkTotalRate;
	}

	public void setTkTotalRate(String tkTotalRate) {
		this.tkTotalRate = tkTotalRate;
	}

	public String getItemCategoryName() {
		return this.itemCategoryName;
	}

	public void setItemCategoryName(String itemCategoryName) {
		this.itemCategoryName = itemCategoryName;
	}

	public String getSellerNick() {
		return this.sellerNick;
	}

	public void setSellerNick(String sellerNick) {
		this.sellerNick = sellerNick;
	}

	public Long getPubId() {
		return this.pubId;
	}

	public void setPubId(Long pubId) {
		this.pubId = pubId;
	}

	public String getAlimamaRate() {
		return this.alimamaRate;
	}

	public void setAlimamaRate(String alimamaRate) {
		this.alimamaRate = alimamaRate;
	}

	public String getSubsidyType() {
		return this.subsidyType;
	}

	public void setSubsidyType(String subsidyType) {
		this.subsidyType = subsidyType;
	}

	public String getItemImg() {
		return this.itemImg;
	}

	public void setItemImg(String itemImg) {
		this.itemImg = itemImg;
	}

	public String getPubSharePreFee() {
		return this.pubSharePreFee;
	}

	public void setPubSharePreFee(String pubSharePreFee) {
		this.pubSharePreFee = pubSharePreFee;
	}

	/**
	 * payPrice, alipayTotalPrice and tbGmvTotalPrice sit side by side. None is computed from
	 * another here, so each holds only what the data supplied, and they may disagree.
	 */
	public String getAlipayTotalPrice() {
		return this.alipayTotalPrice;
	}

	public void setAlipayTotalPrice(String alipayTotalPrice) {
		this.alipayTotalPrice = alipayTotalPrice;
	}

	public String getItemTitle() {
		return this.itemTitle;
	}

	public void setItemTitle(String itemTitle) {
		this.itemTitle = itemTitle;
	}

	public String getSiteName() {
		return this.siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	/**
	 * A null item count means the key was absent, not zero, so sums over many orders need a null
	 * guard before unboxing.
	 */
	public Long getItemNum() {
		return this.itemNum;
	}

	public void setItemNum(Long itemNum) {
		this.itemNum = itemNum;
	}

	public String getSubsidyFee() {
		return this.subsidyFee;
	}

	public void setSubsidyFee(String subsidyFee) {
		this.subsidyFee = subsidyFee;
	}

	public String getAlimamaShareFee() {
		return this.alimamaShareFee;
	}

	public void setAlimamaShareFee(String alimamaShareFee) {
		this.alimamaShareFee = alimamaShareFee;
	}

	/**
	 * tradeParentId and tradeId are both Strings. Matching a child order to its parent must use
	 * equals, because == compares references.
	 */
	public String getTradeParentId() {
		return this.tradeParentId;
	}

	public void setTradeParentId(String tradeParentId) {
		this.tradeParentId = tradeParentId;
	}

	public String getOrderType() {
		return this.orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getTkCreateTime() {
		return this.tkCreateTime;
	}

	public void setTkCreateTime(String tkCreateTime) {
		this.tkCreateTime = tkCreateTime;
	}

	public String getFlowSource() {
		return this.flowSource;
	}

	public void setFlowSource(String flowSource) {
		this.flowSource = flowSource;
	}

	public String getTerminalType() {
		return this.terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public String getClickTime() {
		return this.clickTime;
	}

	public void setClickTime(String clickTime) {
		this.clickTime = clickTime;
	}

	/**
	 * Returns the status code as received. The class defines no constants or checks for its
	 * values.
	 */
	public Long getTkStatus() {
		return this.tkStatus;
	}

	public void setTkStatus(Long tkStatus) {
		this.tkStatus = tkStatus;
	}

	public String getItemPrice() {
		return this.itemPrice;
	}

	public void setItemPrice(String itemPrice) {
		this.itemPrice = itemPrice;
	}

	public String getItemId() {
		return this.itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getAdzoneName() {
		return this.adzoneName;
	}

	public void setAdzoneName(String adzoneName) {
		this.adzoneName = adzoneName;
	}

	public String getTotalCommissionRate() {
		return this.totalCommissionRate;
	}

	public void setTotalCommissionRate(String totalCommissionRate) {
		this.totalCommissionRate = totalCommissionRate;
	}

	/**
	 * Link and image fields are plain strings with no URL check.
	 */
	public String getItemLink() {
		return this.itemLink;
	}

	public void setItemLink(String itemLink) {
		this.itemLink = itemLink;
	}

	public Long getSiteId() {
		return this.siteId;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}

	public String getSellerShopTitle() {
		return this.sellerShopTitle;
	}

	public void setSellerShopTitle(String sellerShopTitle) {
		this.sellerShopTitle = sellerShopTitle;
	}

	public String getIncomeRate() {
		return this.incomeRate;
	}

	public void setIncomeRate(String incomeRate) {
		this.incomeRate = incomeRate;
	}

	/**
	 * The commission fee and its rate are stored separately. Neither is derived from the other, so
	 * recomputing one from the other can differ from the stored value.
	 */
	public String getTotalCommissionFee() {
		return this.totalCommissionFee;
	}

	public void setTotalCommissionFee(String totalCommissionFee) {
		this.totalCommissionFee = totalCommissionFee;
	}

	public String getTkCommissionPreFeeForMediaPlatform() {
		return this.tkCommissionPreFeeForMediaPlatform;
	}

	public void setTkCommissionPreFeeForMediaPlatform(String tkCommissionPreFeeForMediaPlatform) {
		this.tkCommissionPreFeeForMediaPlatform = tkCommissionPreFeeForMediaPlatform;
	}

	public String getTkCommissionFeeForMediaPlatform() {
		return this.tkCommissionFeeForMediaPlatform;
	}

	public void setTkCommissionFeeForMediaPlatform(String tkCommissionFeeForMediaPlatform) {
		this.tkCommissionFeeForMediaPlatform = tkCommissionFeeForMediaPlatform;
	}

	public String getTkCommissionRateForMediaPlatform() {
		return this.tkCommissionRateForMediaPlatform;
	}

	public void setTkCommissionRateForMediaPlatform(String tkCommissionRateForMediaPlatform) {
		this.tkCommissionRateForMediaPlatform = tkCommissionRateForMediaPlatform;
	}

	public Long getSpecialId() {
		return this.specialId;
	}

	public void setSpecialId(Long specialId) {
		this.specialId = specialId;
	}

	public Long getRelationId() {
		return this.relationId;
	}

	public void setRelationId(Long relationId) {
		this.relationId = relationId;
	}

	/**
	 * The deposit amount and the two deposit times are independent fields. Nothing here links them
	 * or requires one to be set when another is.
	 */
	public String getDepositPrice() {
		return this.depositPrice;
	}

	public void setDepositPrice(String depositPrice) {
		this.depositPrice = depositPrice;
	}

	public String getTbDepositTime() {
		return this.tbDepositTime;
	}

	public void setTbDepositTime(String tbDepositTime) {
		this.tbDepositTime = tbDepositTime;
	}

	public String getTkDepositTime() {
		return this.tkDepositTime;
	}

	public void setTkDepositTime(String tkDepositTime) {
		this.tkDepositTime = tkDepositTime;
	}

	public String getAlscId() {
		return this.alscId;
	}

	public void setAlscId(String alscId) {
		this.alscId = alscId;
	}

	public String getAlscPid() {
		return this.alscPid;
	}

	public void setAlscPid(String alscPid) {
		this.alscPid = alscPid;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it alter this object.
	 * The result is null rather than an empty list when the key was absent, so iterating over it
	 * needs a null check.
	 */
	public List<TaobaoTbkOrderDetailsTemporaryGetServiceFeeDto> getServiceFeeDtoList() {
		return this.serviceFeeDtoList;
	}

	/**
	 * Keeps the caller's list reference as given, so later changes the caller makes to that list
	 * also show through this object.
	 */
	public void setServiceFeeDtoList(List<TaobaoTbkOrderDetailsTemporaryGetServiceFeeDto> serviceFeeDtoList) {
		this.serviceFeeDtoList = serviceFeeDtoList;
	}

	public String getLxRid() {
		return this.lxRid;
	}

	public void setLxRid(String lxRid) {
		this.lxRid = lxRid;
	}

	/**
	 * isLx is text, not a boolean. Tests against it are string comparisons and must handle null.
	 */
	public String getIsLx() {
		return this.isLx;
	}

	public void setIsLx(String isLx) {
		this.isLx = isLx;
	}

	public String getItemCategoryLevel2Name() {
		return this.itemCategoryLevel2Name;
	}

	public void setItemCategoryLevel2Name(String itemCategoryLevel2Name) {
		this.itemCategoryLevel2Name = itemCategoryLevel2Name;
	}

	public String getItemCategoryLevel3Name() {
		return this.itemCategoryLevel3Name;
	}

	public void setItemCategoryLevel3Name(String itemCategoryLevel3Name) {
		this.itemCategoryLevel3Name = itemCategoryLevel3Name;
	}

	public String getMarketingType() {
		return this.marketingType;
	}

	public void setMarketingType(String marketingType) {
		this.marketingType = marketingType;
	}

	public String getModifiedTime() {
		return this.modifiedTime;
	}

	public void setModifiedTime(String modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public String getTalentPid() {
		return this.talentPid;
	}

	public void setTalentPid(String talentPid) {
		this.talentPid = talentPid;
	}

	/**
	 * The contract share rate is a String, while the contract member and contract ids beside it
	 * are Long. The same null rules as the other fields apply to each.
	 */
	public String getTkContractShareRate() {
		return this.tkContractShareRate;
	}

	public void setTkContractShareRate(String tkContractShareRate) {
		this.tkContractShareRate = tkContractShareRate;
	}

	public Long getTkContractMemberId() {
		return this.tkContractMemberId;
	}

	public void setTkContractMemberId(Long tkContractMemberId) {
		this.tkContractMemberId = tkContractMemberId;
	}

	public Long getTkContractId() {
		return this.tkContractId;
	}

	public void setTkContractId(Long tkContractId) {
		this.tkContractId = tkContractId;
	}

	public String getTbGmvTotalPrice() {
		return this.tbGmvTotalPrice;
	}

	public void setTbGmvTotalPrice(String tbGmvTotalPrice) {
		this.tbGmvTotalPrice = tbGmvTotalPrice;
	}

}
