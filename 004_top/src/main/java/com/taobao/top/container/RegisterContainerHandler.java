/*
 * Serves the register protocol for an app: after the base class has validated the request and
 * found the app, page builds a sign-up URL on the login side. It then forwards to register.jsp
 * with that URL, the image and asset settings and the app object. The sign-up URL carries the
 * user's mobile and email plus a tg target. That target points back to this host's register notify
 * path and carries every original request parameter, so the data the notify step needs survives
 * the round trip.
 */
package com.taobao.top.container;

import com.taobao.top.common.server.UrlKit;
import com.taobao.top.tim.domain.TinyAppDO;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 注册协议
 */
public class RegisterContainerHandler extends ReceiveAppContainerHandler {

    /**
     * Base address of the login side's sign-up page; it is set once through setRegisterUrl and
     * read on every request.
     */
    private String registerUrl;

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    /**
     * 协议请求响应，跳转注册页面<br>
     */
    @Override
    protected void page(HttpServletRequest request, HttpServletResponse response, AppUser appUser, TinyAppDO tadget)
            throws Exception {
        // 根据配置的registerUrl构造Login的注册url
        String registerUrl = constructRegisterPageUrl(request, appUser);
        request.setAttribute("registerUrl", registerUrl);
        request.setAttribute("imageUrl", imageUrl);
        request.setAttribute("assetDomain", assetDomain);
        request.setAttribute("tadget", tadget);
        request.getRequestDispatcher("/register.jsp").forward(request, response);
    }

    /**
     * 构造Login注册url
     * 
     * @param request 请求
     * @param appUser appUser
     * @return registerPageUrl
     */
    private String constructRegisterPageUrl(HttpServletRequest request, AppUser appUser) throws Exception {

        Map<String, String> params = new HashMap<String, String>();
        putParamInTree(params, "mobile", appUser.appUserMobile);// 手机注册入口
        putParamInTree(params, "email", appUser.appUserEmail);// 邮箱注册入口
        putParamInTree(params, "style", "mini_top");// 显示的页面风格
        putParamInTree(params, "from", "mini_top");
        putParamInTree(params, "quick_reg", "true");// 快速注册页面
        putParamInTree(params, "need_sign", "top");// 该页面属于签名集成
        // tg holds the return URL, which is built from this request's own parameters.
        putParamInTree(params, "tg", constructRedirectUrl(request));// 注册完后重定向到本地地址
        return constructTop2LoginUrl(registerUrl, params);
    }

    /**
     * 构造注册完后重定向url
     * 
     * @return
     */
    private String constructRedirectUrl(HttpServletRequest request) throws Exception {

        // 注册完成后，重定向到本地的url
        String redirectUrl = new StringBuilder("http://").append(domainName).append("/container/register/notify")
                .toString();

        // 重定向url中带上原请求的全部参数，保证协议完整性
        Map<String, String> params = UrlKit.convertRequestMap(request);
        // The original query is copied into the return URL, so that app_key and the other original
        // values come back with the user after sign-up.
        return constructLogin2TopUrl(redirectUrl, params);
    }

    /**
     * 解析App端传来的参数
     */
    @Override
    protected AppUser findAppUser(HttpServletRequest request) {
        AppUser param = new AppUser();
        param.appKey = request.getParameter("app_key");
        // Only app_key is required; the nick, email and mobile may be null, and a null result
        // makes handleRequest show the App parameters error page.
        if (param.appKey == null) {
            return null;
        }
        param.appUserNick = request.getParameter("app_user_nick");
        param.appUserEmail = request.getParameter("app_user_email");
        param.appUserMobile = request.getParameter("app_user_mobile");
        return param;
    }

}
