/*
 * Forwards an auto-login request to the configured auto-login page. The user_id, key and
 * redirect_url request parameters are copied, given a timestamp, signed with the member-system key
 * and sent as a redirect.
 */
package com.taobao.top.container;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 自动登录 - 拿token
 * 
 */
public class AutoLoginTokenContainerHandler extends ReceiveLoginContainerHandler {
	
	private String autoLoginUrl;

	public void setAutoLoginUrl(String autoLoginUrl) {
		this.autoLoginUrl = autoLoginUrl;
	}

	@Override
	protected void page(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String url = constructAutoLoginUrl(request);

		response.sendRedirect(url);
	}

	/*
	 * 
	 * 需要参数: key, user_id，redirect_url
	 */
	private String constructAutoLoginUrl(HttpServletRequest request) throws Exception {
		Map<String, String> params = new HashMap<String, String>();

		// Missing or blank parameters are left out of both the URL and the signed string.
		putParamInTree(params, "user_id", request.getParameter("user_id"));
		putParamInTree(params, "key", request.getParameter("key"));
		putParamInTree(params, REDIRECT_URL, request.getParameter(REDIRECT_URL));

		return constructTop2LoginUrl(this.autoLoginUrl, params);
	}
}
