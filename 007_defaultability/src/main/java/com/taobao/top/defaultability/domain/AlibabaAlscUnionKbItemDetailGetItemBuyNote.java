/*
 * Bundles a deal's purchase notes: a shop-info object, a use-note object and a list of extra text
 * notes. fastjson binds each from its own key.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class AlibabaAlscUnionKbItemDetailGetItemBuyNote implements Serializable {

	/**
	 * Shop info as a nested object, or null when shop_info is absent.
	 */
	@JSONField(name = "shop_info")
	private AlibabaAlscUnionKbItemDetailGetShopInfo shopInfo;


	@JSONField(name = "use_note")
	private AlibabaAlscUnionKbItemDetailGetUseNote useNote;


	// 其他购买须知
	@JSONField(name = "extra_notes")
	private List<AlibabaAlscUnionKbItemDetailGetTextContent> extraNotes;



	public AlibabaAlscUnionKbItemDetailGetShopInfo getShopInfo() {
		return this.shopInfo;
	}


	public void setShopInfo(AlibabaAlscUnionKbItemDetailGetShopInfo shopInfo) {
		this.shopInfo = shopInfo;
	}

	public AlibabaAlscUnionKbItemDetailGetUseNote getUseNote() {
		return this.useNote;
	}


	public void setUseNote(AlibabaAlscUnionKbItemDetailGetUseNote useNote) {
		this.useNote = useNote;
	}

	/**
	 * Returns the stored list as is. An absent key yields null rather than an empty list, so test
	 * for null before iterating.
	 */
	public List<AlibabaAlscUnionKbItemDetailGetTextContent> getExtraNotes() {
		return this.extraNotes;
	}


	public void setExtraNotes(List<AlibabaAlscUnionKbItemDetailGetTextContent> extraNotes) {
		this.extraNotes = extraNotes;
	}

}
