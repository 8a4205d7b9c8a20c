/*
 * Builds the parameters for taobao.fuwu.sku.get from an article code and a buyer nick. toMap adds
 * each one, passed through TopSdkUtil.convertBasicType, only when it is not null. toFileParamMap
 * always returns a new empty map because the call sends no files.
 */
package com.taobao.top.ability302.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoFuwuSkuGetRequest extends BaseTopApiRequest {

	/**
	 * 平台code
	 * 
	 */
	@JSONField(name = "article_code")
	private String articleCode;

	public String getArticleCode() {
		return articleCode;
	}

	public void setArticleCode(String articleCode) {
		this.articleCode = articleCode;
	}

	/**
	 * 购买用户nick
	 * 
	 */
	@JSONField(name = "nick")
	private String nick;

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	/**
	 * With neither field set the map comes back empty, and the call goes out with no business
	 * parameters.
	 */
	public Map<String, Object> toMap() {
		Map<String, Object> paramMap = new HashMap<String, Object>();

		if (this.articleCode != null) {
			paramMap.put("article_code", TopSdkUtil
					.convertBasicType(this.articleCode));
		}

		if (this.nick != null) {
			paramMap.put("nick", TopSdkUtil.convertBasicType(this.nick));
		}

		return paramMap;
	}

	public Map<String, TopFileItem> toFileParamMap() {
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();

		return fileParamMap;
	}

	public String getApiCode() {
		return "taobao.fuwu.sku.get";
	}

}
