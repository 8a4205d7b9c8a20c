/*
 * Serves the HTTP entry point that loads a hosted app for a visitor. The flow runs in order:
 * resolve the app key and visitor from an authcode, the path or the parameters. Then it loads the
 * app, either synthesized in sandbox mode or looked up by key or id. Next it applies the
 * agreement, access-strategy, bound-nick and callback-address checks, and hands off to load, which
 * either prints a client protocol string or redirects to a generated URL. Each rejection forwards
 * to an error, login or agreement page and returns early. A per-request session log is filled
 * along the way and always written asynchronously in the finally block.
 */
package com.taobao.top.container;

import com.taobao.session.TaobaoSession;
import com.taobao.top.common.TopPipeConfig;
import com.taobao.top.common.cache.CacheClient;
import com.taobao.top.common.cache.CacheNamespace;
import com.taobao.top.common.encrypt.DESUtil;
import com.taobao.top.common.encrypt.MD5;
import com.taobao.top.container.util.ContainerError;
import com.taobao.top.container.util.CookieEncrypter;
import com.taobao.top.container.util.EncryptException;
import com.taobao.top.container.util.SignUtil;
import com.taobao.top.log.TopLog;
import com.taobao.top.log.TopLogContext;
import com.taobao.top.log.TopSessionLog;
import com.taobao.top.log.asyn.IAsynWriter;
import com.taobao.top.service.GenerateProtocolException;
import com.taobao.top.service.ProtocolManager;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.tim.service.TIMServiceException;
import com.taobao.top.timwrapper.manager.TadgetManager;
import com.taobao.uic.common.domain.BaseUserDO;
import com.taobao.uic.common.exception.ServiceException;
import com.taobao.uic.common.service.userinfo.UserReadService;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.GenericValidator;
import org.springframework.web.HttpRequestHandler;

public class TadgetContainerHandler extends AbstractContainerHandler implements HttpRequestHandler {

	/**
	 * Shared by every request; the handler keeps no per-request state in fields, so all request
	 * data lives in locals and the session log.
	 */
	private static final transient Log log = LogFactory.getLog("com.taobao.top.core.topContainer");

	private TadgetManager tadgetManager = null;

	/**
	 * Chosen in load by the app's version: version 1 uses the first manager, any other version
	 * uses the second.
	 */
	private ProtocolManager v1ProtocolManager;
	private ProtocolManager v2ProtocolManager;

	public final static String REQUEST_TADGET_ID = "tid";
	public final static String REQUEST_APP_KEY = "appkey";
	public final static String REQUEST_APP_AUTHCODE = "authcode";
	public final static String REQUEST_APP_SECRET = "secret";
	public final static String REQUEST_CALLBACK = "callback";

	public final static String REQUEST_AGREEMENT = "agreement";
	public final static String REQUEST_AGREEMENT_SIGN = "agreementsign";

	public final static String PARTNER_ID = "partnerId";

	public final static String SIGN = "sign";

	public final static String SESSION_ATTRIBUTE_SU = "su";

	public final static String PARTNER_MMP = "mmp";

	public final static String PARAM_ENCODE = "encode";

	public final static String REQUEST_VIEW_MODE = "view_mode";

	public final static String VIEW_ADMIN = "admin";
	public final static String VIEW_BOX = "box";
	public final static String VIEW_FULL = "full";

	public final static String REQUEST_VIEW_WIDTH = "view_width";

	private String containerServer = null;

	/**
	 * Default port; displayLogin leaves the port out of the return URL only when it equals 80.
	 */
	private long containerPort = 80;

	private String memberUrl = null;

	/**
	 * DES key used in sandbox mode to decrypt both the authcode and the secret parameter.
	 */
	private String sandboxDesKey = null;

	/**
	 * Shared secret mixed into the agreement sign and the partner-session sign; both the minting
	 * and the checking side read this same value.
	 */
	private String topSecret = null;

