/*
 * Renders a debug page that lists each page template of a template together with its count of
 * recorded errors. execute finds the template by dirName and passes it to
 * validateAllPageTemplates. That method asks PageTemplateUtil for each page file's error records
 * and wraps the count in a PageTemplateDebugInfo. A missing template or a structure exception
 * renders templateError.vm with a message through generateActionForward.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.exception.TemplateStructureInvalidException;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.core.model.PageTemplateDebugInfo;
import com.taobao.dc.sdk.util.PageTemplateUtil;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.designcenter.template.PageTemplate;
import com.taobao.designcenter.template.SiteTemplate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

public class TemplateDebugDetail extends ActionSupport {
	@Autowired
	private SiteTemplateManager siteTemplateManager;

	@Override
	public ActionForward execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String screenPath = request.getSession().getServletContext().getRealPath("vm/template/templateDebugDetail.vm");
		Map<String, Object> screenContext = new HashMap<String, Object>();
		String dirName = request.getParameter("dirName");
		try {
			SiteTemplate siteTemplate = siteTemplateManager.querySiteTemplateByDirName(dirName);
			if (siteTemplate == null) {
				// A null lookup result renders the error page instead of the debug page.
				return generateActionForward(request, "您需要的模板找不到！", "/vm/template/templateError.vm");
			}
			List<PageTemplateDebugInfo> pageTemplateDebugInfoList = validateAllPageTemplates(siteTemplate);
			// Gives the view a pattern for a dot followed by word characters, such as ".vm" in
			// "index.vm", with ".htm" as its replacement.
			screenContext.put("regex", "\\.[\\w]+");
			screenContext.put("replacement", ".htm");
			screenContext.put("siteTemplate", siteTemplate);
			screenContext.put("pages", pageTemplateDebugInfoList);
		} catch (TemplateStructureInvalidException e) {
			logger.error(e);
			// Only structure exceptions are turned into the error page; an IOException from
			// collecting error records propagates out of execute.
			return generateActionForward(request, e.getMessage(), "/vm/template/templateError.vm");
		}
		return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
	}

	private List<PageTemplateDebugInfo> validateAllPageTemplates(SiteTemplate siteTemplate) throws IOException {
		String templateDirectoryName = siteTemplate.getDirName();
		List<PageTemplate> pageTemplatesList = siteTemplate.getPageTemplates();
		// The list is sized to the page count and keeps the template's page order.
		List<PageTemplateDebugInfo> pageTemplateDebugInfoList = new ArrayList<PageTemplateDebugInfo>(pageTemplatesList.size());
		for (PageTemplate pageTemplate : pageTemplatesList) {
			String pageFileName = pageTemplate.getFile();
			// The error count is the size of the returned record list, so a page with no records
			// gets 0.
			List<String> record = PageTemplateUtil.getPageErrorRecords(templateDirectoryName, pageFileName);
			int errorNumber = record.size();
			PageTemplateDebugInfo pageTemplateDebugInfo = new PageTemplateDebugInfo(pageTemplate);
			pageTemplateDebugInfo.setErrorNumber(errorNumber);
			pageTemplateDebugInfoList.add(pageTemplateDebugInfo);
		}
		return pageTemplateDebugInfoList;
	}
}
