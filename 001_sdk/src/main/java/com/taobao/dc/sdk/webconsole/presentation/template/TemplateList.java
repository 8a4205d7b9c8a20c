/*
 * Builds the template list page. Every site template is loaded and wrapped in a SiteTemplateVO
 * together with the shop it is bound to, and the list goes to the list view. Shop bindings come
 * from one bulk query as a map that is consulted per template by id. Only templates that have a
 * binding cost a shop lookup through the facade.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.exception.TemplateStructureInvalidException;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.core.manager.SiteTemplateShopManager;
import com.taobao.dc.sdk.core.manager.WebConsoleFacade;
import com.taobao.dc.sdk.core.model.SiteTemplateShopDO;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.dc.sdk.webconsole.presentation.module.SiteTemplateVO;
import com.taobao.designcenter.opendata.model.ShopDO;
import com.taobao.designcenter.template.SiteTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 模板列表页面
 * 
 */
public class TemplateList extends ActionSupport {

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

		Map<String, Object> screenContext = new HashMap<String, Object>();

		List<SiteTemplate> allSiteTemplates = null;

		try {
			// An invalid template structure aborts the whole list and shows the exception message
			// on the error template.
			allSiteTemplates = siteTemplateManager.queryAllTemplates();
		} catch (TemplateStructureInvalidException e) {
			logger.error(e);
			return generateActionForward(request, e.getMessage(),
					"/vm/template/templateError.vm");
		}

		
		Map<String, SiteTemplateShopDO> allSiteTemplateShopDOs = siteTemplateShopManager.queryAllSiteTemplateShopDOs();

		List<SiteTemplateVO> allSiteTemplateVOs = new ArrayList<SiteTemplateVO>();
		for (SiteTemplate siteTemplate : allSiteTemplates) {
			SiteTemplateVO siteTemplateVO = new SiteTemplateVO();
			siteTemplateVO.setSiteTemplate(siteTemplate);
			// Templates without a binding get an empty ShopDO, so every VO's shop stays non-null
			// for the view.
			SiteTemplateShopDO siteTemplateShopDO = allSiteTemplateShopDOs.get(siteTemplate.getId());
			if (null == siteTemplateShopDO) {
				siteTemplateVO.setShopDO(new ShopDO());
			} else {
				siteTemplateVO.setShopDO(webConsoleFacade.getShopById(siteTemplateShopDO.getShopId()));
			}
			allSiteTemplateVOs.add(siteTemplateVO);
		}
		screenContext.put("allSiteTemplateVOs", allSiteTemplateVOs);

		// The view path is resolved to a real file-system path through the servlet context.
		String screenPath = request.getSession().getServletContext()
				.getRealPath("/vm/template/templateList.vm");

		return new ActionForward(screenPath,
				getDefaultLayoutPath(request), screenContext);
	}

}