	/**
	 * Holds authcode values in non-sandbox mode; an entry is deleted once it has been read and
	 * accepted.
	 */
	private CacheClient cacheClient;

	/**
	 * Encrypts the login return string built by displayLogin before it is URL-encoded into the
	 * redirect.
	 */
	private CookieEncrypter cookieEncrypter = null;

	public void setCookieEncrypter(CookieEncrypter cookieEncrypter) {
		this.cookieEncrypter = cookieEncrypter;
	}

	private String imageUrl = null;
    
    private IAsynWriter<TopLog> asynLogWriter;

	@Override
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public IAsynWriter<TopLog> getAsynLogWriter() {
		return asynLogWriter;
	}

	@Override
	public void setAsynLogWriter(IAsynWriter<TopLog> asynLogWriter) {
		this.asynLogWriter = asynLogWriter;
	}

	public void setSandboxDesKey(String sandboxDesKey) {
		this.sandboxDesKey = sandboxDesKey;
	}

	public void setSandbox(boolean sandbox) {
		this.sandbox = sandbox;
	}

	public void setContainerServer(String containerServer) {
		this.containerServer = containerServer;
	}

	public void setContainerPort(long containerPort) {
		this.containerPort = containerPort;
	}

	public void setMemberUrl(String memberUrl) {
		this.memberUrl = memberUrl;
	}
	
	/**
	 * 加载应用。sandbox模式下
	 * 接受的参数 callback,nick,secret,appkey
	 * 非sandbox模式下
	 * 接受的参数
	 * tid
	 * appkey 
	 * view_mode
	 * 
	 * authcode "临时签名" 用户身份验证
	 */
	@SuppressWarnings({ "all" })
	public void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// Start time for the request duration that the finally block records, including requests
		// that end early with an error page.
		long begin = System.currentTimeMillis();
		if(log.isDebugEnabled()){
			StringBuilder sb = new StringBuilder();
			sb.append("req params:");
			Map params = request.getParameterMap();
			Set entry = params.entrySet();
			Iterator it = entry.iterator();
			while(it.hasNext()){
				Map.Entry Temp =(Map.Entry) it.next();
				sb.append(Temp.getKey()).append("=").append(Temp.getValue()).append(" ");
			}
			log.debug(sb);
		}
		
