/*
 * Shared base for the container's login and binding handlers. It finds the visitor's user id
 * either from a sandbox nick parameter or from session attributes. It also builds signed redirect
 * URLs in two styles. URLs going to an app are signed with that app's secret through EncryptUtil
 * and encoded in UTF-8. URLs going to the login pages are signed by the Signer with a named key
 * over GBK bytes and encoded in GBK. Timestamp and signature checks for incoming requests sit
 * alongside these builders, and the collaborators they call are injected through the setters.
 */
package com.taobao.top.container;

import com.taobao.common.keycenter.security.Signer;
import com.taobao.session.TaobaoSession;
import com.taobao.top.common.TopPipeConfig;
import com.taobao.top.common.encrypt.EncryptUtil;
import com.taobao.top.common.server.DateKitNew;
import com.taobao.top.common.server.UrlKit;
import com.taobao.top.container.util.ContainerError;
import com.taobao.top.core.ApiSignException;
import com.taobao.top.core.ApiTimestampException;
import com.taobao.top.log.TopIdLog;
import com.taobao.top.log.TopLog;
import com.taobao.top.log.asyn.IAsynWriter;
import com.taobao.top.service.ProtocolManager;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.tim.service.TIMServiceException;
import com.taobao.top.timwrapper.manager.TadgetManager;
import com.taobao.uic.common.domain.BaseUserDO;
import com.taobao.uic.common.exception.ServiceException;
import com.taobao.uic.common.service.userinfo.UserReadService;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.GenericValidator;

public abstract class AbstractContainerHandler {
	/**
	 * Charset for URLs sent to apps and for the from_encoding value that is put into login-page
	 * URLs.
	 */
	private static final String TOP_ENCODING = "utf-8";
	/**
	 * Charset for the bytes handed to the Signer and for encoding URLs sent to the login pages.
	 */
	private static final String MMS_ENCODING = "GBK";

	protected final Log logger = LogFactory.getLog(getClass());

	protected static final String REDIRECT_URL = "redirect_url";	// 把用户请求页面的url作为参数

	protected static final String SESSION = "session";						// top2app的返回参数
	protected static final String NOTIFY_RESULT = "notify_result";			// top2app的返回参数
	protected static final String NOTIFY_TYPE = "notify_type";				// top2app的返回参数
	protected static final String APP_USER_NICK = "app_user_nick";			// top2app的返回参数
	protected static final String APP_USER_ID = "app_user_id";				// top2app的返回参数
	protected static final String APP_KEY = "app_key";						// top2app的返回参数
	protected static final String TAOBAO_USER_ID = "taobao_user_id";		// top2app的返回参数
	protected static final String TAOBAO_USER_NICK = "taobao_user_nick";	// top2app的返回参数
	protected static final String TAOBAO_USER_EMAIL = "taobao_user_email";	// top2app的返回参数
	protected static final String TAOBAO_USER_MOBILE = "taobao_user_mobile";	// top2app的返回参数

	protected static final String UNBIND = "unbind"; 		// app2top参数
	protected static final String AUTO_LOGIN = "autologin";	// top2app的返回参数
	protected static final String IDENTIFY = "identify";	// top2app的返回参数
	protected static final String REGISTER = "register";	// top2app的返回参数
	protected static final String LOGIN_BIND = "loginbind";	// top2app的返回参数
	protected static final String REGISTER_BIND = "registerbind";	// top2app的返回参数

	protected static final String MD5 = "md5";	// top2app的返回参数

	protected static final String SIGN_METHOD = "sign_method";
	protected static final String SIGN = "sign";
	protected static final String TIMESTAMP = "timestamp";
	protected static final String FROM_ENCODING = "from_encoding"; // 编码参数
	/**
	 * Default gaps handed to DateKitNew.isTimestampInvalid: 3600000 for app requests and 300000
	 * for login requests.
	 */
	protected static final long APP_TIMESTAMP_TIMEOUT = 3600000L;
	protected static final long LOGIN_TIMESTAMP_TIMEOUT = 300000L;

	/**
	 * Key names given to the Signer: the first signs URLs going to the login system, and the
	 * second rebuilds the sign on requests coming back from it.
	 */
	protected static final String memberSystemKeyName = "member-system-md5-key";
	protected static final String member2TopKeyName = "member-top-md5-key";

	/**
	 * These are private and this class has no setter for them, so both keep the defaults above.
	 */
	private long appTimestampTimeout = APP_TIMESTAMP_TIMEOUT;
	private long loginTimestampTimeout = LOGIN_TIMESTAMP_TIMEOUT;
	protected TadgetManager tadgetManager;

