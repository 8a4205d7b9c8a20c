/*
 * Overrides findAppUser so that app_key, app_user_id and taobao_user_id must all be present. It
 * returns null when any of them is missing, and app_user_nick stays optional.
 */
package com.taobao.top.container;

import com.taobao.top.tim.domain.TinyAppDO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 本handler不做实际绑定解绑动作
 */
public class DisconnectContainerHandler extends ReceiveAppContainerHandler {

	@Override
	protected void page(HttpServletRequest request,
			HttpServletResponse response, AppUser appUser, TinyAppDO tadget)
			throws Exception {
	}

	@Override
	protected AppUser findAppUser(HttpServletRequest request) {
		AppUser param = new AppUser();
		param.appKey = request.getParameter("app_key");
		param.appUserId = request.getParameter("app_user_id");
		param.taobaoUserId = request.getParameter("taobao_user_id");
		// app_user_nick is read only after this check, so its absence alone never rejects the
		// request.
		if(param.appKey==null||param.appUserId==null||param.taobaoUserId==null){
			return null;
		}
		param.appUserNick = request.getParameter("app_user_nick");
		return param;
	}

}
