/*
 * Builds a signed set of protocol parameters for a TinyAppDO and visitor. Visitor fields and a
 * millisecond timestamp go into a sorted map that SignUtil turns into a Base64 string. A logged-in
 * visitor also gets a session key from the SessionManager, and the app secret signs the
 * concatenation. generateURLProtocol and generateDirectURLProtocol append the results as
 * URL-encoded query parameters to a callback URL, while generateClientProtocol returns them as an
 * unencoded form body. The caller's extra parameters follow the signed fields and are not signed.
 * sessionManager must be set before any call with a non-null visitor.
 */
package com.taobao.top.service;

import com.taobao.top.container.util.EncryptException;
import com.taobao.top.container.util.SignUtil;
import com.taobao.top.sm.SessionManager;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.uic.common.domain.BaseUserDO;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 生成V1协议
 */
public class V1ProtocolManager implements ProtocolManager {
	
	public static final String PARAMETER_VISITOR_IDENTITY = "visitor_identity";
	public static final String PARAMETER_VISITOR_ID = "visitor_id";
	public static final String PARAMETER_VISITOR_NICK = "visitor_nick";
	public static final String PARAMETER_TIMESTAMP = "ts";
	
	/**
	 * 30 minutes in milliseconds (30 × 60 × 1000). It is used when the app has no session type or
	 * hour setting, and always by the direct protocol.
	 */
	private static final long SESSION_VALIDATE_TIME = 1800000;
	/**
	 * 12 hours in milliseconds (12 × 3,600,000). Each branch of generateSession that issues a
	 * session replaces this starting value first.
	 */
	private static final long FIX_TYPE_SESSION_VALIDATE_TIME = 43200000;
	
	private static final transient Log log = LogFactory.getLog(V1ProtocolManager.class);
	
	private SessionManager sessionManager;
	
	public SessionManager getSessionManager() {
		return sessionManager;
	}

