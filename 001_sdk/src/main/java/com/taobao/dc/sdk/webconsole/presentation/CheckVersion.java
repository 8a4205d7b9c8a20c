/*
 * Serves the SDK version check as a JSON endpoint for the web console, wrapping the upgrade
 * manager's answer in a ResultDO.
 */
package com.taobao.dc.sdk.webconsole.presentation;

import com.taobao.dc.sdk.core.service.upgrade.UpgradeManager;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.dc.sdk.webconsole.util.ResultDO;
import com.taobao.dc.sdk.webconsole.util.ResultDO2JSONUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

public class CheckVersion extends ActionSupport{

	@Autowired
	private UpgradeManager upgradeManager;

	/**
	 * Checks again and keeps the answer where Index looks for it; replies with it as JSON.
	 */
	@Override
	public ActionForward execute(HttpServletRequest request, HttpServletResponse reponse) {
		com.taobao.dc.sdk.core.service.upgrade.vo.CheckVersion checkVersion = upgradeManager.checkVersion();
		// The attribute lives in the servlet context, not the session, so one refresh here changes
		// what every session's home page shows.
		request.getSession().getServletContext().setAttribute("checkVersion", checkVersion);
		ResultDO<com.taobao.dc.sdk.core.service.upgrade.vo.CheckVersion> resultDO = new ResultDO<com.taobao.dc.sdk.core.service.upgrade.vo.CheckVersion>();
		// The success flag means "an upgrade is needed", not "the check worked": an up-to-date SDK
		// yields success false, with the version info still in the module.
		resultDO.setSuccess(checkVersion.needUpgrade());
		resultDO.setModule(checkVersion);
		return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
	}
	
}
