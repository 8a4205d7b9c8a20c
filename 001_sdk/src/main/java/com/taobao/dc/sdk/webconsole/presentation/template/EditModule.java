/*
 * Shows the module edit page for a template. The request is refused only when both dirName and
 * moduleID are empty. When moduleDirName is given, the template is loaded by dirName and that
 * module is looked up to fill the page. Otherwise the page receives only dirName and moduleID.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.manager.ModuleManager;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.designcenter.template.ModuleTemplate;
import com.taobao.designcenter.template.SiteTemplate;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class EditModule extends ActionSupport {

    @Autowired
    private SiteTemplateManager siteTemplateManager;

    @Autowired
    private ModuleManager       moduleManager;

    @Override
    public ActionForward execute(HttpServletRequest request, HttpServletResponse response) {
        String screenPath = request.getSession().getServletContext().getRealPath("vm/template/editModule.vm");
        String dirName = request.getParameter("dirName");
        String moduleID = request.getParameter("moduleID");
        // Both values must be empty to fail, so a request carrying only moduleID or only dirName
        // still reaches the page.
        if (StringUtils.isEmpty(dirName) && StringUtils.isEmpty(moduleID)) {
            return generateActionForward(request, "您需要的模板找不到！", "/vm/template/templateError.vm");
        }
        String moduleDirName = request.getParameter("moduleDirName");
        Map<String, Object> screenContext = new HashMap<String, Object>();
        // Without moduleDirName no template lookup happens, and the context gets no moduleTemplate
        // entry.
        if (!StringUtils.isEmpty(moduleDirName)) {
            SiteTemplate siteTemplate = null;
            try {
                siteTemplate = siteTemplateManager.querySiteTemplateByDirName(dirName);
            } catch (Exception e) {
                logger.error(e);
                return generateActionForward(request, e.getMessage(), "/vm/template/templateError.vm");
            }
            // The module is resolved within the loaded template by its directory name.
            ModuleTemplate moduleTemplate = moduleManager.findModuleByDirName(siteTemplate, moduleDirName);
            screenContext.put("moduleTemplate", moduleTemplate);
            screenContext.put("moduleDirName", moduleDirName);
        }
        screenContext.put("dirName", dirName);
        screenContext.put("moduleID", moduleID);
        return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
    }
}