		TopSessionLog topSessionLog = new TopSessionLog();
		// Registers the log so the finally block can fetch it back from TopLogContext by class and
		// write it.
		TopLogContext.setTopLog(topSessionLog);
		try {

			String tid = request.getParameter(REQUEST_TADGET_ID);
			String appKey = request.getParameter(REQUEST_APP_KEY);
			String callback = request.getParameter(REQUEST_CALLBACK);
			String secret = request.getParameter(REQUEST_APP_SECRET);
			String authcode = request.getParameter(REQUEST_APP_AUTHCODE);

			String agreement = request.getParameter(REQUEST_AGREEMENT);
			String agreementSign = request.getParameter(REQUEST_AGREEMENT_SIGN);

			String encodeStr = request.getParameter(PARAM_ENCODE);

			// Only gbk or utf-8, in any case, pass through to the protocol managers; any other
			// value, or none, becomes null.
			if(!"gbk".equalsIgnoreCase(encodeStr) && !"utf-8".equalsIgnoreCase(encodeStr)){
				encodeStr = null;
			}

			// Failures while filling the session log are logged and ignored so logging never
			// blocks the request.
			try {
				topSessionLog.setAppkey(appKey);
				topSessionLog.setAuthcode(authcode);
				topSessionLog.setTid(tid);
			} catch (Exception e) {
				log.error(e,e);
			}

			String reqVisitorId = null;

			// 授权（网页用户）
			if (authcode != null) {
				// The authcode value holds space-separated fields: index 1 visitor id, 2 app key,
				// 3 secret, 4 callback, 5 timestamp in milliseconds. Fewer than six fields or a
				// non-numeric timestamp throws, which lands in the catch below as a server error.
				try {
					String value = null;
					if (sandbox) {
						value = DESUtil.decrypt(authcode, sandboxDesKey);
					} else {
						value = (String)cacheClient.get(CacheNamespace.AUTH_CODE.getValue(), authcode);
					}
					
					if (value == null) {
						topSessionLog.setSessionType("101");
						displayError(request, response, "您无法访问该应用。", ContainerError.AUTHCODE_INVALID_CODE);
						return;
					}
					if(log.isDebugEnabled()){
						log.debug("authcode value resolved");
					}
					String[] values = value.split(" ");

					String timestamp = values[5];
					// 600000 ms is ten minutes either way. For example, a timestamp of 1,000,000
					// checked at 1,700,001 gives 700,001, which is too old.
					if (Math.abs(System.currentTimeMillis() - Long.parseLong(timestamp)) > 600000) {
						topSessionLog.setSessionType("100");
						displayError(request, response, "您无法访问该应用。", ContainerError.AUTHCODE_OUT_OF_DATE_CODE);
						return;
					}

					// These authcode fields replace any appkey, secret or callback sent as plain
					// parameters.
					reqVisitorId = values[1];
					appKey = values[2];
					secret = values[3];
					callback = values[4];

					// The literal text NULL, in any case, stands for an absent value in the
					// authcode fields.
					if (secret != null && secret.equalsIgnoreCase("NULL")) {
						secret = null;
					}
					if (callback != null && callback.equalsIgnoreCase("NULL")) {
						callback = null;
					}
					
					// Removes the entry after a successful read, so the same authcode cannot be
					// redeemed twice through the cache.
					cacheClient.delete(CacheNamespace.AUTH_CODE.getValue(), authcode);

				} catch (Exception e) {
					if (log.isErrorEnabled()){
						log.error(e.getMessage(), e);
					}
					topSessionLog.setSessionType("102");
					displayError(request, response, "系统繁忙，请稍后再试。", ContainerError.SERVER_ERROR_TAIR_OR_DES_CODE);
					return;
				}
			}
			
			// For the /app servlet path, the path info overrides the app key. For example,
			// /key/abc and /abc both yield abc, and this even replaces a key taken from the
			// authcode.
			if(request.getServletPath() != null && request.getServletPath().equals("/app")){
        		log.error(request.getServletPath());	
        		if(request.getPathInfo() != null){
        			if (request.getPathInfo().startsWith("/key/")) {
        				appKey = request.getPathInfo().substring("/key/".length());
            		} else {
            			appKey = request.getPathInfo().substring("/".length());
            		}
        		}
        		
        	}

			// Sandbox needs only an app key. Otherwise a numeric tid or a non-empty appkey is
			// required, and a tid that is not a long counts as missing.
			if (sandbox) {
				if (appKey == null) {
					displayError(request, response, "您无法访问该应用。", ContainerError.SANDBOX_ERROR_CODE);
					response.flushBuffer();
					if(log.isDebugEnabled()){
						log.debug(new StringBuilder("invalidate appkey:").append(appKey));
					}
					return;
				}
			} else {
				if ((tid == null || !GenericValidator.isLong(tid)) && (appKey == null || appKey.length() == 0)) {
					topSessionLog.setSessionType("103");
					displayError(request, response, "您无法访问该应用。", ContainerError.APPKEY_TID_NEED_ONE_CODE);
					response.flushBuffer();
					if(log.isDebugEnabled()){
						log.debug(new StringBuilder("invalidate tadget id: ").append(tid).append(" or appkey:").append(appKey));
					}
					return;
				}
			}

			// Width stays 0 unless a numeric value is given; any view other than admin, box or
			// full falls back to full.
			Long width = 0L;
			String view = request.getParameter(REQUEST_VIEW_MODE);
			if (request.getParameter(REQUEST_VIEW_WIDTH) != null && GenericValidator.isLong(request.getParameter(REQUEST_VIEW_WIDTH)))
				width = new Long(request.getParameter(REQUEST_VIEW_WIDTH));
			if (view == null || !(view.equals(VIEW_ADMIN) || view.equals(VIEW_FULL) || view.equals(VIEW_BOX)))
				view = VIEW_FULL;

			TinyAppDO tadget = null;
			BaseUserDO visitor = null;
			Long visitorId = null;

			// sandbox
			if ((appKey == null && tid == null) || sandbox) {
				if (sandbox) {
					// A failed lookup is ignored; the app is then built from scratch, and the
					// fields below are forced either way.
					try {
						tadget = tadgetManager.getTadgetByKey(appKey);
					} catch (TIMServiceException e) {
					}
					if(tadget == null)
						tadget = new TinyAppDO();
					tadget.setAppKey(appKey);
					// A callback makes the app an iframe app whose callback URL is the given one;
					// without it the app is a client app, which load answers by printing a
					// protocol string.
					if (callback != null) {
						tadget.setCallbackUrl(callback);
						tadget.setAppType(TinyAppDO.APP_TYPE_IFRAME);
					} else {
						tadget.setAppType(TinyAppDO.APP_TYPE_CLIENT);
					}

					// A supplied secret arrives DES-encrypted with the sandbox key; without one
					// the fixed secret sandbox is used.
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
					// Version 2 sends sandbox apps through the second protocol manager in load.
					tadget.setVersion(2L);

					// Calls the overload that takes the app tag instead of the app object; a
					// visitor is required in sandbox, so an unknown visitor goes to login.
					visitorId = getVisitorId(request, tadget.getAppTag(), reqVisitorId);
					if (visitorId == null) {
						displayLogin(request, response, tadget);
						return;
					}
					try {
						visitor = userReadService.getUserAndUserExtraById(visitorId);
					} catch (ServiceException e) {
						if (log.isErrorEnabled()){
							log.error(e.getMessage(), e);
						}
						displayError(request, response, "系统繁忙，请稍后再试。", ContainerError.SANDBOX_ERROR_CODE);
						return;
					}
				}
			}
			// 按appkey或tid加载应用
			else {
				try {
					// A non-null appkey takes precedence over tid; tid is only used when appkey is
					// null. Apps that are not running or testing are refused.
					tadget = appKey != null ? tadgetManager.getTadgetByKey(appKey) : tadgetManager.getTadgetById(new Long(tid));
					if (tadget == null || !(TinyAppDO.APP_STATUS_RUNNING.equals(tadget.getAppStatus()) || TinyAppDO.APP_STATUS_TESTING.equals(tadget
							.getAppStatus()))) {
						if (tadget == null) {
							topSessionLog.setSessionType("104");
							displayError(request, response, "您无法访问该应用。", ContainerError.TADGET_NOT_EXISTS_CODE);
						} else {
							topSessionLog.setSessionType("105");
							displayError(request, response, "您无法访问该应用。", ContainerError.CONNOT_USE_TADGET_CODE);
						}
						return;
					}

					// A visitor id from the authcode wins; otherwise the cookie and then the
					// partner session are tried.
					visitorId = getVisitorId(request, tadget, reqVisitorId);

					// 测试状态的应用，或一级运行中的应用（无authcode时），需要用户同意接入授权才能继续
					if (TinyAppDO.APP_STATUS_TESTING.equals(tadget.getAppStatus()) && authcode == null
							|| TinyAppDO.APP_STATUS_RUNNING.equals(tadget.getAppStatus()) && authcode == null && tadget.getAppLevel() != null
							&& tadget.getAppLevel().intValue() == 1) {

						// Login is only demanded when the app was named by appkey; a request by
						// tid alone with no visitor continues to the agreement step.
						if (visitorId == null && appKey != null) {
							displayLogin(request, response, tadget);
							return;
						}

						// Three cases: no agreement shows the page with a fresh sign. Agreement
						// true with a valid sign proceeds, but only for non-GET requests, since
						// GET shows the page again. Anything else is refused with error code 0.
						if (agreement == null || agreement.trim().length() == 0) {
							displayAgreementPage(request, response, tadget);
							return;
						} else if (agreement.equalsIgnoreCase("true") && validateAgreementSign(appKey, agreementSign)) {
							if (request.getMethod().equalsIgnoreCase("get")) {
								displayAgreementPage(request, response, tadget);
								return;
							}
						} else {
							displayError(request, response, "You do not agree authorize!", 0);
							return;
						}
					}

					// A null strategy is treated as allow-all; the visitor is loaded only if one
					// is known, so anonymous access continues with a null visitor.
					if (tadget.getAccessStrategy() == null || tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_ALL_ALLOW)) {
						if (visitorId != null)
							visitor = userReadService.getUserAndUserExtraById(visitorId);
					} else {

						if (tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_LOGIN_ONLY)) {
							if (visitorId == null) {
								displayLogin(request, response, tadget);
								return;
							}
							visitor = userReadService.getUserAndUserExtraById(visitorId);
						} else if (tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_OWNER_ONLY)
								|| tadget.getAccessStrategy().equals(TinyAppDO.ACCESS_STRATERY_BY_VIEW) && view.equals(VIEW_ADMIN)) {

							if (visitorId == null) {
								displayLogin(request, response, tadget);
								return;
							}

							if (!tadget.getLicenseType().equals(TinyAppDO.LICENSE_TYPE_BASE) && !tadgetManager.checkTadgetPermit(tadget.getId(), visitorId)) {
								topSessionLog.setSessionType("106");
								displayError(request, response, "您需要订购才能使用该应用。", ContainerError.NO_PERMISSION_CODE);
								return;
							}
							visitor = userReadService.getUserAndUserExtraById(visitorId);
						}
					}
				} catch (TIMServiceException e) {
					if (log.isErrorEnabled()){
						log.error(e.getMessage(), e);
					}
					topSessionLog.setSessionType("107");
					displayError(request, response, "系统繁忙，请稍后再试。", ContainerError.SERVER_ERROR_CODE);
					return;
				} catch (ServiceException e) {
					if (log.isErrorEnabled()){
						log.error(e.getMessage(), e);
					}
					topSessionLog.setSessionType("107");
					displayError(request, response, "系统繁忙，请稍后再试。", ContainerError.SERVER_ERROR_CODE);
					return;
				}

			}

			// 判断绑定nick
			if (visitor != null && tadget != null && (tadget.getBindNick() != null && !visitor.getNick().equals(tadget.getBindNick()))) {
				topSessionLog.setSessionType("108");
				displayError(request, response, "您无法访问该应用。", ContainerError.APP_HAVE_BIND_NICK_CODE);
				return;
			}

			// 判断访问到站内地址
			if (tadget != null && tadget.getCallbackUrl() != null) {
				// Any configured key found as a substring anywhere in the callback URL rejects the
				// app.
				if (TopPipeConfig.getInstance().getIllegalKeys() != null && TopPipeConfig.getInstance().getIllegalKeys().size() > 0) {
					for (String key : TopPipeConfig.getInstance().getIllegalKeys()) {
						if (tadget.getCallbackUrl().indexOf(key) >= 0) {
							topSessionLog.setSessionType(String.valueOf(ContainerError.ILLEGAL_KEYS_IN_CALLBACKURL));
							displayError(request, response, "应用访问地址属于非法地址", ContainerError.ILLEGAL_KEYS_IN_CALLBACKURL);
							return;
						}
					}
				}
			}

			// Copied into a new map because the request's own parameter map cannot be modified.
			// The copy leaves out the routing and credential parameters before they reach the
			// protocol managers, while view_mode and any other parameters are passed on.
			Map parameterMap = new HashMap();
			parameterMap.putAll(request.getParameterMap());
			parameterMap.remove(REQUEST_TADGET_ID);
			parameterMap.remove(REQUEST_APP_KEY);
			if (sandbox) {
				parameterMap.remove("nick");
				parameterMap.remove(REQUEST_CALLBACK);
			}
			parameterMap.remove(REQUEST_VIEW_WIDTH);
			parameterMap.remove(REQUEST_APP_SECRET);
			parameterMap.remove(REQUEST_APP_AUTHCODE);

			// With no visitor, getNick throws; the catch keeps that from stopping the load.
			try {
				topSessionLog.setNick(visitor.getNick());
			} catch (Exception e) {
				log.error(e,e);
			}
			
			load(tadget, visitor, view, width, request, response, parameterMap, encodeStr);
		} finally{
			// Runs on every exit path, including each early return after an error, login or
			// agreement page, so each request produces exactly one log entry.
			topSessionLog.setRequestConsume(System.currentTimeMillis() - begin);
			
			topSessionLog.setIp(request.getRemoteAddr());
			
			this.asynLogWriter.write(TopLogContext.getTopLog(TopSessionLog.class));
		}
	}

	/**
	 * Accepts signs of the form appKey-minute-md5(appKey-minute-topSecret) as produced by
	 * displayAgreementPage. The key must match the current app and the minute must be within 30 of
	 * now; for example, a sign stamped at minute 28000000 fails at minute 28000031. Any parse
	 * error yields false.
	 */
	private boolean validateAgreementSign(String app, String agreementSign) {

		if (agreementSign == null)
			return false;

		try {

			String[] as = agreementSign.split("-");
			if (as == null || as.length != 3)
				return false;

			if (app == null || as[0] == null || !app.equals(as[0]))
				return false;

			if (as[1] == null || !GenericValidator.isLong(as[1]))
				return false;

			if (Math.abs(System.currentTimeMillis() / 60000 - (new Long(as[1])).longValue()) > 30)
				return false;

			if (as[2] == null || !signEquals(new MD5().getMD5ofStr(as[0] + "-" + as[1] + "-" + topSecret), as[2]))
				return false;

		} catch (Exception e) {
			return false;
		}

		return true;
	}

	/**
	 * Compares the UTF-8 bytes with MessageDigest.isEqual; null on either side, or differing
	 * lengths, gives false.
	 */
	private static boolean signEquals(String expected, String actual) {
		if (expected == null || actual == null)
			return false;
		Charset utf8 = Charset.forName("UTF-8");
		return MessageDigest.isEqual(expected.getBytes(utf8), actual.getBytes(utf8));
	}

	/**
	 * 显示用户须知页面，并附带签名。
	 * 
	 * @param request
	 * @param response
	 * @param tadget
	 * @throws ServletException
	 * @throws IOException
	 */
	private void displayAgreementPage(HttpServletRequest request, HttpServletResponse response, TinyAppDO tadget) throws ServletException, IOException {

		if (tadget != null) {
			request.setAttribute("tadget", tadget);

			String sign = tadget.getAppKey() + "-" + (System.currentTimeMillis() / 60000);

			MD5 md5 = new MD5();
			sign += "-" + md5.getMD5ofStr(sign + "-" + topSecret);

			request.setAttribute("sign", sign);
		}
		request.getRequestDispatcher("/agreement.jsp").forward(request, response);

	}

	protected void load(TinyAppDO tadget, BaseUserDO visitor, String view, Long width, HttpServletRequest request, HttpServletResponse response, Map parameterMap,
			String encode) throws ServletException, IOException {

		ProtocolManager protoclManager = null;
		// Version 1 selects the first manager and any other value the second; sandbox apps are
		// always version 2.
		if (tadget.getVersion().longValue() == 1) {
			protoclManager = v1ProtocolManager;
		} else {
			protoclManager = v2ProtocolManager;
		}

		// 判断客户端协议 或 URL
		if (tadget.getAppType() != null && tadget.getAppType().equals(TinyAppDO.APP_TYPE_CLIENT)) {

			String protocol = null;
			try {
				protocol = protoclManager.generateClientProtocol(tadget, visitor, view, width, parameterMap, encode);
			} catch (GenerateProtocolException e) {
				log.error(e.getMessage(), e);
				displayError(request, response, "系统繁忙，请稍后再试。", ContainerError.GENERATE_CLIENT_PARAM_ERROR_CODE);
				return;
			}

			try {
				response.getWriter().print(protocol);
			} catch (Exception e) {
				log.error(e.getMessage(), e);
				// If the write itself failed part-way, this error forward may also fail, since the
				// response may already be committed.
				displayError(request, response, "系统繁忙，请稍后再试。", ContainerError.WRITE_CLIENT_PARAM_ERROR_CODE);
			}
			return;
		}

		String url = null;
		try {
			url = protoclManager.generateURLProtocol(tadget, visitor, view, width, parameterMap, encode);
		} catch (Exception e) {
			log.error(e.getMessage(), e);
			displayError(request, response, "系统繁忙，请稍后再试。", ContainerError.GEERATE_WEB_URL_ERROR_CODE);
			return;
		}

		response.sendRedirect(url);

	}

	/**
	 * The id is resolved in a fixed order: the given id, then the cookie for the app tag, then the
	 * partner session. The cookie read uses long-login mode only when keepAlive is exactly 1. A
	 * result that is not a valid long becomes null.
	 */
	protected Long getVisitorId(HttpServletRequest request, TinyAppDO tadget, String reqVisitorId) {
		if (reqVisitorId == null) {
			// get visitor_id
			boolean supportLongLogin = tadget.getKeepAlive() != null && tadget.getKeepAlive() == 1;
			reqVisitorId = getIdFromCookie(request, tadget.getAppTag(), supportLongLogin);
		}

		if (reqVisitorId == null) {
			reqVisitorId = getIdFromPartnerSession(request);
		}

		Long visitorId = (reqVisitorId != null && GenericValidator.isLong(reqVisitorId)) ? Long.valueOf(reqVisitorId) : null;
		return visitorId;
	}

	/**
	 * Only the mmp partner is accepted, and partnerId, sign and appkey must all be non-empty. The
	 * session attribute su must be present, and the sign must match SignUtil over
	 * topSecret+appkey+su keyed with topSecret. The visitor id is then the second pipe-separated
	 * field; for example, su a|123|b gives 123.
	 */
	private String getIdFromPartnerSession(HttpServletRequest request) {
		String partnerId = request.getParameter(PARTNER_ID);
		String sign = request.getParameter(SIGN);
		String appkey = request.getParameter(REQUEST_APP_KEY);

		if (StringUtils.isEmpty(partnerId) || StringUtils.isEmpty(sign) || StringUtils.isEmpty(appkey)) {
			return null;
		}

		if (!PARTNER_MMP.equals(partnerId)) {
			return null;
		}

		TaobaoSession session = (TaobaoSession) request.getSession();
		String su = (String) session.getAttribute(SESSION_ATTRIBUTE_SU);
		if (StringUtils.isEmpty(su)) {
			return null;
		}
		// sign=sign(sharedSecret+appkey+su,key)
		StringBuilder sb = new StringBuilder(this.topSecret);
		sb.append(appkey).append(su);
		try {
			String signStr = SignUtil.sign(sb.toString(), topSecret, "UTF-8");
			if (!signEquals(signStr, sign)) {
				return null;
			}

			String[] suArray = su.split("\\|");
			if (suArray.length < 2) {
				return null;
			}
			return suArray[1];
		} catch (EncryptException e) {
			log.error("sign error", e);
			return null;
		}
	}

	/**
	 * Sets the message and code as request attributes and forwards to the error page; a
	 * ServletException from the forward is only logged, and callers return right after.
	 */
	private void displayError(HttpServletRequest request, HttpServletResponse response, String errMessage, int errCode) throws IOException {
		try {
			request.setAttribute("errMessage", errMessage);
			request.setAttribute("errCode", errCode);
			request.getRequestDispatcher("/error.jsp").forward(request, response);
		} catch (ServletException e) {
			log.error(e);
		}
	}

	/**
	 * Builds a pipe-separated string: the full return URL (host, non-80 port, servlet path, path
	 * info, query), then branding, logo, disclaimer, title and service fields. The string is
	 * encrypted, URL-encoded and sent as redirectURL to memberUrl. Apps whose tag is in the filter
	 * tags get the alternate wording.
	 */
	private void displayLogin(HttpServletRequest request, HttpServletResponse response, TinyAppDO tadget) throws IOException {
		
		boolean isSpecial = false;
		if(this.getFilterTags() != null && this.getFilterTags().contains(tadget.getAppTag()))
			isSpecial = true;

		StringBuffer buffer = new StringBuffer("req_url=");
		// The return URL is always built as plain http, whatever scheme the original request used.
		buffer.append("http://").append(this.containerServer);

		if (this.containerPort != 80)
			buffer.append(":").append(this.containerPort);

		buffer.append(request.getServletPath());

		if (request.getPathInfo() != null)
			buffer.append(request.getPathInfo());

		if (request.getQueryString() != null)
			buffer.append("?").append(request.getQueryString());

		// from
		buffer.append("|from=top");

		// extShopTitle
		if(isSpecial){
			buffer.append("|extShopTitle=网店购物");
		}else{
			buffer.append("|extShopTitle=淘宝开放平台");
		}
		
		
		// A blank logo uses the fixed default image; otherwise the logo path is appended to
		// imageUrl with a 120x120 size suffix.
		if (StringUtils.isBlank(tadget.getLogo())) {
			buffer.append("|extShopLogo=").append("http://img08.taobaocdn.com/tps/i8/T1M.8pXf0tXXXXXXXX-120-120.png");
		}else{
			buffer.append("|extShopLogo=").append(this.imageUrl).append("/").append(tadget.getLogo()).append("_120x120.jpg");
		}
		
		// domain
		if(isSpecial){
			buffer.append("|domain=").append("该网店是商家根据淘宝网独立网店软件开发而成，网店的安全性和合法性由商家负责，淘宝网不承担任何法律责任");
		}else{
			buffer.append("|domain=").append("该应用由第三方");
			buffer.append(tadget.getIsvName());
			buffer.append("提供。").append("应用安全性、准确性和合法性由第三方负责，淘宝网不提供任何保证和承担任何法律责任。");
		}

		// topAttention
		buffer.append("|topAttention=").append("您正要登录").append("到：").append(tadget.getTitle());

		// topService
		if(isSpecial){
			buffer.append("|topService=品质体验");
		}else{
			buffer.append("|topService=增值服务");
		}

		String myself = cookieEncrypter.encrypt(buffer.toString());

		// The encrypted string is URL-encoded in UTF-8 so the pipes and non-ASCII text survive in
		// the query string.
		response.sendRedirect(memberUrl + "?redirectURL=" + URLEncoder.encode(myself, "UTF-8"));
	}

	public TadgetManager getTadgetManager() {
		return tadgetManager;
	}

	@Override
	public void setTadgetManager(TadgetManager tadgetManager) {
		this.tadgetManager = tadgetManager;
	}

	/**
	 * @return the userReadService
	 */
	public UserReadService getUserReadService() {
		return userReadService;
	}

	/**
	 * @param userReadService
	 *            the userReadService to set
	 */
	@Override
	public void setUserReadService(UserReadService userReadService) {
		this.userReadService = userReadService;
	}

	public void setV1ProtocolManager(ProtocolManager protocolManager) {
		this.v1ProtocolManager = protocolManager;
	}

	public void setV2ProtocolManager(ProtocolManager protocolManager) {
		this.v2ProtocolManager = protocolManager;
	}

	public void setCacheClient(CacheClient cacheClient) {
		this.cacheClient = cacheClient;
	}

	/**
	 * Must be set before any request, since both sign checks and the agreement page build their
	 * digest strings from it.
	 */
	public void setTopSecret(String topSecret) {
		this.topSecret = topSecret;
	}

}
