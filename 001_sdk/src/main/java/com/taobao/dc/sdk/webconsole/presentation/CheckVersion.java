package com.taobao.dc.sdk.webconsole.presentation;

import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CheckVersion extends ActionSupport{

	@Override
	public ActionForward execute(HttpServletRequest request, HttpServletResponse reponse) {
		return null;
	}
	
}
