/*
 * Checks that a container request names an application and resolves the visiting user's numeric
 * id. doPipe first demands an appKey (in sandbox mode) or either a numeric tid or an appKey. It
 * then loads the application record, preferring appKey over tid, and accepts only running or
 * testing applications. For an accepted application, getVisitorId tries three sources in turn: the
 * id already on the request, then the session (or a nick lookup in sandbox mode), then a signed
 * partner session value. Every failure sets both an error code and a message on the result, which
 * makes ignoreIt skip this pipe on later passes.
 */
package com.taobao.top.container.framework.pipe;

import com.taobao.session.TaobaoSession;
import com.taobao.top.container.util.ContainerError;
import com.taobao.top.container.util.EncryptException;
import com.taobao.top.container.util.SignUtil;
import com.taobao.top.core.framework.TopContainerPipeInput;
import com.taobao.top.core.framework.TopContainerPipeResult;
import com.taobao.top.core.framework.pipe.TopPipe;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.timwrapper.manager.TadgetManager;
import com.taobao.uic.common.exception.ServiceException;
import com.taobao.uic.common.service.userinfo.UserReadService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.GenericValidator;

/**
 * Session检验，并获取visitorID
 */
public class ContainerParamCheckPipe extends TopPipe<TopContainerPipeInput, TopContainerPipeResult> {
	private static final transient Log log = LogFactory.getLog("com.taobao.top.core.topContainer");



	// 是否支持沙箱
	public boolean sandbox = false;

	public void setSandbox(boolean sandbox) {
		this.sandbox = sandbox;
	}

	// 需要登录检查的白名单列表。
	private List<Long> filterTags;

	public List<Long> getFilterTags() {
		return filterTags;
	}

	public void setFilterTags(List<Long> filterTags) {
		this.filterTags = filterTags;
	}

	/**
	 * Used only in sandbox mode, to turn the nick request parameter into a numeric user id.
	 */
	private UserReadService userReadService;

	public void setUserReadService(UserReadService userReadService) {
		this.userReadService = userReadService;
	}

	private TadgetManager tadgetManager = null;

	public void setTadgetManager(TadgetManager tadgetManager) {
		this.tadgetManager = tadgetManager;
	}
	
	/**
	 * Serves twice in the partner check: as the prefix of the signed text and as the signing key.
	 */
	private String topSecret = null;

	public void setTopSecret(String topSecret) {
		this.topSecret = topSecret;
	}

	/**
	 * 跟容器相关的两个参数检查：tid和visitor id。
	 */
	@Override
	public void doPipe(TopContainerPipeInput pipeInput, TopContainerPipeResult pipeResult) {

		// 开启沙箱的时候，可以不指定tid，只需要有appKey就行了
		if (this.sandbox) {
			// Only null is rejected here; an empty appKey passes, and the lookup below then falls
			// back to tid.
			if (pipeInput.getAppKey() == null) {
				pipeResult.setContainerErrCode(ContainerError.SANDBOX_ERROR_CODE);
				pipeResult.setContainerErrMsg("您无法访问该应用。");
				return;
			}
		} else {
			// 不是沙箱，既没有tid，也没有appKey
			if ((pipeInput.getTid() == null || !GenericValidator.isLong(pipeInput.getTid()))
					&& (pipeInput.getAppKey() == null || pipeInput.getAppKey().length() == 0)) {
				// Reached only when tid is absent or not a valid long and appKey is null or empty.
				pipeResult.setContainerErrCode(ContainerError.APPKEY_TID_NEED_ONE_CODE);
				pipeResult.setContainerErrMsg("您无法访问该应用。");
				return;
			}
		}

		// 获取tadget。
		TinyAppDO tadget = null;
		try {
			// A non-empty appKey wins over tid. Any exception is logged and leaves tadget null,
			// and that ends in the not-exists error. This includes a tid that fails to parse in
			// sandbox mode.
			tadget = StringUtils.isNotEmpty(pipeInput.getAppKey()) ? tadgetManager.getTadgetByKey(pipeInput.getAppKey()) : tadgetManager
					.getTadgetById(new Long(pipeInput.getTid()));
		} catch (Exception e) {
			// 查询失败时记录日志
			log.error("TIM Exception", e);
		}

		// 只有应用状态为[运行]或[测试]时才合法
		if (tadget != null
				&& (TinyAppDO.APP_STATUS_RUNNING.equals(tadget.getAppStatus()) || TinyAppDO.APP_STATUS_TESTING
						.equals(tadget.getAppStatus()))) {

			// The visitor id is overwritten even when it resolves to null; no error is set, so a
			// missing visitor is left for later handling.
			pipeInput.setReqVisitorId(getVisitorId(pipeInput.getRequest(), tadget.getAppTag(), pipeInput.getReqVisitorId()));
			return;
		} else {
			// 这个tadget没有
			if (tadget == null) {
				pipeResult.setContainerErrCode(ContainerError.TADGET_NOT_EXISTS_CODE);
				pipeResult.setContainerErrMsg("您无法访问该应用。");
				return;
			}
			// 这个tadget没有发布
			pipeResult.setContainerErrCode(ContainerError.CONNOT_USE_TADGET_CODE);
			pipeResult.setContainerErrMsg("您无法访问该应用。");
			return;
		}
	}

