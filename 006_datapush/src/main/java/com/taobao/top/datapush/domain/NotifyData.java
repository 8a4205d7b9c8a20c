/*
 * Carries one notification through processing. Its type, app key, user and raw content are set
 * first; detailData is filled later through LogUtils.setNotifyDetailData, which reaches this
 * instance via a thread-local. That thread-local lets code deep in processing hand the fetched
 * detail back without it being passed down.
 */
package com.taobao.top.datapush.domain;

import com.taobao.api.TaobaoObject;

/**
 * 一条主动通知：类型(notify_item/notify_trade/notify_refund)、通知内容，以及数据中心取到的详情
 */
public class NotifyData {

	private String type;

	private String appKey;

	private Long userId;

	/**
	 * Raw notification content, typed as Object so any payload shape fits.
	 */
	private Object data;

	/** 数据中心处理通知时取到的详情(商品、交易或退款)，删除时为空 */
	private TaobaoObject detailData;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public TaobaoObject getDetailData() {
		return detailData;
	}

	public void setDetailData(TaobaoObject detailData) {
		this.detailData = detailData;
	}
}
