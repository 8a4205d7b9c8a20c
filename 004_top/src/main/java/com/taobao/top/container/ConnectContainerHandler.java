/*
 * Handles a connect request for an app user. It first requires the app to hold role 171, then
 * looks up whether this app user already has a binding. An unbound user gets the mini login page.
 * A bound user whose current visitor id matches the bound taobao id is sent straight to the app
 * callback with a fresh session; every other case is redirected to the auto-login token URL. That
 * URL carries a redirect_url back to /container/login/notify with the current request parameters.
 * Both URL setters must be called before page runs.
 */
package com.taobao.top.container;

import com.taobao.top.common.server.UrlKit;
import com.taobao.top.tim.domain.AppAccountDO;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.tim.service.TIMServiceException;
import com.taobao.uic.common.domain.BaseUserDO;
import com.taobao.uic.common.exception.ServiceException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ConnectContainerHandler extends ReceiveAppContainerHandler {
	/**
	 * Login page handed to loginPage when the app user has no binding yet.
	 */
	private String miniPageUrl;
	/**
	 * Base address for the redirect built in constructAutoLoginTokenUrl.
	 */
	private String autoLoginTokenUrl;
	public void setMiniPageUrl(String loginPath) {
		this.miniPageUrl = loginPath;
	}
	public void setAutoLoginTokenUrl(String autoLoginTokenUrl) {
		this.autoLoginTokenUrl = autoLoginTokenUrl;
	}
	@Override
	protected void page(HttpServletRequest request,
			HttpServletResponse response, AppUser appUser, TinyAppDO tadget)
			throws Exception, TIMServiceException, ServletException,
			IOException {
		if(tadget==null){
			throw new IllegalStateException("tadget not exist");
		}
		//check app是否有purpose为自有会员绑定 的role
		List<Long> roles = this.getRoles(tadget);
		// Stays false for a null or empty role list, so such apps are rejected below.
		boolean canbind = false;
		if(roles!=null&&roles.size()!=0){			
			for(Long role:roles){
				// role is unboxed before the comparison, so this is a numeric test and not a
				// reference check.
				if(role == 171L){//171是自有用户绑定role
					canbind = true;
					break;
				}
			}			
		}
		if(!canbind){
			throw new IllegalStateException(tadget.getAppKey()+"未被授权自有会员绑定");
		}
		
		//判断 bindedAppAccount是否绑定
		AppAccountDO binded = this.tadgetManager.getTimService().getBindedAppAccountByAppKeyAppUidTaobaoUid(appUser.appKey, appUser.appUserId, null);
		if (binded == null) {// 未绑定
			//走miniloginform
			this.loginPage(request, response, appUser, tadget, this.miniPageUrl, null);
		} else { // 已被绑定			
			//findVisitor
			Long taobaoUid = this.getVisitorId(request, tadget.getAppTag(), null);
			if(taobaoUid != null&&binded.getTaobaoUserId().equals(taobaoUid)){//当前session存在有效taobao user且与binded实体中taobao user一致
				justNotify(request, response, tadget, taobaoUid);
			}else{//无效session或者taobao user不一致
				autologin(request, response, binded.getTaobaoUserId());
			}
		}
	}
	
	private void justNotify(HttpServletRequest request, HttpServletResponse response,
			TinyAppDO tadget, Long taobaoUid) throws ServiceException,
			Exception, IOException {
		// Loads the full user record, which both generateSession and the callback URL builder
		// need.
		BaseUserDO taobaoUser = userReadService.getUserAndUserExtraById(taobaoUid);
		
		String session = protocolManager.generateSession(tadget, taobaoUser);
		// Uses notify type autologin here, unlike the loginbind and registerbind types set in
		// ConnectNotifyContainerHandler.
		String url = this.constructNotifyAppSuccessUrl(request, tadget.getCallbackUrl(), "autologin", session, tadget.getSecret(), taobaoUser);
		response.sendRedirect(url);
	}
	
	private void autologin(HttpServletRequest request,
			HttpServletResponse response, Long taobaoUid) throws Exception {
		String loginAutoLoginTokenUrl = this.constructAutoLoginTokenUrl(request, taobaoUid);
		response.sendRedirect(loginAutoLoginTokenUrl);
	}

	private String constructAutoLoginTokenUrl(HttpServletRequest request, Long taobaoUid) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		// user_id is the taobao id taken from the binding record, not the current visitor id.
		putParamInTree(params, "user_id", taobaoUid.toString());
		putParamInTree(params, "redirect_url", this.constructAutoLoginTokenRedirectUrl(request));
		return constructTop2LoginUrl(autoLoginTokenUrl, params);
	}
	
	private String constructAutoLoginTokenRedirectUrl(HttpServletRequest request) throws Exception{
		// Builds the notify address from domainName and passes every current request parameter on
		// to it through constructLogin2TopUrl.
		String redirectUrl = "http://"+domainName+"/container/login/notify";
		Map<String, String> params = UrlKit.convertRequestMap(request);
		return constructLogin2TopUrl(redirectUrl, params);
	}
}
