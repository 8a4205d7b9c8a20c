/*
 * Base class for actions: perform calls the subclass's execute and turns any exception into an
 * error page showing the exception's message inside the default layout. Template paths are
 * resolved to real filesystem paths because the dispatcher reads templates as files.
 */
package com.taobao.dc.sdk.webconsole.mvc;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public abstract class ActionSupport implements Action {
    protected Logger logger = Logger.getLogger(this.getClass());

    private static final String DEFAULT_LAYOUT_PATH = "/vm/consoleLayout.vm";

    protected String getDefaultLayoutPath(HttpServletRequest request) {
        return request.getSession().getServletContext().getRealPath(DEFAULT_LAYOUT_PATH);
    }

    /**
     * 向Servlet返回一个模板和上下文对。
     * 
     * @param request Servlet请求对象
     * @param response Servlet响应对象
     * @return 模板和上下文对
     */
    public ActionForward perform(HttpServletRequest request, HttpServletResponse response) {
        try {
            return execute(request, response);
        }
        catch (Exception ex) {
            return generateActionForward(request, ex.getMessage(), "/vm/template/createError.vm");
        }
    }

    public abstract ActionForward execute(HttpServletRequest request, HttpServletResponse response)
                    throws Exception;

    protected ActionForward generateActionForward(HttpServletRequest request, String message, String path) {
        Map<String, Object> screenContext = new HashMap<String, Object>();
        screenContext.put("message", message);
        // Builds a fresh context holding only "message"; the dispatcher adds its own variables to
        // it later.
        return new ActionForward(request.getSession().getServletContext().getRealPath(path),
                        getDefaultLayoutPath(request), screenContext);
    }
    
    protected void writeMessage(HttpServletResponse reponse,String message){
    	try {
    		// The encoding must be set before getWriter, because the servlet API ignores later
    		// changes. The writer is not closed here.
    		reponse.setCharacterEncoding("UTF-8");
			PrintWriter writer = reponse.getWriter();
			writer.print(message);
		} catch (IOException e) {
			logger.error("向客户端异步写入响应信息出错", e);
		}
    }
    
    
}
