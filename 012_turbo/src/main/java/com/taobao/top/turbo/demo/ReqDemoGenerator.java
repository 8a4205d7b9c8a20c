/*
 * Builds a sample GET request URL for an API. It writes the entry URL and then fixed demo values
 * for timestamp, method, app key, an optional session and sign. It then adds each non-file request
 * parameter as name=value. Only the method name, the session decision and the parameters come from
 * the API description; the rest are constants.
 */
package com.taobao.top.turbo.demo;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.RequestParamDO;
import com.taobao.top.autoapi.domain.enums.RequestParamType;
import com.taobao.top.autoapi.domain.enums.SessionType;

import java.util.List;

public class ReqDemoGenerator {
	public static final String SESSION_DEMO = "XXXXX";
	public static final String TIMESTAMP_DEMO = "1982-07-27 06:06:06";
	public static final String APPKEY_DEMO = "2005";
	public static final String SIGN_DEMO = "ERITJKEIJKJHKKKKKKKHJEREEEEEEEEEEE";
	public static final String DEFAULT_DEMO = "XXX";
	public static final String AND = "&";
	
	/**
	 * 生成请求地址
	 * @param entryUrl
	 * @param aid
	 * @return
	 */
	public String generate(String entryUrl, ApiInfoDO aid) {
		StringBuilder sb = new StringBuilder(256);
		sb.append(entryUrl);
		sb.append("?");
		this.appendTimestamp(sb, aid);
		sb.append(AND);
		
		this.appendApiName(sb, aid);
		sb.append(AND);
		
		this.appendAppKey(sb, aid);
		sb.append(AND);
		
		// The separator is added only when a session pair was written, so an API whose session
		// type is NO_NEED goes straight from app_key to sign without a doubled '&'.
		if (this.appendSession(sb, aid)) {
			sb.append(AND);
		}
		
		// Sign gets no trailing separator because each parameter below prepends its own '&'. An
		// API with no parameters therefore ends at the sign value.
		this.appendSign(sb, aid);
		
		// The list is iterated directly, so the API description must supply a non-null list.
		List<RequestParamDO> reqParams = aid.getRequestParamList();
		for (RequestParamDO rpd : reqParams) {
			if (RequestParamType.BYTE_ARRAY != rpd.getTypeEnum()) { // 文件上传，不用加在get后面
				sb.append(AND);
				sb.append(rpd.getName());
				sb.append("=");
				// A parameter with no demo value gets the placeholder, e.g. name "num" with a null
				// demo gives "&num=XXX". Names and values are appended as they are, without URL
				// encoding.
				String value = rpd.getDemoValue() == null ? DEFAULT_DEMO : rpd.getDemoValue();
				sb.append(value);
			}
		}
		
		return sb.toString();
	}
	
	private void appendSign(StringBuilder sb, ApiInfoDO aid) {
		sb.append("sign=");
		sb.append(SIGN_DEMO);
	}
	
	private void appendApiName(StringBuilder sb, ApiInfoDO aid) {
		sb.append("method=");
		sb.append(aid.getName());
	}
	
	private void appendAppKey(StringBuilder sb, ApiInfoDO aid) {
		sb.append("app_key=");
		sb.append(APPKEY_DEMO);
	}
	
	private void appendTimestamp(StringBuilder sb, ApiInfoDO aid) {
		sb.append("timestamp=");
		sb.append(TIMESTAMP_DEMO);
	}
	
	/**
	 * Returns whether it wrote anything, so generate knows whether a separator is needed.
	 */
	private boolean appendSession(StringBuilder sb, ApiInfoDO aid) {
	    SessionType sessionTypeEnum = aid.getSessionTypeEnum();
	    if (SessionType.NO_NEED == sessionTypeEnum) {
	        return false;
	    }
		sb.append("session=");
		sb.append(SESSION_DEMO);
		
		return true;
    }
	
}
