/*
 * Builds signed launch strings that pass a visitor's identity to a tiny app (TinyAppDO). Each
 * generate method fills a sorted map with visitor and view fields and encodes it with
 * SignUtil.convertMapToBase64String. When a visitor is present it gets a session string from the
 * injected SessionManager, then signs the encoded parameters and session with the app secret. The
 * output is a query-style body, a URL built on the app's callback URL with URL-encoded values, or
 * a URL built on a caller-supplied callback. setSessionManager must be called before any method
 * runs with a non-null visitor.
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
 * 协议的v2管理器<br/>
 * 
 */
public class V2ProtocolManager implements ProtocolManager {

    private static final transient Log    log                     = LogFactory.getLog(V2ProtocolManager.class);

    /**
     * Injected through the setter and read by generateSession and generateDirectURLProtocol; if it
     * is still null when a visitor is present, the resulting exception is caught and rethrown as
     * GenerateProtocolException.
     */
    private SessionManager                sessionManager;

    public static final String            PARAMETER_MODULE_ID     = "module_id";
    /**
     * 当前登录用户主键
     */
    public static final String            PARAMETER_VISITOR_ID    = "visitor_id";
    /**
     * 当前登录用户昵称
     */
    public static final String            PARAMETER_VISITOR_NICK  = "visitor_nick";
    /**
     * 模块持有者主键
     */
    public static final String            PARAMETER_OWNER_ID      = "owner_id";
    /**
     * 模块持有者用户昵称
     */
    public static final String            PARAMTER_OWNER_NICK     = "owner_nick";
    /**
     * 网站id
     */
    public static final String            PARAMETER_SITE_ID       = "site_id";
    /**
     * 网站域名
     */
    public static final String            PARAMTER_SITE_DOMAIN    = "site_domain";

    /**
     * 页面模式，0：非iframe；1：iframe
     */
    public static final String            PARAMETER_IFRAME        = "iframe";
    /**
     * Values written under PARAMETER_IFRAME by generateProtocolMap, chosen from the app type.
     */
    public static final String            VALUE_IFRAME_YES        = "1";
    public static final String            VALUE_IFRAME_NO         = "0";

    /**
     * 页面模式
     */
    public static final String            VIEW_MODE               = "view_mode";
    /**
     * 页面宽度
     */
    public static final String            VIEW_WIDTH              = "view_width";
    /**
     * 请求时间，毫秒为单位
     */
    public static final String            PARAMETER_TIMESTAMP     = "ts";