	/**
	 * Only the message is tested, so each error path must set a message as well as a code.
	 */
	@Override
	public boolean ignoreIt(TopContainerPipeInput pipeInput, TopContainerPipeResult pipeResult) {
		// 如果错误信息不空，忽略该pipe
		if (pipeResult.getContainerErrMsg() != null)
			return true;

		return false;
	}
	
	
	// 从session中获取访客ID
	private String getVisitorId(HttpServletRequest request, Long app_tag, String reqVisitorId) {

		// An id already on the request is kept unchanged, so the session and partner sources are
		// consulted only when it is absent.
		if (reqVisitorId == null) {
			reqVisitorId = getIdFromSession(request, app_tag);
		}

		if (reqVisitorId == null) {
			reqVisitorId = getIdFromPartnerSession(request);
		}
		
		// Whatever the source, a value that is not a valid long is discarded. For example, "42" is
		// returned, but "abc" becomes null.
		return (reqVisitorId == null || !GenericValidator.isLong(reqVisitorId)) ? null : reqVisitorId;
	}

	protected String getIdFromSession(HttpServletRequest request, Long app_tag) {
		// 如果支持沙箱，根据nick搜索用户id
		if (this.sandbox && request.getParameter("nick") != null) {
			// In sandbox mode a nick parameter replaces the session check entirely; an unknown
			// nick or a service error returns null.
			String nick = request.getParameter("nick");
			String id = null;// 默认为null，这样就代表失败的情况。
			try {
				Long userId = this.userReadService.getUserNumIdByNick(nick);
				if (userId != null)
					id = userId.toString();
			} catch (ServiceException e) {
				log.error(e);
			}
			return id;
		}

		TaobaoSession session = (TaobaoSession) request.getSession();

		String login = (String) session.getAttribute("topLogin");
		// For tags on the filterTags list only topLogin counts; other applications fall back to
		// the general login flag when topLogin is blank.
		if ((filterTags == null || !filterTags.contains(app_tag)) && StringUtils.isBlank(login)) {
			login = (String) session.getAttribute("login");
		}

		// Only the exact string "true" counts as logged in.
		if (login != null && "true".equals(login)) {
			// 验证超过上次访问门限， 则要求用户重新登录
			String lastTime = (String) session.getAttribute("lastVisitCookie");
			// A missing or unparsable lastVisitCookie leaves 0, so the elapsed time is the whole
			// epoch and the session is always invalidated.
			int lastVisitTime = 0;
			if(lastTime != null){
				try{
					lastVisitTime = Integer.parseInt(lastTime);
				}catch(NumberFormatException e){
					lastVisitTime = 0;
				}
			}
			
			// The stored value is compared in seconds against a 1800-second window. For example, a
			// last visit 1000 seconds ago passes, while one 2000 seconds ago invalidates the
			// session.
			if(Math.abs(System.currentTimeMillis()/1000 - lastVisitTime)>=1800L) {
					session.invalidate();
					return null;
				}
			// 登录成功
			return (String) session.getAttribute("userIDNum");
		} else {
			// 尚未登录
			return null;
		}
	}

	private String getIdFromPartnerSession(HttpServletRequest request){
		// 任一参数为空时，跳过这种处理
		String partnerId = request.getParameter("partnerId");
		String sign = request.getParameter("sign");
		String appkey = request.getParameter("appkey");
		// All three parameters must be non-empty, and only partnerId "mmp" is handled.
		if(StringUtils.isEmpty(partnerId) || StringUtils.isEmpty(sign) || StringUtils.isEmpty(appkey))
			return null;
		
		if(!"mmp".equals(partnerId))
			return null;
		
		TaobaoSession session = (TaobaoSession) request.getSession();
		String su = (String) session.getAttribute("su");
		if (StringUtils.isEmpty(su)) {
			return null;
		}		
		// The expected signature is computed over topSecret + appkey + su, with topSecret also
		// passed as the key.
		StringBuilder sb = new StringBuilder(topSecret);
		sb.append(appkey).append(su);
		try {
			if (!sign.equals(SignUtil.sign(sb.toString(),topSecret, "UTF-8"))) {
				return null;
			}
			// The id is the second pipe-separated field of su. For example, "x|42" yields "42",
			// and a value with no pipe yields null.
			String[] suArray = su.split("\\|");
			if (suArray.length < 2) {
				return	null;
			} else {
				return suArray[1];
			}
		} catch (EncryptException e) {
			log.error("sign error",e);
			return	null;
		}
	}
}
