/*
 * Serves two user actions chosen by the action parameter. reg redirects to a signed sign-up URL
 * built for the app named by appkey. refreshCookie checks a login flag and a last-visit time held
 * in the TaobaoSession and renews that time. Any other or missing action, and each failure,
 * forwards to error.jsp through displayError with a message and an error code. The register URL,
 * signing secret, image base URL and app manager are set once through setters and read by every
 * request.
 */
package com.taobao.top.container;

import com.taobao.session.TaobaoSession;
import com.taobao.top.container.util.ContainerError;
import com.taobao.top.container.util.EncryptException;
import com.taobao.top.container.util.SignUtil;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.timwrapper.manager.TadgetManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.HttpRequestHandler;

public class UserContainerHandler implements HttpRequestHandler {

    private static final transient Log log = LogFactory.getLog("com.taobao.top.core.topContainer");

    private static final String ENCODE_TYPE = "UTF-8";

    // request key
    private static final String REQUEST_APP_KEY = "appkey";
    private static final String REQUEST_ACTION = "action";

    // request action
    private static final String ACTION_REGISTER = "reg";
    private static final String ACTION_REFRESH_COOKIE = "refreshCookie";

    // session key
    private static final String SESSION_ATTRIBUTE_TOPLOGIN = "topLogin";
    /**
     * Holds epoch seconds as a decimal string; refreshCookie both reads and writes it.
     */
    public static final String SESSION_ATTRIBUTE_LAST_VISIT_COOKIE = "lastVisitCookie";
    /**
     * Session attribute holding the user nick; refreshCookie renews the visit time only when it is
     * present.
     */
    public static final String SESSION_ATTRIBUTE_NICK = "_nk_";

    private TadgetManager tadgetManager = null;
    private String registerUrl = null;
    private String signSecret = null;
    private String imgUrl = null;

