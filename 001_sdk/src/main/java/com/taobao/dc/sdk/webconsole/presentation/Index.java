/*
 * Builds the console home page. It loads up to 10 latest templates, puts the first two under
 * "latestTemplates" and the full list under "siteTemplates", adds upgrade info, and renders
 * /vm/index.vm inside the default layout. The version check is cached in the servlet context under
 * "checkVersion", the same attribute the CheckVersion action refreshes, so after the first check
 * this page reuses the stored result.
 */
package com.taobao.dc.sdk.webconsole.presentation;

import com.taobao.dc.sdk.core.exception.TemplateStructureInvalidException;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.core.service.upgrade.UpgradeManager;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.designcenter.template.SiteTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

public class Index extends ActionSupport{
	
	public static final int defaultPageSize=10;
	/**
	 * Number of templates highlighted at the top of the page, taken from the front of the queried
	 * list.
	 */
	public static final int indexTemplateCount=2;
	@Autowired
	private SiteTemplateManager siteTemplateManager;
	@Autowired
	private UpgradeManager upgradeManager;

	@Override
	public ActionForward execute(HttpServletRequest request, HttpServletResponse reponse) {
		Map<String,Object> screenContext=new HashMap<String,Object>();
		List<SiteTemplate> siteTemplates=null;
		try {
			 siteTemplates=siteTemplateManager.queryLatestTemplate(defaultPageSize);
		} catch (TemplateStructureInvalidException e) {
			logger.error(e);
			// An invalid template structure replaces the whole home page with the template error
			// page, showing the exception message.
			return generateActionForward(request, e.getMessage(),"/vm/template/templateError.vm");
		}		
		// Caps the highlighted list at two: 10 results give subList(0,2), 1 result gives
		// subList(0,1), and an empty list gives an empty view. The result is a view backed by
		// siteTemplates.
		List<SiteTemplate> latestTemplates=siteTemplates.subList(0, siteTemplates.size()>indexTemplateCount?indexTemplateCount:siteTemplates.size());
		screenContext.put("latestTemplates", latestTemplates);
		screenContext.put("siteTemplates",siteTemplates);
		// A failed version check is logged and ignored, so the page still renders, just without
		// the upgrade keys. When no upgrade is needed, "isNeedUpdate" is left out rather than set
		// to false, but the download URL is still added.
		try{
			com.taobao.dc.sdk.core.service.upgrade.vo.CheckVersion checkResult=this.check(request);
			if(checkResult.needUpgrade()){
				screenContext.put("isNeedUpdate", true);
				screenContext.put("currentVersion", checkResult.getVersion());
			}
			screenContext.put("upgradeDownloadURL", checkResult.getDownloadURL());
		}catch (Exception e) {
			logger.error("检查SDK最新版本出错，忽略此异常!");
		}
		return new ActionForward(request.getSession().getServletContext().getRealPath("/vm/index.vm"), getDefaultLayoutPath(request), screenContext);
	}
	
	
	/**
	 * Returns the cached result when one exists; otherwise it queries the upgrade manager once and
	 * stores the answer for later requests.
	 */
	private com.taobao.dc.sdk.core.service.upgrade.vo.CheckVersion check(HttpServletRequest request) {
		ServletContext servletContext=request.getSession().getServletContext();
		if(hasChecked(request)){
			return (com.taobao.dc.sdk.core.service.upgrade.vo.CheckVersion)servletContext.getAttribute("checkVersion");
		}else{
			com.taobao.dc.sdk.core.service.upgrade.vo.CheckVersion checkVersion=upgradeManager.checkVersion();
			servletContext.setAttribute("checkVersion",checkVersion);
			return checkVersion;
		}
	}

	private boolean hasChecked(HttpServletRequest request) {
		return request.getSession().getServletContext().getAttribute("checkVersion")!=null;
	}

}
