/*
 * Tells the login page whether an app account is already bound. Two comma-separated lists of app
 * user ids, one from email and one from mobile, are each checked against the app's bindings. The
 * two results are sent, with the app details, in a signed redirect to miniPageUrl.
 */
package com.taobao.top.container;

import com.taobao.top.tim.domain.AppAccountDO;
import com.taobao.top.tim.domain.TinyAppDO;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

/**
 * 绑定信息查询器
 * 
 */
public class BindsQueryContainerHandler extends ReceiveLoginContainerHandler {
	private String miniPageUrl;

	public void setMiniPageUrl(String loginPath) {
		this.miniPageUrl = loginPath;
	}

	@Override
	protected void page(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// 当前是否已绑定，需要查看多个uid列表

		String userIdFromEmails = request.getParameter("user_idse");
		String userIdFromMobiles = request.getParameter("user_idsp");

		String appKey = request.getParameter(APP_KEY);

		// StringUtils.split drops empty pieces, so "a,,b" checks "a" and "b". Each list stops at
		// its first bound id, and an empty or absent list leaves its flag false.
		char separatorChar = ',';
		boolean emailIdExist = false;
		boolean mobileIdExist = false;
		if (!StringUtils.isEmpty(userIdFromEmails)) {
			String[] emailUids = StringUtils.split(userIdFromEmails, separatorChar);

			for (String uid : emailUids) {
				// The Taobao user id argument is null here, and any non-null result counts as
				// bound.
				AppAccountDO binded = this.tadgetManager.getTimService().getBindedAppAccountByAppKeyAppUidTaobaoUid(appKey, uid, null);
				if (binded != null) {
					emailIdExist = true;
					break;
				}
			}
		}

		if (!StringUtils.isEmpty(userIdFromMobiles)) {
			String[] mobileUids = StringUtils.split(userIdFromMobiles, separatorChar);

			for (String uid : mobileUids) {
				AppAccountDO binded = this.tadgetManager.getTimService().getBindedAppAccountByAppKeyAppUidTaobaoUid(appKey, uid, null);
				if (binded != null) {
					mobileIdExist = true;
					break;
				}
			}
		}

		// The app's title is sent as app_name; the app is looked up by the same app_key used for
		// the binding checks.
		TinyAppDO tadget = this.tadgetManager.getTadgetByKey(appKey);

		String url = redirect2Login(request, response, emailIdExist, mobileIdExist, tadget.getTitle());

		response.sendRedirect(url);
	}

	private String redirect2Login(HttpServletRequest request, HttpServletResponse response, boolean emailIdExist,
			boolean mobileIdExist, String appName) throws Exception {

		Map<String, String> params = new HashMap<String, String>();

		putParamInTree(params, APP_KEY, request.getParameter(APP_KEY));
		putParamInTree(params, REDIRECT_URL, request.getParameter(REDIRECT_URL));
		putParamInTree(params, "mobile", request.getParameter("mobile"));
		putParamInTree(params, "email", request.getParameter("email"));
		putParamInTree(params, "app_name", appName);
		// The flags are "true" or "false", never blank, so both are always sent and signed.
		putParamInTree(params, "binde", String.valueOf(emailIdExist));
		putParamInTree(params, "bindp", String.valueOf(mobileIdExist));

		String loginUrl = constructTop2LoginUrl(this.miniPageUrl, params);

		return loginUrl;
	}
}
