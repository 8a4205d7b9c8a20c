/*
 * Top-level deal detail that ties three nested objects together: content, buy notes and ticket.
 * fastjson binds each from its own key. Reading deeper values means walking down through these
 * getters, and any level may be null.
 */
package com.taobao.top.defaultability.domain;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 团购详情
 */
public class AlibabaAlscUnionKbItemDetailGetItemDetail implements Serializable {

	/**
	 * Content object, the root of the groups, images, texts, remarks and announcement.
	 */
	@JSONField(name = "item_content")
	private AlibabaAlscUnionKbItemDetailGetItemContent itemContent;


	@JSONField(name = "item_buy_note")
	private AlibabaAlscUnionKbItemDetailGetItemBuyNote itemBuyNote;


	/**
	 * Ticket object holding the validity period and usage time rules.
	 */
	@JSONField(name = "item_ticket")
	private AlibabaAlscUnionKbItemDetailGetItemTicket itemTicket;



	public AlibabaAlscUnionKbItemDetailGetItemContent getItemContent() {
		return this.itemContent;
	}


	public void setItemContent(AlibabaAlscUnionKbItemDetailGetItemContent itemContent) {
		this.itemContent = itemContent;
	}

	public AlibabaAlscUnionKbItemDetailGetItemBuyNote getItemBuyNote() {
		return this.itemBuyNote;
	}


	public void setItemBuyNote(AlibabaAlscUnionKbItemDetailGetItemBuyNote itemBuyNote) {
		this.itemBuyNote = itemBuyNote;
	}

	public AlibabaAlscUnionKbItemDetailGetItemTicket getItemTicket() {
		return this.itemTicket;
	}


	public void setItemTicket(AlibabaAlscUnionKbItemDetailGetItemTicket itemTicket) {
		this.itemTicket = itemTicket;
	}

}
