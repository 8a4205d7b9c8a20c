/*
 * Handles the callback after a user identifies on the login side: once the timestamp and signature
 * checks in the inherited handleRequest pass, page looks up the app by the app_key parameter and
 * resolves the visitor's user id for that app. It then issues a session for that app and user and
 * redirects the browser to the app's callback URL, tagged "identify".
 */
package com.taobao.top.container;

import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.uic.common.domain.BaseUserDO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 用户身份信息回调处理
 */
public class IdentifyNotifyContainerHandler extends ReceiveLoginContainerHandler {

    @Override
    protected void page(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String url = construtCallbackUrl(request);
        response.sendRedirect(url);
    }

    private String construtCallbackUrl(HttpServletRequest request) throws Exception {
        TinyAppDO tadget = tadgetManager.getTadgetByKey(request.getParameter("app_key"));
        Long taobaoUid = getVisitorId(request, tadget.getAppTag(), null);
        // A missing visitor id raises an exception, which the base class's handleRequest catches
        // and turns into an error page with SERVER_ERROR_CODE.
        if (null == taobaoUid) {
            throw new IllegalStateException("topcookie not exist");
        }

        BaseUserDO taobaoUser = userReadService.getUserAndUserExtraById(taobaoUid);
        String session = protocolManager.generateSession(tadget, taobaoUser);
        return constructNotifyAppSuccessUrl(request, tadget.getCallbackUrl(), "identify", session,
                tadget.getSecret(), taobaoUser);
    }

}
