/*
 * Serves the identity verification page for an app user by overriding the page and findAppUser
 * hooks of ReceiveAppContainerHandler. findAppUser reads the app key and the user's nick, email
 * and mobile from the request. page forwards to /identify.jsp with the verification URL and
 * display attributes. That URL carries the phone, the email, fixed style and sign markers, and a
 * return address on /container/identify/notify that repeats all current request parameters.
 */
package com.taobao.top.container;

import com.taobao.top.common.server.UrlKit;
import com.taobao.top.tim.domain.TinyAppDO;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 身份验证页面的处理
 */
public class IdentifyContainerHandler extends ReceiveAppContainerHandler {
    /**
     * Base URL of the verification page; constructTop2LoginUrl extends it with the collected
     * parameters.
     */
    private String identifyUrl;

    public void setIdentifyUrl(String identifyUrl) {
        this.identifyUrl = identifyUrl;
    }

    @Override
    protected void page(HttpServletRequest request, HttpServletResponse response, AppUser appUser, TinyAppDO tadget)
            throws Exception {
        String identifyPageUrl = constructIdentifyPageUrl(request, appUser);
        request.setAttribute("identifyUrl", identifyPageUrl);
        request.setAttribute("imageUrl", imageUrl);
        request.setAttribute("assetDomain", assetDomain);
        request.setAttribute("tadget", tadget);
        request.getRequestDispatcher("/identify.jsp").forward(request, response);
    }

    private String constructIdentifyPageUrl(HttpServletRequest request, AppUser appUser) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        // The user's mobile and email are sent as phone and email, and style and from are both
        // fixed to mini_top.
        putParamInTree(params, "phone", appUser.appUserMobile);
        putParamInTree(params, "email", appUser.appUserEmail);
        putParamInTree(params, "style", "mini_top");
        putParamInTree(params, "from", "mini_top");
        putParamInTree(params, "need_sign", "top");
        putParamInTree(params, "TPL_redirect_url", constructRedirectUrl(request));
        return constructTop2LoginUrl(identifyUrl, params);
    }

    private String constructRedirectUrl(HttpServletRequest request) throws Exception {
        // The return address is built on domainName and carries every current request parameter,
        // so the original app_key and user fields travel with it.
        String redirectUrl = new StringBuilder("http://").append(domainName).append("/container/identify/notify")
                .toString();
        Map<String, String> params = UrlKit.convertRequestMap(request);
        return constructLogin2TopUrl(redirectUrl, params);
    }

    @Override
    protected AppUser findAppUser(HttpServletRequest request) {
        AppUser param = new AppUser();
        param.appKey = request.getParameter("app_key");
        // Without app_key no AppUser is built and null is returned; any of the other fields may
        // still be null.
        if (param.appKey == null) return null;
        param.appUserNick = request.getParameter("app_user_nick");
        param.appUserEmail = request.getParameter("app_user_email");
        param.appUserMobile = request.getParameter("app_user_mobile");
        return param;
    }
}