    public void setTadgetManager(TadgetManager tadgetManager) {
        this.tadgetManager = tadgetManager;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public void setSignSecret(String signSecret) {
        this.signSecret = signSecret;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        // 获取请求参数
        String action = request.getParameter(REQUEST_ACTION);

        // 注册动作
        if (ACTION_REGISTER.equalsIgnoreCase(action)) {
            register(request, response);
        }
        // 刷新Cookie动作
        else if (ACTION_REFRESH_COOKIE.equalsIgnoreCase(action)) {
            refreshCookie(request, response);
        }
        // 未授权的action
        else {
            displayError(request, response, "\u60a8\u65e0\u6cd5\u4f7f\u7528\u8be5\u670d\u52a1\u3002", ContainerError.USER_ACTION_INVALID_CODE);
        }
    }

    /**
     * 刷新（重置）top cookie（有效时间，默认session）
     */
    public void refreshCookie(HttpServletRequest request, HttpServletResponse response) { // 登录状态不正确，不进行登出，只返回
        String nick = null;
        // The cast assumes the servlet container hands out TaobaoSession objects; any other
        // session type throws ClassCastException.
        TaobaoSession session = (TaobaoSession) request.getSession();
        String login = (String) session.getAttribute(SESSION_ATTRIBUTE_TOPLOGIN);
        if (log.isDebugEnabled()) {
            log.debug(new StringBuilder("TOPLogin is ").append(login).toString());
        }
        // Only the exact string "true" counts as logged in; anything else falls to the
        // NOT_TOP_COOKIE page.
        if (login != null && "true".equals(login)) {
            // 最后访问时间
            String lastTime = (String) session.getAttribute(SESSION_ATTRIBUTE_LAST_VISIT_COOKIE);
            int lastVisitTime = 0;// 秒级时间，可以用int计
            if (log.isDebugEnabled()) {
                log.debug(new StringBuilder("TOPLogin lastTime is ").append(lastTime).toString());
            }
            // A missing or non-numeric value leaves lastVisitTime at 0, which against current
            // epoch seconds, far above 1800, exceeds the limit below and so expires the session.
            if (lastTime != null) {
                try {
                    lastVisitTime = Integer.parseInt(lastTime);
                } catch (NumberFormatException e) {
                    lastVisitTime = 0;
                }
            }

            // 判断如果超过半个小时（1800秒）
            if (Math.abs((System.currentTimeMillis() / 1000) - lastVisitTime) >= 1800) {
                // The session is dropped before the error page is shown, so the stale login flag
                // cannot be reused.
                session.invalidate();
                displayError(request, response, "\u60a8\u65e0\u6cd5\u4f7f\u7528\u8be5\u670d\u52a1\u3002", ContainerError.COOKIE_EXPIRED);
                return;
            }

            if (log.isTraceEnabled()) {
                log.trace("TOP cookie is right");
            }
            // 用户名
            nick = (String) session.getAttribute(SESSION_ATTRIBUTE_NICK);
            if (nick != null) { // 设置最后访问session时间
                // Storing the new time in seconds restarts the 1800-second window; the success
                // path writes no body, only this attribute and the P3P header.
                session.setAttribute(SESSION_ATTRIBUTE_LAST_VISIT_COOKIE, Long.toString(System.currentTimeMillis() / 1000));
                // A P3P compact policy header, which lets browsers that enforce P3P accept cookies
                // inside a third-party frame.
                response.setHeader(
                        "P3P",
                        "CP=CURa ADMa DEVa PSAo PSDo OUR BUS UNI PUR INT DEM STA PRE COM NAV OTC NOI DSP COR");
            } else {
                displayError(request, response, "\u60a8\u65e0\u6cd5\u4f7f\u7528\u8be5\u670d\u52a1\u3002", ContainerError.NOT_TOP_COOKIE);
            }
            return;
        } else {
            displayError(request, response, "\u60a8\u65e0\u6cd5\u4f7f\u7528\u8be5\u670d\u52a1\u3002", ContainerError.NOT_TOP_COOKIE);
        }
    }

    // 注册
    private void register(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String appkey = request.getParameter(REQUEST_APP_KEY);
        // isBlank also rejects an appkey made only of spaces.
        if (StringUtils.isBlank(appkey)) { // 返回错误界面
            displayError(request, response, "\u60a8\u65e0\u6cd5\u8bbf\u95ee\u8be5\u5e94\u7528\u3002", ContainerError.USER_MUST_INPUT_APPKEY_CODE);
            return;
        }

        // 以appkey查找应用
        TinyAppDO tadget = null;
        try {
            tadget = tadgetManager.getTadgetByKey(appkey);
            if (tadget == null) {
                displayError(request, response, "\u60a8\u65e0\u6cd5\u8bbf\u95ee\u8be5\u5e94\u7528\u3002", ContainerError.USER_APPKEY_INVALID_CODE);
                return;
            }
        } catch (Exception e) {
            log.warn(new StringBuilder("get tadget(appkey:").append(appkey).append(") error:").append(e));
            displayError(request, response, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002", ContainerError.USER_TIM_ERR_CODE);
            return;
        }
        // 最终的注册URL
        String logoUrl = tadget.getLogo();
        String title = tadget.getTitle();
        String url = null;
        try {
            // Only EncryptException is caught here; an UnsupportedEncodingException from getUrl
            // propagates out of handleRequest as an IOException.
            url = getUrl(logoUrl, title);
        } catch (EncryptException e) {
            log.warn(new StringBuilder("create register url error:").append(e));
            displayError(request, response, "\u7cfb\u7edf\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002", 202);
            return;
        }
        response.sendRedirect(url);

    }

    /**
     * 错误信息显示
     * 
     * @param request
     * @param response
     * @param errMsg
     * @param errCode
     */
    private void displayError(HttpServletRequest request, HttpServletResponse response, String errMsg, int errCode) {
        // Errors while forwarding are only logged, so callers can return right after calling this
        // without handling failures.
        try {
            request.setAttribute("errMessage", errMsg);
            request.setAttribute("errCode", errCode);
            request.getRequestDispatcher("/error.jsp").forward(request, response);
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * 生成最初注册页面url地址
     * 
     * @param logoUrl logo地址
     * @param title 跟appkey对应的应用名称
     * @return String 形式的url地址
     */
    private String getUrl(String logoUrl, String title) throws UnsupportedEncodingException, EncryptException {
        // The result has the form registerUrl?from=top&ex_info=...&ex_sign=..., where ex_info is
        // the Base64 of the plain info string.
        StringBuilder sb = new StringBuilder(registerUrl);
        if (!sb.toString().endsWith("?")) {
            sb.append("?");
        }
        sb.append("from=top");
        String ex_img = null;
        String ex_title = null;
        // The logo path is joined to imgUrl with exactly one slash: a base ending in "/" is used
        // as is, and otherwise one is added, so base "img" and logo "a.png" give "img/a.png".
        if (logoUrl != null) { // 拼接上域名地址
            String image = null;
            if (imgUrl.endsWith("/")) {
                image = new StringBuilder(imgUrl).append(logoUrl).toString();
            } else {
                image = new StringBuilder(imgUrl).append("/").append(logoUrl).toString();
            }
            ex_img = URLEncoder.encode(image, ENCODE_TYPE);
        }
        // The title text is built around the app title, which appears twice, and is URL-encoded
        // before being placed in info.
        ex_title = new StringBuilder("\u672c\u6ce8\u518c\u7531").append(title)
                .append("\u53d1\u8d77\uff0c\u6ce8\u518c\u7684\u4e3a\u6dd8\u5b9d\u4f1a\u5458\uff0c\u6ce8\u518c\u540e\u8be5\u4f1a\u5458\u8eab\u4efd\u53ef\u767b\u5f55")
                .append(title).append("\uff0c\u4e5f\u53ef\u767b\u5f55\u6dd8\u5b9d\u7f51\u3002").toString();
        ex_title = URLEncoder.encode(ex_title, ENCODE_TYPE);
        String info = new StringBuilder("ex_img=").append(ex_img).append("&ex_txt=").append(ex_title).toString();
        // The signature covers the plain info string, before Base64 encoding, and uses the
        // configured signSecret.
        String sign = SignUtil.sign(info, signSecret, ENCODE_TYPE);
        sign = URLEncoder.encode(sign, ENCODE_TYPE);

        // Base64 output may contain "+", "/" and "=", so the URL encoding after it keeps those
        // characters intact in the query.
        info = new String(Base64.encodeBase64(info.getBytes(ENCODE_TYPE)), ENCODE_TYPE);
        info = URLEncoder.encode(info, ENCODE_TYPE);
        sb.append("&ex_info=").append(info);
        sb.append("&ex_sign=").append(sign);
        return sb.toString();
    }

}
