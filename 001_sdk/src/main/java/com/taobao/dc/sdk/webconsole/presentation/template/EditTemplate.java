/*
 * Serves the template edit form and saves what it submits. execute dispatches on the "action"
 * parameter. With no action it renders the form, filled with the template, the user and shop
 * lists, the bound shop and the apply-site flags. With "saveEdit" it writes the edited fields to
 * the template's site descriptor file and stores the binding between the template and a shop. Both
 * paths find the template by its directory name, and any other action value yields null instead of
 * a forward.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.exception.TemplateStructureInvalidException;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.core.manager.SiteTemplateShopManager;
import com.taobao.dc.sdk.core.manager.WebConsoleFacade;
import com.taobao.dc.sdk.core.model.SiteTemplateShopDO;
import com.taobao.dc.sdk.util.SDKConstant;
import com.taobao.dc.sdk.util.SDKFileSystemUtil;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.designcenter.Util.TemplateUtil;
import com.taobao.designcenter.opendata.model.ShopDO;
import com.taobao.designcenter.opendata.model.UserDO;
import com.taobao.designcenter.template.SiteTemplate;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class EditTemplate extends ActionSupport {

    @Autowired
    private SiteTemplateShopManager siteTemplateShopManager;
    @Autowired
    private SiteTemplateManager siteTemplateManager;
    @Autowired
    private WebConsoleFacade webConsoleFacade;

    @Override
    public ActionForward execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // A missing parameter and a parameter that is present but not "saveEdit" are handled
        // differently: only null reaches the edit form.
        String action = request.getParameter("action");
        if (null == action) {
            return performEdit(request, response);
        } else if ("saveEdit".equalsIgnoreCase(action)) {
            return performSaveEdit(request, response);
        }
        return null;
    }

    /**
     * 保存模板信息
     */
    private ActionForward performSaveEdit(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String dirName = request.getParameter("dirName");
        if (StringUtils.isBlank(dirName)) {
            throw new Exception("你要编辑的模板目录名不能为空");
        }
        // The name must resolve strictly inside HTDOCS_PATH, so a name such as "../other" is
        // rejected before anything is read or written.
        if (!isTemplateDir(new File(SDKConstant.HTDOCS_PATH), dirName)) {
            throw new Exception("模板目录名不合法");
        }
        // The success screen is rendered with an empty context; nothing from the saved template is
        // passed to it.
        String screenPath = request.getSession().getServletContext().getRealPath("/vm/template/createSuccess.vm");
        Map<String, Object> screenContext = new HashMap<String, Object>();

        SiteTemplate siteTemplate = siteTemplateManager.querySiteTemplateByDirName(dirName);
        if (siteTemplate == null) {
            throw new Exception("你要编辑的模板不存在");
        }
        // Each checkbox counts as ticked whenever its parameter is present, whatever its value.
        String local_shop = request.getParameter("local_shop");
        String outer_shop = request.getParameter("outer_shop");
        String b2c_shop = request.getParameter("b2c_shop");
        String applySiteRequest = request.getParameter("applySites");
        StringBuilder applySiteSB = new StringBuilder();
        // Codes are appended in a fixed order, so with all three boxes ticked the string becomes
        // "3,7,5,2".
        if (local_shop != null) {
            applySiteSB.append("3,7");
        }
        if (outer_shop != null) {
            applySiteSB.append(",5");
        }
        if (b2c_shop != null) {
            applySiteSB.append(",2");
        }
        // If the first box is unticked the string starts with a comma; for example, outer and b2c
        // give ",5,2", which normalizeApplySites trims to "5,2". With no box ticked the value
        // stays empty.
        siteTemplate.setApplySites(normalizeApplySites(applySiteSB.toString()));
        siteTemplate.setVersion(request.getParameter("version"));
        siteTemplate.setName(request.getParameter("templateName"));
        siteTemplate.setDescription(StringUtils.stripToEmpty(request.getParameter("description")));

        String shopId = request.getParameter("shopId");
        // A missing or non-numeric shopId throws NumberFormatException here, after the template
        // object is changed but before anything is written.
        int parsedShopId = Integer.parseInt(shopId);

        File siteDescriptorFile = SDKFileSystemUtil.siteDescriptor(dirName);
        // The descriptor is rewritten before the shop binding is stored, so a failure in the
        // binding step leaves the new descriptor on disk.
        TemplateUtil.writeSiteTemplate(siteTemplate, siteDescriptorFile);

        SiteTemplateShopDO siteTemplateShopDO = siteTemplateShopManager.findSiteTemplateShopByTemplateID(siteTemplate
                .getId());
        // A template with no binding gets a new record with the next sequence id.
        // updateSiteTemplateShopDO is called for both new and existing records.
        if (siteTemplateShopDO == null) {
            siteTemplateShopDO = new SiteTemplateShopDO();
            siteTemplateShopDO.setId(siteTemplateShopManager.getNextSequenceId());
        }
        siteTemplateShopDO.setShopId(parsedShopId);
        siteTemplateShopDO.setSiteTemplateId(siteTemplate.getId());
        siteTemplateShopManager.updateSiteTemplateShopDO(siteTemplateShopDO);

        return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
    }

    /**
     * Both paths are resolved canonically, which collapses "." and "..". The method returns true
     * only when dirName lands strictly below baseDir, so "tpl" passes while "." (the base itself)
     * and "../x" fail.
     */
    private static boolean isTemplateDir(File baseDir, String dirName) throws IOException {
        if (dirName == null) {
            return false;
        }
        String basePath = baseDir.getCanonicalPath();
        String dirPath = new File(baseDir, dirName).getCanonicalPath();
        // Requiring the trailing separator stops a sibling such as /htdocs2 from counting as
        // inside /htdocs.
        return dirPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * Matches a comma-separated run of numbers of one or two digits each.
     */
    private static Pattern normalizeApplySitesPattern = Pattern.compile("(\\d{1,2}(,\\d{1,2})*)");
    private static String normalizeApplySites(String applySites){
        Matcher matcher = normalizeApplySitesPattern.matcher(applySites);
        // find() keeps only the first such run, dropping any leading or trailing commas; input
        // with no digits, including the empty string, is returned unchanged.
        if (matcher.find()) {
            return matcher.group();
        }
        return applySites;
    }

    /**
     * 修改模板信息
     */
    private ActionForward performEdit(HttpServletRequest request, HttpServletResponse response) throws Exception {
        String dirName = request.getParameter("dirName");
        if (StringUtils.isBlank(dirName)) {
            throw new Exception("你要编辑的模板目录名不能为空");
        }
        String screenPath = request.getSession().getServletContext().getRealPath("/vm/template/sdk-new.vm");
        Map<String, Object> screenContext = new HashMap<String, Object>();

        SiteTemplate siteTemplate = null;
        try {
            // A structural error is logged and rethrown to the caller. A template that is not
            // found renders the form with an empty context.
            siteTemplate = siteTemplateManager.querySiteTemplateByDirName(dirName);
        } catch (TemplateStructureInvalidException e) {
            logger.error(e.getMessage());
            throw e;
        }
        if (siteTemplate != null) {
            screenContext.put("currentDate", new Date());
            // 用户与店铺映射
            Map<Long, List<ShopDO>> userShops = new HashMap<Long, List<ShopDO>>();
            // Shop lists are fetched with one call per user and keyed by user id. allUsers and
            // userShops reach the context only if at least one user exists.
            List<UserDO> allUsers = webConsoleFacade.queryAllUsers();
            for (UserDO user : allUsers) {
                List<ShopDO> shops = webConsoleFacade.queryShopsByUser(user.getId());
                userShops.put(user.getId(), shops);
                screenContext.put("allUsers", allUsers);
                screenContext.put("userShops", userShops);
            }

            SiteTemplateShopDO siteTemplateShopDO = siteTemplateShopManager
                    .findSiteTemplateShopByTemplateID(siteTemplate.getId());
            // currentShopId is set only when the template already has a shop binding.
            if (siteTemplateShopDO != null) {
                ShopDO currentShop = webConsoleFacade.getShopById(siteTemplateShopDO.getShopId());
                screenContext.put("currentShopId", currentShop.getId());
            }
            screenContext.put("template", siteTemplate);

            // Reverses the save mapping: each flag is set by a substring test on the stored
            // string, so "3,7,5" sets local_shop and outer_shop.
            if(siteTemplate.getApplySites().indexOf("3,7") != -1){
                screenContext.put("local_shop","true");
            }
            if(siteTemplate.getApplySites().indexOf("5") != -1){
                screenContext.put("outer_shop","true");
            }
            if(siteTemplate.getApplySites().indexOf("2") != -1){
                screenContext.put("b2c_shop","true");
            }
        }
        return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
    }

}
