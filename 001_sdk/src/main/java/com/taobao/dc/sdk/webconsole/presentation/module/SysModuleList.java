/*
 * Lists every system module in the web console. It loads all modules through the injected manager,
 * puts the list in a view context under sysModules, and forwards to the module list screen inside
 * the default layout.
 */
package com.taobao.dc.sdk.webconsole.presentation.module;

import com.taobao.dc.sdk.core.manager.SystemModuleDOManager;
import com.taobao.dc.sdk.core.model.SystemModuleDO;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 系统模块列表
 */
public class SysModuleList extends ActionSupport {
    @Autowired
    private SystemModuleDOManager systemModuleDOManager;


    @Override
    public ActionForward execute(HttpServletRequest request, HttpServletResponse reponse) {
        List<SystemModuleDO> systemModules = systemModuleDOManager.queryAllSystemModules();

        // getRealPath turns the path relative to the web application into a filesystem path, and
        // that path is what the forward carries as the screen to render.
        String screenPath = request.getSession().getServletContext().getRealPath("vm/module/sysModuleList.vm");
        Map<String, Object> screenContext = new HashMap<String, Object>();
        screenContext.put("sysModules", systemModules);

        return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
    }


}
