/*
 * Finishes a bind once the user has logged in. It resolves the app and the current taobao visitor.
 * It refuses to bind when either the taobao account or the app user id already has a binding for
 * this app. Otherwise it creates the binding and redirects to the app callback with a new session.
 * Apart from a null bind id, each refusal sends the user back to the mini login page with a
 * message.
 */
package com.taobao.top.container;

import com.taobao.top.tim.domain.AppAccountDO;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.uic.common.domain.BaseUserDO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ConnectNotifyContainerHandler extends ReceiveLoginContainerHandler {
	private String miniPageUrl;
	public void setMiniPageUrl(String loginPath) {
		this.miniPageUrl = loginPath;
	}
	@Override
	protected void page(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Defaults to loginbind; only page_from=register switches the reported type to
		// registerbind.
		String notifyType = "loginbind";
		String bindType = request.getParameter("page_from");
		if("register".equals(bindType)){
			notifyType = "registerbind";
		}
		
		TinyAppDO tadget = this.tadgetManager.getTadgetByKey(request.getParameter("app_key"));
		AppUser appUser = this.findAppUser(request);
		Long taobaoUid=this.getVisitorId(request, tadget.getAppTag(), null);
		
		// With no logged-in visitor there is nothing to bind, so the login page is shown again
		// instead of failing.
		if(taobaoUid==null){
			logger.error("taobaoUid==null");
			this.loginPage(request, response, appUser, tadget, this.miniPageUrl,"登录出错, 请重新登录");
			return;
		}
		
		String appKey = request.getParameter("app_key");
		String appUserId = request.getParameter("app_user_id");

		// 判断oldBindedAppAccount是否绑定,绑定则返回错误
		AppAccountDO binded = this.tadgetManager.getTimService().getBindedAppAccountByAppKeyAppUidTaobaoUid(appKey, null, taobaoUid);
		if (binded != null) {
			this.loginPage(request, response, appUser, tadget, this.miniPageUrl, "外部应用和淘宝用户帐号的关系已存在,请更换需要绑定的淘宝用户帐号");
			return;
		}

		// 判断newAppAccount是否绑定,是则返回错误
		binded = this.tadgetManager.getTimService().getBindedAppAccountByAppKeyAppUidTaobaoUid(appKey, appUserId, null);
		if(binded != null) {
			this.loginPage(request, response, appUser, tadget, this.miniPageUrl, "外部应用和应用用户帐号的关系已存在,请更换需要绑定的应用用户帐号");
			return;
		}
		// 未绑定，bind之
		Long bindId = this.tadgetManager.getTimService().bindAppAccount(appKey, appUserId, taobaoUid);
		// A null id from bindAppAccount is raised as an exception instead of being shown as a
		// login page message.
		if(bindId==null){
			throw new IllegalStateException("bindId not exist");
		}

		BaseUserDO taobaoUser = userReadService.getUserAndUserExtraById(taobaoUid);
		String session = protocolManager.generateSession(tadget, taobaoUser);
		String url = this.constructNotifyAppSuccessUrl(request, tadget.getCallbackUrl(), notifyType, session, tadget.getSecret(), taobaoUser);
		response.sendRedirect(url);
	}
	
	

}
