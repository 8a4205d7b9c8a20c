/*
 * Handles container requests for the e家 (ext shop) access mode, and ends each one with a redirect,
 * a forward or an HTTP error. handleRequest dispatches on the action parameter to the login page,
 * the logoff redirect or redirectRequest. redirectRequest takes the visitor from the session and
 * resolves the app by app_key, checking its status and access strategy; in sandbox mode it instead
 * builds a default app from request parameters. redirectToTargetUrl then appends the visitor nick
 * to the target URL and lets the V1 protocol manager produce the final redirect. Collaborators and
 * URLs come in through setters and are used without null checks, so they must be set before the
 * first request.
 */
package com.taobao.top.container;

import com.taobao.session.TaobaoSession;
import com.taobao.top.common.encrypt.DESUtil;
import com.taobao.top.container.util.ContainerError;
import com.taobao.top.container.util.CookieEncrypter;
import com.taobao.top.service.GenerateProtocolException;
import com.taobao.top.service.ProtocolManager;
import com.taobao.top.service.V1ProtocolManager;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.tim.service.TIMServiceException;
import com.taobao.top.timwrapper.manager.TadgetManager;
import com.taobao.uic.common.domain.BaseUserDO;
import com.taobao.uic.common.exception.ServiceException;
import com.taobao.uic.common.service.userinfo.UserReadService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.GenericValidator;
import org.springframework.web.HttpRequestHandler;

/**
 * e家接入模式处理
 *
 */
public class ExShopContainerHandler implements HttpRequestHandler {

	private static final transient Log log = LogFactory
			.getLog(ExShopContainerHandler.class);

	private TadgetManager tadgetManager = null;
	
	/**
	 * Joined directly to the app's logo file name to form the logo URL on the login page; no
	 * separator is inserted between them.
	 */
	private String tfsPathPrefix;
	
	public void setTfsPathPrefix(String tfs_path_pref) {
		tfsPathPrefix = tfs_path_pref;
	} 
	
	public void setSandbox(boolean sandbox) {
		this.sandbox = sandbox;
	}

	/**
	 * Key that DESUtil.decrypt uses to recover the sandbox app secret, which arrives encrypted in
	 * the secret parameter.
	 */
	private String sandboxDesKey = null;
	
	private ProtocolManager v1ProtocolManager;

	private ProtocolManager v2ProtocolManager;

	private UserReadService userReadService;
	
	
	  public String getSandboxDesKey() {
		return sandboxDesKey;
	}

	public void setSandboxDesKey(String sandboxDesKey) {
		this.sandboxDesKey = sandboxDesKey;
	}
	
	/**
	 * When true, the app is built from request parameters instead of having to be a registered
	 * running app, and a nick parameter can identify the visitor.
	 */
	public boolean sandbox = false;

	/**
	 * Host and port written into the req_url that the login page is given; the default port 80 is
	 * left out of that URL.
	 */
	private String containerServer = null;

	private long containerPort =80;

	private String topSecret = null;

	/**
	 * Name of the request parameter that selects the character encoding passed on to the protocol
	 * manager.
	 */
	private final String ENCODE_STR = "encode";

	/** e 家的登录页面 */
	private String extShopLoginUrl = null;

	private String extShopLogoffUrl = null;

	/**
	 * Encrypts the login return string and computes the MD5 sign for logoff.
	 */
	private CookieEncrypter cookieEncrypter = null;

	public static final String REQUEST_CALLBACK = "callback";

	public static final String SESSION_ATTRIBUTE_TOP_LOGIN = "topLogin";
	
	public void setContainerServer(String containerServer) {
		this.containerServer = containerServer;
	}

	public void setContainerPort(long containerPort) {
		this.containerPort = containerPort;
	}

	/**
	 * App tags for which getIdFromSession does not fall back from topLogin to the general login
	 * attribute; null means no app is filtered.
	 */
	private List<Long> filterTags;

	public List<Long> getFilterTags() {
		return filterTags;
	}

	public void setFilterTags(List<Long> filterTags) {
		this.filterTags = filterTags;
	}


	
	public void handleRequest(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		if(log.isDebugEnabled()){
			log.debug("req params: "+ request.getParameterMap());
		}
		// A missing, empty or unknown action goes to redirectRequest; only "logoff" and "logon"
		// select the other two paths.
		String action = request.getParameter("action");

		if (action == null || StringUtils.isEmpty(action)) {
			redirectRequest(request,response);
		} else if ("logoff".equals(action)) {
			logOffExtShop(request,response);
		} else if ("logon".equals(action)) {
			displayExtShopLogin(request, response);
		}else{
			redirectRequest(request,response);
		}

	}

