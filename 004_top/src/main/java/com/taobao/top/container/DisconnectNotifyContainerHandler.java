/*
 * Redirects the browser to the app callback with an unbind notification built for the taobao user
 * named in the request.
 */
package com.taobao.top.container;

import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.uic.common.domain.BaseUserDO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 向app发送会员解除绑定消息
 */
public class DisconnectNotifyContainerHandler extends
		ReceiveLoginContainerHandler {

	@Override
	protected void page(HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		String url = this.construtCallbackUrl(request);
		response.sendRedirect(url);
	}
	
	private String construtCallbackUrl(HttpServletRequest request) throws Exception{
		TinyAppDO tadget = this.tadgetManager.getTadgetByKey(request.getParameter("app_key"));
		// Long.valueOf throws NumberFormatException when taobao_user_id is missing or not numeric,
		// before any lookup runs.
		Long taobaoUid = Long.valueOf(request.getParameter("taobao_user_id"));
		Long visitorId = this.getVisitorId(request, tadget.getAppTag(), null);
		// The request is rejected unless taobao_user_id equals the logged-in visitor, and in that
		// case no session is generated.
		if (visitorId == null || !visitorId.equals(taobaoUid)) {
			throw new IllegalStateException("taobao_user_id does not match current visitor");
		}
		BaseUserDO taobaoUser = userReadService.getUserAndUserExtraById(taobaoUid);
		String session = protocolManager.generateSession(tadget, taobaoUser);
		return this.constructNotifyAppSuccessUrl(request, tadget.getCallbackUrl(), "unbind", session, tadget.getSecret(), taobaoUser);
	}
}