	// 是否检测前端的时间戳
	protected boolean enableTimestamp = false;
	// 是否检测前端的签名
	protected boolean enableSign = false;

	protected IAsynWriter<TopLog> asynLogWriter;

	protected UserReadService userReadService;

	private Signer signer;

	// top登录页的公用属性
	protected String imageUrl;
	// top登录页的公用属性
	protected String domainName;
	protected String assetDomain;
	
	protected ProtocolManager protocolManager;
	
	protected static final String REQUEST_NICK = "nick";

	public void setAsynLogWriter(IAsynWriter<TopLog> asynLogWriter) {
		this.asynLogWriter = asynLogWriter;
	}

	public void setUserReadService(UserReadService userReadService) {
		this.userReadService = userReadService;
	}

	public void setEnableTimestamp(boolean enableTimestamp) {
		this.enableTimestamp = enableTimestamp;
	}

	public void setEnableSign(boolean enableSign) {
		this.enableSign = enableSign;
	}

	public void setSigner(Signer signer) {
		this.signer = signer;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public void setAssetDomain(String assetDomain) {
		this.assetDomain = assetDomain;
	}

	public void setTadgetManager(TadgetManager tadgetManager) {
		this.tadgetManager = tadgetManager;
	}
	
	public void setProtocolManager(ProtocolManager protocolManager) {
		this.protocolManager = protocolManager;
	}

	// 是否使用沙箱
	public boolean sandbox = false;
	
	
	/**
	 * Session attribute names read by getIdFromCookie. The last-visit value is compared with the
	 * current time in seconds, so it is expected to be a decimal count of seconds.
	 */
	protected static final String SESSION_ATTRIBUTE_VISITOR_ID = "userIDNum"; // 用户ID
	protected static final String SESSION_ATTRIBUTE_LOGIN = "login";//登录标识，内网
	protected static final String SESSION_ATTRIBUTE_TOP_LOGIN = "topLogin";//登录标识，公网
	protected static final String SESSION_ATTRIBUTE_LONG_LOGIN = "longLogin";
	protected static final String SESSION_ATTRIBUTE_LAST_VISIT_COOKIE = "lastVisitCookie"; //上一次操作时间戳
	
	/**
	 * App tags for which a blank public-network login flag does not fall back to the intranet
	 * flag; when null, the fallback applies to every tag.
	 */
	private List<Long> filterTags;
	
	
	/**
	 * 取访问者的用户ID，请求中未带时从会话中获取
	 * @param request
	 * @param app_tag
	 * @param reqVisitorId
	 */
	protected Long getVisitorId(HttpServletRequest request, Long app_tag, String reqVisitorId) {
		// With no id in the request, the session is consulted without the long-login fallback.
		if (reqVisitorId == null){
			reqVisitorId = getIdFromCookie(request, app_tag, false);
		}
		// Non-numeric text yields null rather than an exception: "123" gives 123L and "12a" gives
		// null.
		Long visitorId = reqVisitorId != null && GenericValidator.isLong(reqVisitorId) ? Long.valueOf(reqVisitorId) : null;
		return visitorId;
	}


	public List<Long> getFilterTags() {
		return filterTags;
	}


	public void setFilterTags(List<Long> filterTags) {
		this.filterTags = filterTags;
	}
	


	/**
	 * 根据会话拿到用户ID
	 * @param request
	 * @param app_tag
	 * @param supportlongLogin
	 * @return
	 */
	protected String getIdFromCookie(HttpServletRequest request, Long app_tag, boolean supportlongLogin) {
		// In sandbox mode a nick parameter takes priority over the session. The nick is mapped to
		// a numeric id through userReadService, and a lookup failure is logged and returns null.
		if (this.sandbox && request.getParameter(REQUEST_NICK) != null){
			String nick = request.getParameter(REQUEST_NICK);
			String id = null;
			try {
				Long userId = userReadService.getUserNumIdByNick(nick);
				if (userId != null) id = userId.toString();			
			} catch (ServiceException e) {
				logger.error(e);
			}
			
			return id;
		}
		
		
		
		// The cast requires the container to hand out TaobaoSession instances; any other session
		// type throws ClassCastException.
		TaobaoSession session = (TaobaoSession) request.getSession();
		String login = (String) session.getAttribute(SESSION_ATTRIBUTE_TOP_LOGIN);
		// The intranet login flag is used only when the public flag is blank and the app tag is
		// not listed in filterTags.
		if ((this.filterTags == null || !this.filterTags.contains(app_tag))
				&& StringUtils.isBlank(login)){// 公网未登录时回退到内网登录标识
			login = (String) session.getAttribute(SESSION_ATTRIBUTE_LOGIN);
		}
		String uid = null;
		// This is read before the check below because the session may be invalidated there, and a
		// session's attributes cannot be read after invalidation.
		String strLongLogin = (String) session.getAttribute(SESSION_ATTRIBUTE_LONG_LOGIN);
		// Only the exact string "true" counts as logged in.
		if (login != null && "true".equals(login)) {
			String lastTime = (String) session
					.getAttribute(SESSION_ATTRIBUTE_LAST_VISIT_COOKIE);
			// A missing or non-numeric last-visit value becomes 0, which is far more than 1800
			// seconds from now, so the session is invalidated.
			int lastVisitTime = 0;
			if (lastTime != null) {
				try {
					lastVisitTime = Integer.parseInt(lastTime);
				} catch (NumberFormatException e) {
					lastVisitTime = 0;
				}
			}
			// 和当前时间差小于半小时,则认为用户处于登录状态
			if (Math.abs(System.currentTimeMillis()/1000 -lastVisitTime) >= 1800) {
				session.invalidate();
			} else {
				uid = (String) session.getAttribute(SESSION_ATTRIBUTE_VISITOR_ID);
			}
		}
		// The long-login value is used only when requested and when the session gave no id. The id
		// is the text before the first underscore, so "12345_x" gives "12345", while "_x" or a
		// value with no underscore gives nothing.
		if (supportlongLogin && StringUtils.isBlank(uid)){
			if(StringUtils.isNotBlank(strLongLogin)){
				int index = strLongLogin.indexOf("_");
				if(index>0){
					uid = strLongLogin.substring(0, index);
					
				}
			}
		}
		return uid;
	}
	
	protected String constructNotifyAppSuccessUrl(HttpServletRequest request, String callbackUrl, String notifyType, String session,
			String secret, BaseUserDO taobaoUser) throws Exception {
		// Starts from every request parameter, adds the notify fields, writes the log entry, and
		// then signs with the app secret.
		Map<String, String> params = UrlKit.convertRequestMap(request);
		putParamInTree(params, NOTIFY_TYPE, notifyType);
		putParamInTree(params, NOTIFY_RESULT, "success");
		putParamInTree(params, SESSION, session);
		putParamInTree(params, TAOBAO_USER_NICK, taobaoUser.getNick());
		putParamInTree(params, TAOBAO_USER_ID, taobaoUser.getUserId().toString());
		// Email and mobile are sent only for register and registerbind notifications, and blank
		// ones are left out by putParamInTree.
		if (notifyType.equals(REGISTER) || notifyType.equals(REGISTER_BIND)) {
			putParamInTree(params, TAOBAO_USER_EMAIL, taobaoUser.getEmail());
			putParamInTree(params, TAOBAO_USER_MOBILE, taobaoUser.getMobilePhone());
		}
		
		// The log entry takes the app key and app user id from the request parameters and the
		// Taobao id just added. It is handed to the asynchronous writer before the URL is signed.
		TopIdLog log = new TopIdLog();
		log.setAppKey(params.get(APP_KEY));
		log.setOpr(notifyType);
		log.setAppUserId(params.get(APP_USER_ID));
		log.setTaobaoUserId(params.get(TAOBAO_USER_ID));
		asynLogWriter.write(log);
		
		return constructTop2AppUrl(secret, callbackUrl, params);
	}

	protected String constructNotifyAppFailUrl(HttpServletRequest request, String callbackUrl, String notifyType, String secret, Long taobaoUid) throws Exception {
		Map<String, String> loginParamMap = UrlKit.convertRequestMap(request);
		putParamInTree(loginParamMap, NOTIFY_TYPE, notifyType);
		putParamInTree(loginParamMap, NOTIFY_RESULT, "fail");
		// A null taobaoUid becomes the text "null", which is not blank and so is sent.
		putParamInTree(loginParamMap, TAOBAO_USER_ID, String.valueOf(taobaoUid));
		
		return constructTop2AppUrl(secret, callbackUrl, loginParamMap);
	}

	protected String createTop2LoginSign(Map<String, String> params) throws Exception {
		return createLoginSign(params, memberSystemKeyName);
	}
	protected String createLogin2TopSign(Map<String, String> params) throws Exception {
		return createLoginSign(params, member2TopKeyName);
	}

	/**
	 * Builds the string to sign from the parameter names sorted in ascending order, each followed
	 * by its value, skipping "sign". For example, {b=2, a=1, sign=x} gives "a1b2". Its GBK bytes
	 * go to the Signer with the given key name, and the result is returned as Base64 text.
	 */
	private	String createLoginSign(Map<String, String> params, String keyname) throws Exception {
		String[] names = params.keySet().toArray(ArrayUtils.EMPTY_STRING_ARRAY);
		Arrays.sort(names);
		StringBuilder sb = new StringBuilder(256);
		for (int i = 0; i < names.length; i++) {
			String name = names[i];
			if (! SIGN.equals(name)) {
				sb.append(name);
				sb.append(params.get(name));
			}
		}
		String result = new String(Base64.encodeBase64(signer.sign(sb.toString().getBytes(MMS_ENCODING), keyname)));

		if (logger.isInfoEnabled()) {
			logger.info("source:" + sb.toString() + "\nsign:" + result);
		}

		return result;
	}

	protected String createAppSign(Map<String, String> params, String secret) throws Exception {
		String sign = EncryptUtil.signature2(params, secret, true, false, SIGN);
		return sign;
	}

	private void checkTimestamp(String timestamp, long timeout) throws ParseException, ApiTimestampException {
		// An empty or missing timestamp fails at once. Otherwise DateKitNew judges it against the
		// current time and the gap, and a parse failure propagates as ParseException.
		if (StringUtils.isEmpty(timestamp))
			throw new ApiTimestampException("timestamp not exist");
		Date expect = new Date();
		boolean rs = DateKitNew.isTimestampInvalid(timestamp, expect, timeout);
		if (rs) {
			throw new ApiTimestampException("timestamp:" + timestamp + ", actually:" + expect + ", valid gap:" + timeout);
		}
	}

	protected void checkAppTimestamp(String timestamp) throws ApiTimestampException, ParseException {
		checkTimestamp(timestamp, this.appTimestampTimeout);
	}

	protected void checkLoginTimestamp(String timestamp) throws ApiTimestampException, ParseException {
		checkTimestamp(timestamp, this.loginTimestampTimeout);
	}

	protected void checkAppSign(HttpServletRequest request, String appKey) throws TIMServiceException, Exception {
		// Checks the request's sign parameter against all request parameters, using the secret of
		// the app found by appKey; a mismatch throws ApiSignException.
		Map<String, String[]> paramMap = request.getParameterMap();

		TinyAppDO tinyAppDO = this.tadgetManager.getTadgetByKey(appKey);
		boolean rs = EncryptUtil.checkMD5Sign(paramMap, tinyAppDO.getSecret(), request.getParameter(SIGN), SIGN);

		if (! rs) {
			throw new ApiSignException("invalid app sign");
		}
	}

	protected void checkLoginSign(HttpServletRequest request) throws TIMServiceException, Exception {
		// Recomputes the login-system sign over the request parameters (createLoginSign skips
		// "sign" itself) and requires an exact match; a missing sign parameter also fails.
		Map<String, String> params = UrlKit.convertRequestMap(request);
		String sign = createLogin2TopSign(params);

		if (! sign.equals(request.getParameter(SIGN))) {
			throw new ApiSignException("invalid login sign");
		}
	}

	protected void toErrorPage(HttpServletRequest request, HttpServletResponse response, Exception e, int error, String errMessage) throws ServletException, IOException {
		// e may be null, as loginPage passes it. The code and message become request attributes
		// for /error.jsp.
		logger.error(error + ":" + errMessage, e);

		request.setAttribute("errMessage", errMessage);
		request.setAttribute("errCode", error);

		request.getRequestDispatcher("/error.jsp").forward(request, response);
	}

	protected void putParamInTree(Map<String, String> map, String key, String value) {
		// Blank or null values are never stored, so they neither add a key nor overwrite an
		// existing one.
		if (StringUtils.isNotBlank(value)) map.put(key, value);
	}

	protected String constructTop2LoginUrl(String path, Map<String, String> params) throws Exception {
		// 统一使用高位编码
		putParamInTree(params, TIMESTAMP, DateKitNew.date2ymdhms(new Date()));
		putParamInTree(params, FROM_ENCODING, TOP_ENCODING);

		String sign = createTop2LoginSign(params);
		putParamInTree(params, SIGN, sign);

		// 统一使用低位编码
		String url = UrlKit.createUrl(path, params, MMS_ENCODING);

		return url;
	}

	protected String constructTop2AppUrl(String secret, String path, Map<String, String> params) throws Exception {
		// The fresh timestamp replaces any timestamp copied from the request before signing;
		// sign_method is put only after the sign is computed.
		putParamInTree(params, TIMESTAMP, DateKitNew.date2ymdhms(new Date()));
		putParamInTree(params, SIGN, createAppSign(params, secret));
		putParamInTree(params, SIGN_METHOD, MD5);
		return UrlKit.createUrl(path, params, TOP_ENCODING);
	}

	protected String constructApp2TopUrl(String secret, String path, Map<String, String> params) throws Exception {
		// Same steps as constructTop2AppUrl.
		putParamInTree(params, TIMESTAMP, DateKitNew.date2ymdhms(new Date()));
		putParamInTree(params, SIGN, createAppSign(params, secret));
		putParamInTree(params, SIGN_METHOD, MD5);
		return UrlKit.createUrl(path, params, TOP_ENCODING);
	}

	protected void loginPage(HttpServletRequest request, HttpServletResponse response, AppUser appUser, TinyAppDO tadget, String miniPageUrl, String errorMsg)
			throws Exception, ServletException, IOException {
		// Without an app, the request goes to the error page and no login page is shown.
		if (tadget == null) {
			toErrorPage(request, response, null, ContainerError.SERVER_ERROR_CODE, "tadget not exist");
			return;
		}

		String loginUrl = constructLoginMiniPageUrl(request, appUser, tadget.getTitle(), miniPageUrl);

		request.setAttribute("loginUrl", loginUrl);
		request.setAttribute("imageUrl", this.imageUrl);
		request.setAttribute("assetDomain", this.assetDomain);
		request.setAttribute("tadget", tadget);
		request.setAttribute("error", errorMsg);

		request.getRequestDispatcher("/bind.jsp").forward(request, response);
	}

	/**
	 * Holder for app-side user fields read from request parameters; findAppUser does not fill
	 * taobaoUserId.
	 */
	protected static final class AppUser {
		String appKey;
		String appUserId;
		String appUserNick;
		String appUserEmail;
		String appUserMobile;

		String taobaoUserId;

		@Override
		public String toString() {
			return "AppUser [appKey=" + appKey + ", appUserEmail=" + appUserEmail + ", appUserId=" + appUserId + ", taobaoUserId=" + taobaoUserId
					+ ", appUserMobile=" + appUserMobile + ", appUserNick=" + appUserNick + "]";
		}
	}

	// 根据访问控制开关取授权规则或角色列表
	protected List<Long> getRoles(TinyAppDO tadget) {
		List<Long> roles = null;
		// The global access-control switch picks scope rule ids or role ids, and a null list
		// becomes an empty one, so callers never get null.
		if (TopPipeConfig.getInstance().useNewAccessControl()) {
			roles = tadget.getScopeRuleIds();
		} else {
			roles = tadget.getRoleIdList();
		}
		return roles != null ? roles : new ArrayList<Long>();
	}

	protected AppUser findAppUser(HttpServletRequest request) {
		AppUser param = new AppUser();
		param.appKey = request.getParameter(APP_KEY);
		param.appUserId = request.getParameter(APP_USER_ID);

		// app_key and app_user_id are both required, and without either there is no AppUser; nick,
		// email and mobile stay optional and may be null.
		if (param.appKey == null || param.appUserId == null)
			return null;

		param.appUserNick = request.getParameter(APP_USER_NICK);
		param.appUserEmail = request.getParameter("app_user_email");
		param.appUserMobile = request.getParameter("app_user_mobile");

		return param;
	}

	private String constructLoginMiniPageUrl(HttpServletRequest request, AppUser appUser, String appName, String miniPageUrl) throws Exception {
		// The login page's redirect_url points back to the container's notify path with the
		// current request parameters, and the whole set is then signed as a top-to-login URL.
		Map<String, String> params = new HashMap<String, String>();

		putParamInTree(params, APP_KEY, appUser.appKey);
		putParamInTree(params, "app_name", appName);
		putParamInTree(params, "mobile", appUser.appUserMobile);
		putParamInTree(params, "email", appUser.appUserEmail);
		putParamInTree(params, REDIRECT_URL, constructLoginMiniPageRedirectUrl(request));

		return constructTop2LoginUrl(miniPageUrl, params);
	}

	private String constructLoginMiniPageRedirectUrl(HttpServletRequest request) throws Exception {
		// The scheme is fixed to http, and the host comes from domainName.
		String redirectUrl = "http://" + domainName + "/container/connect/notify";

		Map<String, String> params = UrlKit.convertRequestMap(request);

		return constructLogin2TopUrl(redirectUrl, params);
	}

	protected String constructLogin2TopUrl(String path, Map<String, String> params) throws Exception {
		// Removes timestamp and sign from the caller's map in place, so the returned URL carries
		// neither.
		params.remove(TIMESTAMP);
		params.remove(SIGN);

		// 统一使用高位编码
		String url = UrlKit.createUrl(path, params, TOP_ENCODING);

		return url;
	}
}
