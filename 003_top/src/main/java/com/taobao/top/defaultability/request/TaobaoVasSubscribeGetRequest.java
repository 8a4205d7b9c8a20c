/*
 * Holds the two optional lookup values of a taobao.vas.subscribe.get call, nick and articleCode,
 * and turns them into request parameters. toMap puts each non-null value under its snake_case key
 * after passing it through TopSdkUtil.convertBasicType. toFileParamMap returns an empty map, and
 * getApiCode names the call.
 */
package com.taobao.top.defaultability.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.top.BaseTopApiRequest;
import com.taobao.top.TopFileItem;
import com.taobao.top.TopSdkUtil;

import java.util.HashMap;
import java.util.Map;

public class TaobaoVasSubscribeGetRequest extends BaseTopApiRequest
{
	/** 
	* 用户昵称
	 */
	@JSONField(name ="nick")
	private String nick;
	/** 
	* 产品编码
	 */
	@JSONField(name ="article_code")
	private String articleCode;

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
	
	
	/**
	 * Each call builds a new map, and with neither value set the map is empty.
	 */
	public Map<String, Object> toMap(){
		Map<String, Object> paramMap = new HashMap<String, Object>();
		
			if(this.nick != null) {
			paramMap.put("nick", TopSdkUtil.convertBasicType(this.nick));
		}
		
			if(this.articleCode != null) {
			paramMap.put("article_code", TopSdkUtil.convertBasicType(this.articleCode));
		}
		
		
		return paramMap;
	}

	public Map<String, TopFileItem> toFileParamMap(){
		Map<String, TopFileItem> fileParamMap = new HashMap<String, TopFileItem>();
		
		
		return fileParamMap;
	}

	@Override
	public String getApiCode() {
		return "taobao.vas.subscribe.get";
	}

}
