/*
 * Base for handlers that receive a request from an app: handleRequest runs a fixed chain of steps.
 * It reads the app parameters through findAppUser, runs the optional timestamp and signature
 * checks, looks up the app by key, and finally calls the subclass's page method. Every failing
 * step forwards to an error page through toErrorPage and returns, so each later step runs only on
 * a request that passed all the earlier ones.
 */
package com.taobao.top.container;

import com.taobao.top.container.util.ContainerError;
import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.tim.service.TIMServiceException;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.HttpRequestHandler;

/**
 * App接收类base handler<br>
 * 进行App参数校验 、Tadget对应,检查超时和签名,错误页面跳转.<br>
 * 使用AppUser「封装app传来的登录联动所需参数」
 */
public abstract class ReceiveAppContainerHandler extends AbstractContainerHandler implements HttpRequestHandler {

    public void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {
        // 解析App参数，拿到appkey
        AppUser appUser = findAppUser(request);
        // findAppUser returns null when the required app parameters are absent; in
        // RegisterContainerHandler that means no app_key.
        if (appUser == null) {
            toErrorPage(request, response, null, ContainerError.TAOBAOID_APP_PARAM_ERROR, "App parameters error");
            return;
        }

        // 超时检验
        if (enableTimestamp) {
            String timestamp = request.getParameter("timestamp");
            try {
                // Runs before the signature check, so a stale request is reported as a timestamp
                // error even if its signature is also wrong.
                checkAppTimestamp(timestamp);
            } catch (Exception e) {
                toErrorPage(request, response, e, ContainerError.TAOBAOID_TIMESTAMP_ERROR, e.getMessage());
                return;
            }
        }

        // 签名校验
        if (enableSign) {
            try {
                checkAppSign(request, appUser.appKey);
            } catch (Exception e) {
                toErrorPage(request, response, e, ContainerError.TAOBAOID_SIGN_ERROR, e.getMessage());
                return;
            }
        }

        // 获取Tadget
        TinyAppDO tadget = null;
        try {
            tadget = tadgetManager.getTadgetByKey(appUser.appKey);
        } catch (TIMServiceException e) {
            toErrorPage(request, response, e, ContainerError.SERVER_ERROR_CODE, e.getMessage());
            return;
        }

        // 判断由appkey获取的Tadget是否成功
        if (tadget == null) {
            toErrorPage(request, response, null, ContainerError.SERVER_ERROR_CODE, "tadget not exist");
            return;
        }

        try {
            page(request, response, appUser, tadget);
        } catch (Exception e) {
            toErrorPage(request, response, e, ContainerError.SERVER_ERROR_CODE, e.getMessage());
            return;
        }

    }

    /**
     * 模板方法执行请求
     */
    protected abstract void page(HttpServletRequest request, HttpServletResponse response, AppUser appUser,
            TinyAppDO tadget) throws Exception;

}