	private void redirectRequest(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		if(log.isDebugEnabled()){
			log.debug("handleExtShopRequest entered");
		}
		String appKey = request.getParameter("app_key");
		// api_key is used only when app_key is absent.
		if (appKey == null)
			appKey = request.getParameter("api_key");

		TinyAppDO tadget = null;
		BaseUserDO visitor = null;
		
		String reqVisitorId = getTOPIDFromSession(request);
		// Outside sandbox, a visitor without a valid TOP session is sent to login before the app
		// is even looked up; in sandbox a nick parameter may still identify the visitor later.
		if(reqVisitorId==null && !sandbox){
			displayExtShopLogin(request,response);
			return;
		}
		// A non-numeric id counts as no visitor: "abc" gives null and "123" gives 123L.
		Long visitorId = (reqVisitorId==null) || !GenericValidator.isLong(reqVisitorId) ? null : Long.valueOf(reqVisitorId);

		if (!sandbox) {

			try {
				tadget = tadgetManager.getTadgetByKey(appKey);
				// Only apps in running or testing status are served; an unknown key or any other
				// status answers 404.
				if (tadget == null || (!TinyAppDO.APP_STATUS_RUNNING.equals(tadget.getAppStatus()) &&
						!TinyAppDO.APP_STATUS_TESTING.equals(tadget.getAppStatus()))) {
					displayInvalidateTadgetID(response);
					return;
				}

				// A null or all-allow strategy lets anonymous visitors through with a null
				// visitor; login-only and owner-only first send anonymous visitors to the login
				// page.
				if (tadget.getAccessStrategy() == null || tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_ALL_ALLOW)) {
					if(visitorId!=null)
						visitor = userReadService.getUserAndUserExtraById(visitorId);
				} else if (tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_LOGIN_ONLY)) {
					if (visitorId == null ) {
						displayExtShopLogin(request,response);
						return;
					}
					visitor = userReadService.getUserAndUserExtraById(visitorId);
				} else if (tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_OWNER_ONLY)) {
					if (visitorId == null ) {
						displayExtShopLogin(request,response);
						return;
					}
					// Apps with the base license skip the permission check; for other licenses
					// checkTadgetPermit must accept this visitor for this app, otherwise the
					// answer is 403.
					if (!tadget.getLicenseType().equals(TinyAppDO.LICENSE_TYPE_BASE)&& !tadgetManager.checkTadgetPermit(tadget.getId(), visitorId)) {
						displayForbidden(response);
						return;
					}
					visitor = userReadService.getUserAndUserExtraById(visitorId);
				}

			} catch (TIMServiceException e) {
				if(log.isErrorEnabled()) {
					log.error(e.getMessage(),e);
				}
				// Failures of the app lookup or the user service end the request with 500 and no
				// redirect.
				displayError(response);
				return;
			} catch (ServiceException e) {
				if(log.isErrorEnabled()) {
					log.error(e.getMessage(),e);
				}
				displayError(response);
				return;
			}
		} else if (sandbox) {
			String callback = request.getParameter("callback");
			String secret = request.getParameter("secret");
			try {
				tadget = tadgetManager.getTadgetByKey(appKey);
			} catch (TIMServiceException tse) {
				// 查询失败时使用下面构造的默认应用
			}
			if (tadget == null) {
				tadget = new TinyAppDO();
			}

			// These fields are overwritten even for an app found by key, so a sandbox app is
			// treated as running, all-allow and base-licensed, with id 0 and version 2.
			tadget.setAppKey(appKey);
			// A callback parameter makes it an iframe app that uses that callback URL; without one
			// it is a client app.
			if (callback != null) {
				tadget.setCallbackUrl(callback);
				tadget.setAppType(TinyAppDO.APP_TYPE_IFRAME);
			} else {
				tadget.setAppType(TinyAppDO.APP_TYPE_CLIENT);
			}
			if (secret != null) {
				// Without a secret parameter the fixed secret "sandbox" is used.
				secret = DESUtil.decrypt(secret, sandboxDesKey);
			} else {
				secret = "sandbox";
			}
			tadget.setSecret(secret);
			tadget.setId(0L);
			tadget.setAccessStrategy(TinyAppDO.ACCESS_STRATERY_ALL_ALLOW);
			tadget.setLicenseType(TinyAppDO.LICENSE_TYPE_BASE);
			tadget.setAppStatus(TinyAppDO.APP_STATUS_RUNNING);
			tadget.setVersion(2L);

			// Unlike the live branch, a missing visitor here always goes to login, whatever the
			// access strategy.
			visitorId = getVisitorId(request,tadget.getAppTag(),reqVisitorId);
			if (visitorId == null) {
				displayExtShopLogin(request, response);
				return;
			}

			try {
				visitor = userReadService.getUserAndUserExtraById(visitorId);
			} catch (ServiceException se) {
				if (log.isErrorEnabled())
			    log.error(se.getMessage(),se);
				displayError(request,response,"系统繁忙，请稍后再试。",ContainerError.SANDBOX_ERROR_CODE);
				return;
			}

		}
		// An app bound to a nick may be opened only by the visitor with exactly that nick; anyone
		// else gets the error page.
		if (visitor != null && tadget != null && tadget.getBindNick() != null) {
			if (!visitor.getNick().equals(tadget.getBindNick())) {
				displayError(request,response,"您无法访问该应用。",ContainerError.APP_HAVE_BIND_NICK_CODE);
				return;
			}
		}
		//请求目标节点URL时，request中app_key，nick，viewx系列参数应去掉
		Map parameterMap = new HashMap();
		// The servlet parameter map is read-only, so it is copied before keys are removed;
		// callback_url and ext_shop_domain stay in it because redirectToTargetUrl reads them.
		parameterMap.putAll(request.getParameterMap());
		parameterMap.remove("app_key");
		parameterMap.remove("api_key");
		parameterMap.remove("nick");
		parameterMap.remove("view_width");
		parameterMap.remove("secret");
		parameterMap.remove("authcode");
		parameterMap.remove("action");
		
		String encode = request.getParameter(ENCODE_STR);// 支持GBK,UTF-8
		// Only gbk or utf-8, in any letter case, is passed on; any other value, or none, becomes
		// null.
		if(!("gbk".equalsIgnoreCase(encode)) && !( "utf-8".equalsIgnoreCase(encode))){
			encode = null;
		} 

		redirectToTargetUrl(tadget, visitor, response, parameterMap, encode);

	}

	/**
	 * 显示错误页面
	 * 
	 * @param response
	 * @throws IOException
	 */
	private void displayError(HttpServletResponse response) throws IOException {
		response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
	}

	/**
	 * 显示禁止访问页面
	 * 
	 * @param response
	 * @throws IOException
	 */
	 private void displayForbidden(HttpServletResponse response)
				throws IOException {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
		}

	/**
	 * 显示tadget id 非法页面
	 * 
	 * @param response
	 * @throws IOException
	 */
	private void displayInvalidateTadgetID(HttpServletResponse response)
			throws IOException {
		response.sendError(HttpServletResponse.SC_NOT_FOUND);
	}


	public TadgetManager getTadgetManager() {
		return tadgetManager;
	}

	public void setTadgetManager(TadgetManager tadgetManager) {
		this.tadgetManager = tadgetManager;
	}

	public UserReadService getUserReadService() {
		return userReadService;
	}

	public void setUserReadService(UserReadService userReadService) {
		this.userReadService = userReadService;
	}

	public void setV1ProtocolManager(ProtocolManager protocolManager) {
		this.v1ProtocolManager = protocolManager;
	}

	public void setV2ProtocolManager(ProtocolManager protocolManager) {
		this.v2ProtocolManager = protocolManager;
	}

	public void setTopSecret(String topSecret) {
		this.topSecret = topSecret;
	}


	protected String getTOPIDFromSession(HttpServletRequest request) {
		if(log.isDebugEnabled()){
			log.debug("getTOPIDFromSession entered sandbox is"+sandbox);
		}
		// The cast requires the container to supply a TaobaoSession; getSession creates a session
		// if there is none.
		TaobaoSession session =  (TaobaoSession)request.getSession();
		String login = (String)session.getAttribute("topLogin");
		if(log.isTraceEnabled()){
			log.trace("TOPLogin is "+login);
		}
		// Only the exact string "true" counts as a TOP login.
		if(login!=null&&"true".equals(login)){
			String lastTime = (String)session.getAttribute("lastVisitCookie");
			// lastVisitCookie holds epoch seconds; a missing or unparsable value stays 0.
			int lastVisitTime = 0;
			if(log.isTraceEnabled()){
				log.trace("TOPLogin lastTime is "+lastTime);
			}
			if(lastTime!=null){
				try {
					lastVisitTime = Integer.parseInt(lastTime);
				} catch (NumberFormatException e) {
					lastVisitTime = 0;
				}
			}
			
			// A visit at t=1000 checked at t=2799 passes (1799 < 1800) but expires at t=2800; with
			// lastVisitTime 0 the difference is the whole epoch time, so the session is
			// invalidated. Math.abs also expires a stored time that lies 30 minutes or more in the
			// future.
			if (Math.abs((System.currentTimeMillis() / 1000) - lastVisitTime) >= (30*60) ){
				if (log.isTraceEnabled()){
		            	log.trace("Session is invalid ");
		            }
				session.invalidate();
				return null;
			}
			// userIDNum is returned as stored; callers check that it is numeric.
			String requestVisitorId = (String)session.getAttribute("userIDNum");
			
			if(log.isTraceEnabled()){
				log.trace("TOPLogin requestVisitorId is "+requestVisitorId);
			}
			return requestVisitorId;
		}
		
		
		
		return null;
	}

	/**
	 * 把用户引领到e家的登陆界面
	 * 
	 * @param request
	 * @param response
	 * @throws IOException
	 */
	private void displayExtShopLogin(HttpServletRequest request,
			HttpServletResponse response) throws IOException {
		if(log.isDebugEnabled()){
			log.debug("displayExtShopLogin entered");
		}
		String extShopDomain = request.getParameter("ext_shop_domain");
		String extShopTitle = request.getParameter("ext_shop_title");
		String callbackUrl = request.getParameter("callback_url");
		String appkey = request.getParameter("app_key");
		if (appkey == null)
			appkey = request.getParameter("api_key");
		String extShopLogoUrl = null;
		if(log.isDebugEnabled()){
			log.debug("extShopDomain is"+extShopDomain);
			log.debug("extShopTitle is"+extShopTitle);
			log.debug("appkey is"+appkey);
			log.debug("extShopLogoUrl is"+extShopLogoUrl);
		}
		TinyAppDO tadget = null;
		try {
			// A lookup failure is only logged; outside sandbox the login page is then shown
			// without a logo.
			tadget = tadgetManager.getTadgetByKey(appkey);
		} catch (TIMServiceException e) {
			log.error(e.getMessage(), e);
		}
		
		// Sandbox builds the same default app as redirectRequest, so even an unknown key yields an
		// app here.
		if (sandbox) {
			String callback = request.getParameter("callback");
			String secret = request.getParameter("secret");
			if (tadget == null) {
				tadget = new TinyAppDO();
			}

			tadget.setAppKey(appkey);
			if (callback != null) {
				tadget.setCallbackUrl(callback);
				tadget.setAppType(TinyAppDO.APP_TYPE_IFRAME);
			} else {
				tadget.setAppType(TinyAppDO.APP_TYPE_CLIENT);
			}
			if (secret != null) {
				secret = DESUtil.decrypt(secret, sandboxDesKey);
			} else {
				secret = "sandbox";
			}
			tadget.setSecret(secret);
			tadget.setId(0L);
			tadget.setAccessStrategy(TinyAppDO.ACCESS_STRATERY_ALL_ALLOW);
			tadget.setLicenseType(TinyAppDO.LICENSE_TYPE_BASE);
			tadget.setAppStatus(TinyAppDO.APP_STATUS_RUNNING);
			tadget.setVersion(2L);
			
			
		}
		if (tadget != null) {
			String logoFile = tadget.getLogo();
			extShopLogoUrl = tfsPathPrefix + logoFile;
		}
		
		
		StringBuffer buffer = new StringBuffer();

		// 生成在淘宝的跳转链接
		buffer.append("req_url=");
		buffer.append("http://").append(containerServer);
		if (containerPort != 80)
			buffer.append(":").append(containerPort);
		buffer.append(request.getServletPath());
		if (request.getPathInfo() != null) {
			buffer.append(request.getPathInfo());
		}
		if (request.getQueryString() != null) {
			// Only callback_url is carried over from the query string, not the whole query; the
			// fields after app_key are separated by |.
			buffer.append("?").append("callback_url=" + callbackUrl);
		}
		buffer.append("&app_key=" + appkey);
		buffer.append("|extShopDomain=" + extShopDomain);
		buffer.append("|domain=" + extShopDomain);
		buffer.append("|forceLogin=Y");
		buffer.append("|from=top");
		if (extShopLogoUrl != null) {
			buffer.append("|extShopLogo=" + extShopLogoUrl);
		}
		buffer.append("|extShopTitle=" + extShopTitle);
		
		String myself = buffer.toString();
		// The whole return string is encrypted and then URL-encoded as UTF-8 so that it travels as
		// one redirectURL value.
		myself = cookieEncrypter.encrypt(myself);
		if(log.isDebugEnabled()){
			log.debug("myself is" + myself);
		}

		response.sendRedirect(extShopLoginUrl + "?redirectURL="
				+ URLEncoder.encode(myself, "UTF-8"));

	}

	public CookieEncrypter getCookieEncrypter() {
		return cookieEncrypter;
	}

	public void setCookieEncrypter(CookieEncrypter cookieEncrypter) {
		this.cookieEncrypter = cookieEncrypter;
	}

	public String getExtShopLoginUrl() {
		return extShopLoginUrl;
	}

	public void setExtShopLoginUrl(String extShopLoginUrl) {
		this.extShopLoginUrl = extShopLoginUrl;
	}

	private void logOffExtShop(HttpServletRequest request,
			HttpServletResponse response) {
		// src defaults to "ext_shop" when the request does not name a source.
		String src = request.getParameter("src");
		if (src == null) {
			src = "ext_shop";
		}
		String tgt = request.getParameter("callback_url");
		// The sign is taken over the raw callback_url, before it is URL-encoded into tg.
		String memberSign = cookieEncrypter.md5Hex(tgt);
		String redirectUrl;
		try {
			StringBuffer buffer = new StringBuffer();
			buffer.append("src=" + src);
			buffer.append("&tg=" + (tgt == null ? tgt : URLEncoder.encode(tgt, "UTF-8")));
			buffer.append("&sign=" + memberSign);
	
			redirectUrl = buffer.toString();
			
		
		
			// Encoding and redirect failures are only logged; nothing else is written to the
			// response.
			response.sendRedirect(extShopLogoffUrl + "?" + redirectUrl);
		} catch (UnsupportedEncodingException e) {
		
			log.error("logOffExtShop Encoding error", e);
			return;
		
		} catch (IOException e) {
			log.error("logOffExtShop redirect error", e);
		}

	}

	private void redirectToTargetUrl(TinyAppDO tadget, BaseUserDO visitor,
			HttpServletResponse response, Map<String, Object> parameterMap,
			String encode) {

		getString(parameterMap, "src");
		// callback_url takes precedence over ext_shop_domain as the target, and both are read from
		// the copied request parameters.
		String tgt = getString(parameterMap, "callback_url");
		getString(parameterMap, "sign");
		StringBuffer buffer = new StringBuffer();
		String rediectUrl = null;

		if (tgt == null) {
			tgt = getString(parameterMap, "ext_shop_domain");

		}
		
		// With neither parameter present there is nowhere to send the visitor, so the answer is
		// 404.
		if (tgt == null) {
			try {
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
			} catch (IOException e) {
				if(log.isErrorEnabled()){
					log.error("response sendError SC_NOT_FOUND failed",e);
				}
			}
			 return;
		}

		String nick = visitor.getNick();

		// The nick is URL-encoded and added as the first query parameter or appended to an
		// existing query: "h/p" becomes "h/p?nick=..." and "h/p?x=1" becomes "h/p?x=1&nick=...".
		if (tgt.startsWith("http://") || tgt.startsWith("https://")) {

			try {
				String encodeNick = URLEncoder.encode(nick, "UTF-8");
				 if(tgt.indexOf("?")< 0){
             		 rediectUrl = buffer.append(tgt).append("?nick=" + encodeNick).toString();
             	  }else{
             		   rediectUrl = buffer.append(tgt).append("&nick=" + encodeNick).toString();
             	  }

			} catch (UnsupportedEncodingException e) {
				log.error("failed to encoding String " + nick, e);
			}
		} else {

			try {
				nick = URLEncoder.encode(nick, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				log.error("failed to encoding String " + nick, e);
			}
			 if(tgt.indexOf("?")< 0){
      		   rediectUrl = buffer.append("http://").append(tgt).append("?nick=" + nick).toString();
      	       }else{
      		       rediectUrl = buffer.append("http://").append(tgt).append("&nick=" + nick).toString();
                    	  }
								
		}
		 try{
		    // The configured v1ProtocolManager must be a V1ProtocolManager; it returns the final
		    // URL, built from the app, the visitor, the remaining parameters and the encoding, and
		    // the browser is redirected there.
		    V1ProtocolManager protocolmanager = (V1ProtocolManager) v1ProtocolManager;
		   
		     {
		    	rediectUrl = protocolmanager.generateDirectURLProtocol(rediectUrl, tadget, visitor,parameterMap,encode);
		     }
		   response.sendRedirect(rediectUrl);
		   
		} catch(IOException e){
			if(log.isErrorEnabled()){
			log.error("response sendRedirect failed",e);
			}
		}catch (GenerateProtocolException p){
			if(log.isErrorEnabled()){
				log.error("response sendRedirect failed",p);
			}
			try {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			} catch (IOException e) {
				log.error("response sendError failed", e);
			}
		}
	}

	//要根据类型解一下值
	public String getString(Map<String, Object> parameterMap, String key) {
		// Servlet parameter values are String arrays, so only the first value of a repeated
		// parameter is used; a null map or key, an absent key or a non-array value gives null.
		String value = null;
		if (parameterMap == null || key == null) {
			return value;
		}
		Object valueObj = parameterMap.get(key);
		if (valueObj != null && valueObj instanceof String[]) {
			value = ((String[])valueObj)[0];
		}
		return value;
	}

	public void setExtShopLogoffUrl(String extShopLogoffUrl) {
		this.extShopLogoffUrl = extShopLogoffUrl;
	}

	public String getExtShopLogoffUrl() {
		return extShopLogoffUrl;
	}

	private Long getVisitorId(HttpServletRequest request,Long app_tag,String reqVisitorId) {

		// An id already found by getTOPIDFromSession takes precedence; only without one are the
		// sandbox nick and the login attributes checked.
		if (reqVisitorId == null) {
			reqVisitorId = getIdFromSession(request,app_tag);
		}
		Long visitorId = (reqVisitorId==null)|| !GenericValidator.isLong(reqVisitorId) ? null : Long.valueOf(reqVisitorId);

		return visitorId;
	}

	protected String getIdFromSession(HttpServletRequest request,Long app_tag) {
		//沙盒测试时，直接把nick传进来即可
		if(sandbox&&request.getParameter("nick")!=null){
			// In sandbox a nick parameter is resolved to a numeric id; an unknown nick or a
			// service error gives null.
			String nick  = request.getParameter("nick");
			String id = null;
			try {
				Long userId = userReadService.getUserNumIdByNick(nick);
				if(userId!=null)
				  id = userId.toString();
			} catch (ServiceException e) {
				log.error(e);
			}
			return id;
		}
		TaobaoSession session = (TaobaoSession) request.getSession();
		
		String login = (String) session.getAttribute("topLogin");
		// topLogin takes precedence; the general login attribute is read only when topLogin is
		// blank and the app tag is not in filterTags, so filtered apps need a TOP login.
		if((filterTags==null ||!filterTags.contains(app_tag) ) && StringUtils.isBlank(login)){
		   login = (String) session.getAttribute("login");
		}
		if (login != null && "true".equals(login)) {
			String lastTime = (String)session.getAttribute("lastVisitCookie");
			int lastVisitTime = 0;
			if(lastTime!=null){
				try {
					lastVisitTime = Integer.parseInt(lastTime);
				} catch (NumberFormatException e) {
					lastVisitTime = 0;
				}
			}
			// Same 30-minute (1800 s) rule as getTOPIDFromSession, which invalidates the expired
			// session.
			if (Math.abs((System.currentTimeMillis() / 1000) - lastVisitTime) >= (30*60) ){
				session.invalidate();
				return null;
				}
			return (String) session.getAttribute("userIDNum");
		} else {
			return null;
		}

	}

	private void displayError(HttpServletRequest request,
			HttpServletResponse response, String errMessage, int errCode) throws IOException {
		
		try {
			// errMessage and errCode are the values shown by /error.jsp; a failed forward is only
			// logged.
			request.setAttribute("errMessage", errMessage);
			request.setAttribute("errCode",errCode);
			request.getRequestDispatcher("/error.jsp").forward(request, response);
		} catch (ServletException e) {
			log.error(e);
		}
	}
}
