/*
 * Handles the return after sign-up on the login side: with the timestamp and signature already
 * checked by the base class, it reads app_key and finds the visitor's user id for that app. It
 * then creates a session for the user and redirects to the app's callback URL with the action
 * "register".
 */
package com.taobao.top.container;

import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.uic.common.domain.BaseUserDO;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RegisterNotifyContainerHandler extends ReceiveLoginContainerHandler {

    @Override
    protected void page(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String url = construtCallbackUrl(request);
        response.sendRedirect(url);
    }

    private String construtCallbackUrl(HttpServletRequest request) throws Exception {
        TinyAppDO tadget = tadgetManager.getTadgetByKey(request.getParameter("app_key"));
        Long taobaoUid = getVisitorId(request, tadget.getAppTag(), null);
        // The exception message includes the full request URL, so the error page shows which
        // callback lacked the visitor id.
        if (null == taobaoUid) {
            throw new IllegalStateException(new StringBuilder("topcookie not exist:").append(request.getRequestURL())
                    .toString());
        }
        BaseUserDO taobaoUser = userReadService.getUserAndUserExtraById(taobaoUid);
        String session = protocolManager.generateSession(tadget, taobaoUser);
        return constructNotifyAppSuccessUrl(request, tadget.getCallbackUrl(), "register", session,
                tadget.getSecret(), taobaoUser);
    }

}