	public void setSessionManager(SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	private Map<String, String> generateProtocolMap(TinyAppDO tadget, BaseUserDO visitor,String view,Long locale) throws GenerateProtocolException {
		// A TreeMap keeps keys sorted (ts, visitor_id, visitor_identity, visitor_nick), so the
		// encoded string has the same layout on every call. With a null visitor only ts is
		// present.
		Map<String, String> map = new TreeMap<String, String>();
		if(visitor!=null){
			map.put(PARAMETER_VISITOR_ID, String.valueOf(visitor.getUserId()));
			map.put(PARAMETER_VISITOR_NICK, visitor.getNick());
			map.put(PARAMETER_VISITOR_IDENTITY, visitor.getId());
		}
		// The timestamp is the current time, so two calls give different parameter strings and
		// signatures.
		map.put(PARAMETER_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
		return map;
	} 
	
	public String generateClientProtocol(TinyAppDO tadget, BaseUserDO visitor,String view,Long locale,Map parameterMap,String codeset)
			throws GenerateProtocolException {
		Map<String, String> map = generateProtocolMap(tadget, visitor, view, locale);
		String parameter = SignUtil.convertMapToBase64String(map,codeset);
		
		String session = null;
		try {
			// An anonymous visitor gets an empty session, so the signature then covers the
			// parameter string alone.
			if (visitor != null) {
				session = this.generateSession(tadget, visitor);
			} else {
				session = "";
			}
		} catch (Exception e) {
			// Any session failure is logged with the app id and rethrown as
			// GenerateProtocolException without the original cause attached.
			log.error("generateSession error:" + e.getMessage() +" tadgetid=" + tadget.getId(), e);
			throw new GenerateProtocolException("generate session error");
		}
		String sign = null;
		try {
			// The signed text is the encoded parameters directly followed by the session key, in
			// that order.
			sign = SignUtil.sign(parameter + session , tadget.getSecret(),codeset);
		} catch (EncryptException e) {
			log.error("generate sign error:" + e.getMessage() +" tadgetid=" + tadget.getId(), e);
			throw new GenerateProtocolException("generate sign error");
		}
		
		// Values go into the body without URL encoding, unlike in the two URL-building methods.
		StringBuffer bodyBuffer = new StringBuffer();
		bodyBuffer.append("top_parameters=").append(parameter).
					append("&top_session=").append(session).
					append("&top_sign=").append(sign);
			
		// Extra parameters follow the signed fields and are not covered by the signature. Each
		// value must be a String array or the cast fails; only its first element is sent, and keys
		// with a null value are skipped.
		if(parameterMap!=null && parameterMap.size()>0){
			Iterator it = parameterMap.keySet().iterator();
			while(it.hasNext()){
				String key = (String)it.next();
				if(parameterMap.get(key)!=null){
					String value = ((String[])parameterMap.get(key))[0];
					bodyBuffer.append("&").append(key).append("=").append(value);
				}
			}
		}
		
		return bodyBuffer.toString();
	}
	
	public String generateURLProtocol(TinyAppDO tadget, BaseUserDO visitor,String view,Long locale,Map parameterMap,String codeset)
			throws GenerateProtocolException {
		Map<String, String> map = generateProtocolMap(tadget, visitor, view, locale);
		String parameter = SignUtil.convertMapToBase64String(map,codeset);
		String session = null;
		try {
			if (visitor != null) {
				session = this.generateSession(tadget, visitor);
			} else {
				session = "";
			}
		} catch (Exception e) {
			log.error("generateSession error:" + e.getMessage() +" tadgetid=" + tadget.getId(), e);
			throw new GenerateProtocolException("generate session error");
		}
		
		String sign = null;
		try {
			sign = SignUtil.sign(parameter + session, tadget.getSecret(),codeset);
		} catch (EncryptException e) {
			log.error("generate sign error:" + e.getMessage() +" tadgetid=" + tadget.getId(), e);
			throw new GenerateProtocolException("generate sign error");
		}
		// The callback URL comes from the app record. If it is missing, the build stops after a
		// session has already been issued.
		String url = tadget.getCallbackUrl();
		if(url==null){
			log.error("tadget"+"["+tadget.getId()+"] url is null");
			throw new GenerateProtocolException("tadget"+"["+tadget.getId()+"] url is null");
		}
		
		StringBuffer urlBuffer = new StringBuffer(url);
		if(url.indexOf("?") > 0){
			urlBuffer.append("&");
		}else{
			urlBuffer.append("?");
		}
		try{
			// codeset goes only to SignUtil; URL encoding here always uses UTF-8.
			urlBuffer.append("top_parameters=").append(URLEncoder.encode(parameter,"UTF-8")).
			append("&top_session=").append(URLEncoder.encode(session,"UTF-8")).
			append("&top_sign=").append(URLEncoder.encode(sign,"UTF-8"));
		
			if(parameterMap!=null && parameterMap.size()>0){
				Iterator it = parameterMap.keySet().iterator();
				while(it.hasNext()){
					String key = (String)it.next();
					if(parameterMap.get(key)!=null){
						String value = ((String[])parameterMap.get(key))[0];
						urlBuffer.append("&").append(key).append("=").append(URLEncoder.encode(value,"UTF-8"));
					}
				}
			}
		}catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			throw new GenerateProtocolException("URLEncoder.encode error");
		}
		
		return urlBuffer.toString();
	}

	/**
	 * Picks the session kind and lifetime from the app settings. If either setting is null, it
	 * issues an active session lasting 30 minutes. Type 1 issues an active session and type 2 a
	 * fixed-time one, each lasting the configured hours; any other type returns the empty string.
	 * visitor must be non-null, which both protocol builders check before calling.
	 */
	public String generateSession(TinyAppDO tadget, BaseUserDO visitor) throws Exception{
		String session = "";
		long sessionValidTime = FIX_TYPE_SESSION_VALIDATE_TIME;
		if(tadget.getSessionKeyType()==null || tadget.getSessionKeyValidTimeHour()==null){
        	sessionValidTime = SESSION_VALIDATE_TIME;
        	session = sessionManager.generateActiveSession(null, visitor.getNick(), String.valueOf(visitor.getUserId()), 
        			sessionValidTime, tadget.getSecret(), tadget.getAppKey());
		}else {
			// 1: active session, 2: fixed-time session
			if(tadget.getSessionKeyType().intValue() == 1){
				// Hours to milliseconds: a setting of 2 gives 2 × 60 × 60 × 1000 = 7,200,000 ms.
				sessionValidTime = (long)(tadget.getSessionKeyValidTimeHour() * 60 * 60 * 1000);
				session = sessionManager.generateActiveSession(null, visitor.getNick(), String.valueOf(visitor.getUserId()), 
						sessionValidTime, tadget.getSecret(),tadget.getAppKey());
			}else if(tadget.getSessionKeyType().intValue() == 2){
				sessionValidTime = (long)(tadget.getSessionKeyValidTimeHour() * 60 * 60 * 1000);
				session = sessionManager.generateFixedTimeSession(null, visitor.getNick(), String.valueOf(visitor.getUserId()), 
						sessionValidTime, tadget.getSecret(),tadget.getAppKey());
			}
		}
		return session;
	}

	public String generateDirectURLProtocol(String callbackUrl, TinyAppDO tadget,
			BaseUserDO visitor,Map parameterMap,String codeset ) throws GenerateProtocolException {
		
		// The same map that generateProtocolMap builds, assembled inline.
		Map<String, String> map = new TreeMap<String, String>();
		if(visitor!=null){
			map.put(PARAMETER_VISITOR_ID, String.valueOf(visitor.getUserId()));
			map.put(PARAMETER_VISITOR_NICK, visitor.getNick());
			map.put(PARAMETER_VISITOR_IDENTITY, visitor.getId());
		}
		map.put(PARAMETER_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
		
		String parameter = SignUtil.convertMapToBase64String(map,codeset);
		String session = null;
		try {
			if (visitor != null) {
				// Unlike generateSession, direct mode ignores the app's session settings and
				// always issues a fixed-time session lasting 30 minutes.
				session = sessionManager.generateFixedTimeSession(null, visitor.getNick(), visitor.getUserId()+"", 
						SESSION_VALIDATE_TIME, tadget.getSecret(),tadget.getAppKey());
			} else {
				session = "";
			}
		} catch (Exception e) {
			log.error("generateSession error:" + e.getMessage() +" tadgetid=" + tadget.getId(), e);
			throw new GenerateProtocolException("generate session error");
		}
		
		String sign = null;
		try {
			// The app key is put in front of the signed text here, so this signature differs from
			// the other two protocols even for identical parameters and session.
			sign = SignUtil.sign(tadget.getAppKey()+ parameter + session, tadget.getSecret(),codeset);
		} catch (EncryptException e) {
			log.error("generate sign error:" + e.getMessage() +" tadgetid=" + tadget.getId(), e);
			throw new GenerateProtocolException("generate sign error");
		}
		// The target URL comes from the caller, not from the app record.
		String url = callbackUrl;
		if(url==null){
			log.error("tadget"+"["+tadget.getId()+"] url is null");
			throw new GenerateProtocolException("tadget"+"["+tadget.getId()+"] url is null");
		}
		
		StringBuffer urlBuffer = new StringBuffer(url);
		if(url.indexOf("?") > 0){
			urlBuffer.append("&");
		}else{
			urlBuffer.append("?");
		}
		try{
			// top_appkey comes first, ahead of the signed fields, and is added without URL
			// encoding.
			urlBuffer.append("top_appkey=").append(tadget.getAppKey()).
				append("&top_parameters=").append(URLEncoder.encode(parameter,"UTF-8")).
			append("&top_session=").append(URLEncoder.encode(session,"UTF-8")).
			append("&top_sign=").append(URLEncoder.encode(sign,"UTF-8"));
		
			// The same extra-parameter rule as in the other builders applies: only the first array
			// element is used, null values are skipped, values are URL-encoded and nothing here is
			// signed.
			if(parameterMap!=null && parameterMap.size()>0){
				Iterator it = parameterMap.keySet().iterator();
				while(it.hasNext()){
					String key = (String)it.next();
					if(parameterMap.get(key)!=null){
						String value = ((String[])parameterMap.get(key))[0];
						urlBuffer.append("&").append(key).append("=").append(URLEncoder.encode(value,"UTF-8"));
					}
				}
			}
		}catch (UnsupportedEncodingException e) {
			throw new GenerateProtocolException("URLEncoder.encode error");
		}
		
		return urlBuffer.toString();
	}
	
}
