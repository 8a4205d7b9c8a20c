/*
 * Handles the auto-login notify step. It finds the app by the app_key parameter, takes the
 * visitor's numeric id from the session, and loads that user. It then asks protocolManager for a
 * session value and redirects the browser to the app's callback URL with a signed autologin
 * success notification.
 */
package com.taobao.top.container;

import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.uic.common.domain.BaseUserDO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * 淘宝自动登录通知
 * 
 */
public class AutoLoginNotifyContainerHandler extends ReceiveLoginContainerHandler {

	@Override
	protected void page(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String url = constructCallbackUrl(request);

		response.sendRedirect(url);
	}

	private String constructCallbackUrl(HttpServletRequest request) throws Exception {
		TinyAppDO tadget = this.tadgetManager.getTadgetByKey(request.getParameter(APP_KEY));
		Long taobaoUid = getVisitorId(request, tadget.getAppTag(), null);
		// With no logged-in visitor there is no redirect; the exception propagates to the caller.
		if (taobaoUid == null) throw new IllegalStateException("topcookie not exist");
		
		BaseUserDO taobaoUser = this.userReadService.getUserAndUserExtraById(taobaoUid);
		String session = this.protocolManager.generateSession(tadget, taobaoUser);

		return constructNotifyAppSuccessUrl(request, tadget.getCallbackUrl(), AUTO_LOGIN, session, tadget.getSecret(), taobaoUser);
	}
}
