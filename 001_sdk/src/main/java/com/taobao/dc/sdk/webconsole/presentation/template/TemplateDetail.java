/*
 * Renders the detail page of one site template chosen by the dirName request parameter. execute
 * loads the template, looks up the shop bound to its id, and fills a screen context map with the
 * pages, parameters, modules, shop and flags that the detail view reads. A failed lookup or a
 * missing template yields an error forward instead. When the debug parameter is exactly "true",
 * handleDebugInfo reads the template back out of that same map, so it must run after
 * "siteTemplate" has been put there.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.exception.TemplateStructureInvalidException;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.core.manager.SiteTemplateShopManager;
import com.taobao.dc.sdk.core.manager.WebConsoleFacade;
import com.taobao.dc.sdk.core.model.PageTemplateDebugInfo;
import com.taobao.dc.sdk.core.model.SiteTemplateShopDO;
import com.taobao.dc.sdk.util.PageTemplateUtil;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.designcenter.opendata.model.ShopDO;
import com.taobao.designcenter.template.ModuleTemplate;
import com.taobao.designcenter.template.PageTemplate;
import com.taobao.designcenter.template.SiteTemplate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

public class TemplateDetail extends ActionSupport {

	@Autowired
	private SiteTemplateManager		siteTemplateManager;

	@Autowired
	private SiteTemplateShopManager siteTemplateShopManager;

	@Autowired
	private WebConsoleFacade		webConsoleFacade;

	/**
	 * @see com.taobao.dc.sdk.webconsole.mvc.ActionSupport#execute(javax.servlet.http.HttpServletRequest,
	 *      javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public ActionForward execute(HttpServletRequest request,
			HttpServletResponse reponse) {

		String screenPath = request.getSession().getServletContext()
				.getRealPath("vm/template/templateDetail.vm");

		String dirName = request.getParameter("dirName");

		SiteTemplate siteTemplate = null;

		try {
			// An invalid template structure ends the request here, with the exception message
			// shown on the error template; a null result is handled further down.
			siteTemplate = siteTemplateManager
					.querySiteTemplateByDirName(dirName);
		} catch (TemplateStructureInvalidException e) {
			logger.error(e);
			return generateActionForward(request, e.getMessage(),
					"/vm/template/templateError.vm");
		}

		Map<String, Object> screenContext = new HashMap<String, Object>();
		ActionForward af = null;

		if (siteTemplate != null) {
			// 模板中的模块
			Collection<ModuleTemplate> moduleTemplates = siteTemplate
					.getModuelTemplates();
			
			// 找出对应的shop
			SiteTemplateShopDO siteTemplateShopDO = siteTemplateShopManager.findSiteTemplateShopByTemplateID(siteTemplate.getId());
			// A template with no shop binding gets an empty ShopDO, so the view always finds a
			// "shop" entry.
			if (null == siteTemplateShopDO) {
				screenContext.put("shop", new ShopDO());
			} else {
				screenContext.put("shop", webConsoleFacade.getShopById(siteTemplateShopDO.getShopId()));
			}

			screenContext.put("pages", siteTemplate.getPageTemplates());
			screenContext.put("siteTemplate", siteTemplate);
			screenContext.put("parameters", siteTemplate.getAllParams()
					.values());
			screenContext.put("moduleTemplates", moduleTemplates);
			// The pattern matches a dot followed by word characters, so applying it with the
			// replacement turns a name like index.vm into index.htm.
			screenContext.put("regex", "\\.[\\w]+");
			screenContext.put("replacement", ".htm");
			screenContext.put("dirName", dirName);
			// True whenever the parameter is present, even with an empty value.
			screenContext.put("pageDeleteSuccess",
					request.getParameter("page.delete.success") != null);

			if (isEnabledDebug(request)) {
				handleDebugInfo(screenContext);
			}

			af = new ActionForward(screenPath, getDefaultLayoutPath(request),
					screenContext);

		} else {
			// A null lookup result falls back to the error template with a not-found message.
			af = generateActionForward(request, "您需要的模板没有找到",
					"/vm/template/templateError.vm");
		}

		return af;

	}

	/**
	 * 是否启用了debug
	 * 
	 * @param request
	 * @return
	 */
	private boolean isEnabledDebug(HttpServletRequest request) {
		// Calling equals on the literal avoids a null check, so a missing parameter or any other
		// value, such as TRUE, leaves debug off.
		return "true".equals(request.getParameter("debug"));
	}

	/**
	 * 处理调试信息
	 */
	private void handleDebugInfo(Map<String, Object> screenContext) {
		// Relies on execute having already stored a non-null template under this key.
		SiteTemplate siteTemplate = (SiteTemplate) screenContext.get("siteTemplate");
		List<PageTemplateDebugInfo> debugPages = new ArrayList<PageTemplateDebugInfo>();
		// The catch sits outside the loop, so an IOException on one page stops the scan and keeps
		// only the pages counted so far, while debug is still switched on.
		try {
			for (PageTemplate pageTemplate : siteTemplate.getPageTemplates()) {
				PageTemplateDebugInfo debugInfo = new PageTemplateDebugInfo(pageTemplate);
				// The error count of a page is the size of the record list that PageTemplateUtil
				// returns for the template directory and that page's file.
				debugInfo.setErrorNumber(PageTemplateUtil.getPageErrorRecords(siteTemplate.getDirName(), pageTemplate.getFile()).size());
				debugPages.add(debugInfo);
			}
		} catch (IOException e) {
			logger.error(e);
		}
		screenContext.put("debug", true);
		screenContext.put("debugPages", debugPages);
	}

}