    /**
     * Within this class, visitor_role is written only for anonymous visitors, and always with
     * VISITOR_ROLE_UNLOGIN.
     */
    public static final String            PARAMETER_VISITOR_ROLE  = "visitor_role";
    public static final String            VISITOR_ROLE_SUPER_ADMIN = "1";
    public static final String            VISITOR_ROLE_SITE_ADMIN = "2";
    public static final String            VISITOR_ROLE_SITE_MEMBER = "3";
    public static final String            VISITOR_ROLE_TAOBAO_MEMBER = "4";
    public static final String            VISITOR_ROLE_UNLOGIN    = "5";

    
    /**
     * 默认session有效期半小时
     */
    private static final long             SESSION_VALIDATE_TIME   = 30 * 60 * 1000;
    /**
     * 默认session有效期12小时
     */
    private static final long             FIX_TYPE_SESSION_VALIDATE_TIME   = 12 * 60 * 60 * 1000;


    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void setSessionManager(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * A TreeMap iterates in key order, so the encoded string lists fields in the same order on
     * every call: iframe, ts, view_mode, view_width, visitor_id, visitor_nick. A logged-in visitor
     * adds id and nick; an anonymous one adds only visitor_role "5". A null width becomes the text
     * "null" through String.valueOf.
     */
    private Map<String, String> generateProtocolMap(TinyAppDO tadget, BaseUserDO visitor, String view, Long width)
                                                                                                         throws GenerateProtocolException {
        Map<String, String> map = new TreeMap<String, String>();
        if (visitor != null) {
            map.put(PARAMETER_VISITOR_ID, String.valueOf(visitor.getUserId()));
            map.put(PARAMETER_VISITOR_NICK, visitor.getNick());
        } else {
            map.put(PARAMETER_VISITOR_ROLE,VISITOR_ROLE_UNLOGIN);
        }
        // The iframe flag is "1" only for a non-null app whose type equals APP_TYPE_IFRAME; a null
        // app, or any other type, gives "0".
        if(tadget != null && tadget.getAppType().equals(TinyAppDO.APP_TYPE_IFRAME)){
            map.put(PARAMETER_IFRAME, VALUE_IFRAME_YES);
        }else{
            map.put(PARAMETER_IFRAME, VALUE_IFRAME_NO);
        }
        map.put(VIEW_MODE, view);
        map.put(VIEW_WIDTH, String.valueOf(width));
        // The timestamp is taken at build time in milliseconds, so two calls for the same visitor
        // produce different parameters and signatures.
        map.put(PARAMETER_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        return map;
    }

    /**
     * Produces an ampersand-joined body of top_appkey, top_parameters, top_session and top_sign,
     * followed by extra request parameters, with no URL encoding.
     */
    @Override
    public String generateClientProtocol(TinyAppDO tadget, BaseUserDO visitor, String view, Long width, Map parameterMap,
                                         String encode) throws GenerateProtocolException {
        Map<String, String> map = generateProtocolMap(tadget, visitor, view, width);
        String parameter = SignUtil.convertMapToBase64String(map, encode);

        String session = null;
        try {
            // Anonymous visitors get an empty session, so the signed text is just appKey plus
            // parameters.
            if(visitor != null){
                session = generateSession(tadget, visitor);
            }else{
                session = "";
            }

        } catch (Exception e) {
            // Any failure in generateSession, including runtime errors, is logged and turned into
            // GenerateProtocolException.
            log.error("generateSession error:" + e.getMessage() + " tadgetid=" + tadget.getId(), e);
            throw new GenerateProtocolException("generate session error");
        }
        String sign = null;
        try {
            // The signed text is appKey, encoded parameters and session joined with no separator,
            // so the receiver must rebuild it in exactly this order to verify.
            sign = SignUtil.sign(tadget.getAppKey() + parameter + session, tadget.getSecret(), encode);
        } catch (EncryptException e) {
            log.error("generate sign error:" + e.getMessage() + " tadgetid=" + tadget.getId(), e);
            throw new GenerateProtocolException("generate sign error");
        }

        StringBuffer bodyBuffer = new StringBuffer();
        bodyBuffer.append("top_appkey=").append(tadget.getAppKey()).append("&top_parameters=").append(parameter).append(
            "&top_session=").append(session).append("&top_sign=").append(sign);

        // parameterMap is read in the servlet style, with a String key and String[] value; only
        // the first element of each array is appended, and keys with null values are skipped.
        if (parameterMap != null && parameterMap.size() > 0) {
            for (Iterator it = parameterMap.keySet().iterator(); it.hasNext();) {
                String key = (String) it.next();
                if (parameterMap.get(key) != null) {
                    String value = ((String[]) parameterMap.get(key))[0];
                    bodyBuffer.append("&").append(key).append("=").append(value);
                }
            }
        }
        return bodyBuffer.toString();
    }

    /**
     * Same signing steps as generateClientProtocol, but the fields are appended to the app's
     * callback URL, and every value except the app key is URL-encoded as UTF-8 whatever encode is.
     */
    @Override
    public String generateURLProtocol(TinyAppDO tadget, BaseUserDO visitor, String view, Long width, Map parameterMap,
                                      String encode) throws GenerateProtocolException {
        Map<String, String> map = generateProtocolMap(tadget, visitor, view, width);
        String parameter = SignUtil.convertMapToBase64String(map, encode);

        String session = null;
        try {
            if(visitor != null){
                session = generateSession(tadget, visitor);
            }else{
                session = "";
            }

        } catch (Exception e) {
            log.error("generateSession error:" + e.getMessage() + " tadgetid=" + tadget.getId(), e);
            throw new GenerateProtocolException("generate session error");
        }
        String sign = null;
        try {
            sign = SignUtil.sign(tadget.getAppKey() + parameter + session, tadget.getSecret(), encode);
        } catch (EncryptException e) {
            log.error("generate sign error:" + e.getMessage() + " tadgetid=" + tadget.getId(), e);
            throw new GenerateProtocolException("generate sign error");
        }

        // Checked only after signing, so a missing callback URL still costs one session creation
        // when a visitor is present.
        String url = tadget.getCallbackUrl();
        if (url == null) {
            log.error("tadget[" + tadget.getId() + "] url is null");
            throw new GenerateProtocolException("tadget[" + tadget.getId() + "] url is null");
        }

        StringBuffer urlBuffer = new StringBuffer(url);

        if (url.indexOf("?") > 0) {
            urlBuffer.append("&");
        } else {
            urlBuffer.append("?");
        }

        try {
            urlBuffer.append("top_appkey=").append(tadget.getAppKey()).append("&top_parameters=").append(
                URLEncoder.encode(parameter, "UTF-8")).append("&top_session=").append(URLEncoder.encode(session, "UTF-8"))
                .append("&top_sign=").append(URLEncoder.encode(sign, "UTF-8"));
            if (parameterMap != null && parameterMap.size() > 0) {
                for (Iterator it = parameterMap.keySet().iterator(); it.hasNext();) {
                    String key = (String) it.next();
                    if (parameterMap.get(key) != null) {
                        String value = ((String[]) parameterMap.get(key))[0];
                        // Extra parameter values are encoded but their keys are appended as they
                        // are.
                        urlBuffer.append("&").append(key).append("=").append(URLEncoder.encode(value, "UTF-8"));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new GenerateProtocolException("URLEncoder.encode error");
        }
        return urlBuffer.toString();
    }

    /**
     * Chooses the session kind from the app's settings. When either the key type or the hour count
     * is null, it makes an active session of 30 minutes. Type 1 gives an active session and type 2
     * a fixed-time session, each lasting the configured hours. Any other type returns an empty
     * string. The visitor must be non-null.
     */
    @Override
    public String generateSession(TinyAppDO tadget, BaseUserDO visitor) throws Exception {
        String session = "";
        long sessionValidTime = FIX_TYPE_SESSION_VALIDATE_TIME;
        if(tadget.getSessionKeyType()!=null && tadget.getSessionKeyValidTimeHour() !=null){
        	if (tadget.getSessionKeyType().intValue() == 1) {
		        // Hours become milliseconds: for example 2 hours gives 2*60*60*1000 = 7,200,000.
		        sessionValidTime = (long)(tadget.getSessionKeyValidTimeHour()*60*60*1000);
		        session = this.sessionManager.generateActiveSession(null, visitor.getNick(), String.valueOf(visitor.getUserId()),
		            sessionValidTime, tadget.getSecret(), new String[] { tadget.getAppKey() });
		    } else if(tadget.getSessionKeyType().intValue()==2){
		    	sessionValidTime = (long)(tadget.getSessionKeyValidTimeHour()*60*60*1000);
		        session = this.sessionManager.generateFixedTimeSession(null, visitor.getNick(), String.valueOf(visitor.getUserId()),
			            sessionValidTime, tadget.getSecret(), new String[] { tadget.getAppKey() });	
		    }
        }else{
	        // The fallback period is 30*60*1000 = 1,800,000 ms.
	        sessionValidTime = SESSION_VALIDATE_TIME;
	        session = this.sessionManager.generateActiveSession(null, visitor.getNick(), String.valueOf(visitor.getUserId()),
	            sessionValidTime, tadget.getSecret(), new String[] { tadget.getAppKey() });
        }

        return session;
    }

	/**
	 * A reduced variant for a caller-supplied URL. The map holds only the visitor id, nick and
	 * timestamp, with no role, iframe or view fields. A logged-in visitor always gets a fixed-time
	 * session of 30 minutes, and neither the signature nor the URL includes the app key.
	 */
	@Override
	public String generateDirectURLProtocol(String callbackUrl, TinyAppDO tadget,
			BaseUserDO visitor, Map parameterMap, String encode)
			throws GenerateProtocolException {
		
        Map<String, String> map = new TreeMap<String, String>();
        if (visitor != null) {
            map.put(PARAMETER_VISITOR_ID, String.valueOf(visitor.getUserId()));
            map.put(PARAMETER_VISITOR_NICK, visitor.getNick());
        }
        map.put(PARAMETER_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        String parameter = SignUtil.convertMapToBase64String(map, encode);

        String session = null;
        try {
            if(visitor != null){
            	// This path calls the session manager directly instead of generateSession, so the
            	// app's session type and hour settings do not apply here.
            	session = this.sessionManager.generateFixedTimeSession(null, visitor.getNick(), visitor.getUserId()+"",
                        SESSION_VALIDATE_TIME, tadget.getSecret(), new String[] { tadget.getAppKey() });
            }else{
                session = "";
            }

        } catch (Exception e) {
            log.error("generateSession error:" + e.getMessage() + " tadgetid=" + tadget.getId(), e);
            throw new GenerateProtocolException("generate session error");
        }
        String sign = null;
        try {
            // Unlike the other two builders, the signed text is only parameters plus session,
            // without the app key.
            sign = SignUtil.sign(parameter + session, tadget.getSecret(), encode);
        } catch (EncryptException e) {
            log.error("generate sign error:" + e.getMessage() + " tadgetid=" + tadget.getId(), e);
            throw new GenerateProtocolException("generate sign error");
        }

        String url = callbackUrl;
        // The null check is on the callbackUrl argument, not on the app's stored callback URL.
        if (url == null) {
            log.error("tadget[" + tadget.getId() + "] url is null");
            throw new GenerateProtocolException("tadget[" + tadget.getId() + "] url is null");
        }

        StringBuffer urlBuffer = new StringBuffer(url);

        if (url.indexOf("?") > 0) {
            urlBuffer.append("&");
        } else {
            urlBuffer.append("?");
        }

        try {
            // The query starts at top_parameters because no top_appkey field is emitted on this
            // path.
            urlBuffer.append("top_parameters=").append(
                URLEncoder.encode(parameter, "UTF-8")).append("&top_session=")
                .append(URLEncoder.encode(session, "UTF-8")).append("&top_sign=").append(
                		URLEncoder.encode(sign, "UTF-8"));
            if (parameterMap != null && parameterMap.size() > 0) {
                for (Iterator it = parameterMap.keySet().iterator(); it.hasNext();) {
                    String key = (String) it.next();
                    if (parameterMap.get(key) != null) {
                        String value = ((String[]) parameterMap.get(key))[0];
                        urlBuffer.append("&").append(key).append("=").append(URLEncoder.encode(value, "UTF-8"));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new GenerateProtocolException("URLEncoder.encode error");
        }
        return urlBuffer.toString();
		
	}

}
