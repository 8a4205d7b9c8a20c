package com.taobao.dc.sdk.webconsole.mvc;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * ServletDispatcher picks the implementation from the request URL; returning null leaves the
 * response body empty.
 */
public interface Action {
    /**
     * 向Servlet返回一个模板和上下文对。
     * 
     * @param request Servlet请求对象
     * @param response Servlet响应对象
     * @return 模板和上下文对
     */
    public abstract ActionForward perform(HttpServletRequest request, HttpServletResponse response);
}
