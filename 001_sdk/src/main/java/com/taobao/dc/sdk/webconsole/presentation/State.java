/*
 * Stores the "token" request parameter through SyncInfoHolder.setToken; a missing or blank token
 * is ignored, leaving the previously held value unchanged. No view is returned.
 */
package com.taobao.dc.sdk.webconsole.presentation;

import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.dc.sdk.webconsole.util.SyncInfoHolder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;

public class State extends ActionSupport {
	
	
	@Override
	public ActionForward execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
		if(!StringUtils.isBlank(request.getParameter("token"))){
			SyncInfoHolder.setToken(request.getParameter("token"));
		}
		return null;
	}
	
	
}
