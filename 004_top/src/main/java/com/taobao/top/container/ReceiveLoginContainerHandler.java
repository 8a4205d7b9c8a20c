/*
 * Base for handlers that receive the redirect coming back from the login side: handleRequest runs
 * the optional timestamp and signature checks and then calls the subclass's page method. The
 * checks work on the whole request rather than on parsed app parameters. Unlike the app-side base,
 * it does no app lookup itself, so subclasses fetch the app from app_key on their own.
 */
package com.taobao.top.container;

import com.taobao.top.container.util.ContainerError;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.HttpRequestHandler;

/**
 * Login接收类base handler<br>
 * 检查超时和签名,错误页面跳转.<br>
 */
public abstract class ReceiveLoginContainerHandler extends AbstractContainerHandler implements HttpRequestHandler {

    public void handleRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException,
            IOException {

        // 超时检验
        if (enableTimestamp) {
            String timestamp = request.getParameter("timestamp");
            try {
                checkLoginTimestamp(timestamp);
            } catch (Exception e) {
                toErrorPage(request, response, e, ContainerError.TAOBAOID_TIMESTAMP_ERROR, e.getMessage());
                return;
            }
        }

        // 签名校验
        if (enableSign) {
            try {
                checkLoginSign(request);
            } catch (Exception e) {
                toErrorPage(request, response, e, ContainerError.TAOBAOID_SIGN_ERROR, e.getMessage());
                return;
            }
        }

        // Exceptions thrown by page, such as a missing visitor id in the notify handlers, are
        // shown as SERVER_ERROR_CODE.
        try {
            // 模板方法执行请求
            page(request, response);
        } catch (Exception e) {
            toErrorPage(request, response, e, ContainerError.SERVER_ERROR_CODE, e.getMessage());
            return;
        }

    }

    protected abstract void page(HttpServletRequest request, HttpServletResponse response) throws Exception;

}
