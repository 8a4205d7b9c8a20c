/*
 * Handles the new-template form in two modes, chosen by whether the "create" parameter is present.
 * Without it, the action renders the form together with every user and that user's shops. With it,
 * the action builds a SiteTemplate from the request and creates it through SiteTemplateManager. It
 * then saves a link row that ties the chosen shop to the new template's id. A directory or
 * template name clash ends on an error page with nothing to undo. A RuntimeException in the link
 * step after the template exists deletes the template directory named by dirName.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.exception.DirectoryNameExistException;
import com.taobao.dc.sdk.core.exception.TemplateNameExistException;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.core.manager.SiteTemplateShopManager;
import com.taobao.dc.sdk.core.manager.WebConsoleFacade;
import com.taobao.dc.sdk.core.model.SiteTemplateShopDO;
import com.taobao.dc.sdk.util.SDKFileSystemUtil;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.designcenter.opendata.model.ShopDO;
import com.taobao.designcenter.opendata.model.UserDO;
import com.taobao.designcenter.template.Author;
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

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 新建模板
 */
public class CreateTemplate extends ActionSupport {
    @Autowired
    private SiteTemplateShopManager siteTemplateShopManager;

    @Autowired
    private SiteTemplateManager     siteTemplateManager;

    @Autowired
    private WebConsoleFacade        webConsoleFacade;

    @Override
    public ActionForward execute(HttpServletRequest request, HttpServletResponse reponse) {
        String create = request.getParameter("create");
        // An empty or absent "create" value means the form is being opened rather than submitted.
        if (StringUtils.isEmpty(create)) {
            String screenPath = request.getSession().getServletContext().getRealPath("/vm/template/sdk-new.vm");
            Map<String, Object> screenContext = new HashMap<String, Object>();
            screenContext.put("currentDate", new Date());
            Map<Long, List<ShopDO>> userShops = new HashMap<Long, List<ShopDO>>();
            List<UserDO> allUsers = webConsoleFacade.queryAllUsers();
            // One shop query runs per user. With no users the loop body never runs, so neither
            // "allUsers" nor "userShops" is put into the context.
            for (UserDO user : allUsers) {
                List<ShopDO> shops = webConsoleFacade.queryShopsByUser(user.getId());
                userShops.put(user.getId(), shops);
                screenContext.put("allUsers", allUsers);
                screenContext.put("userShops", userShops);
            }
            return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
        }
        boolean success = false;
        SiteTemplate siteTemplate = null;
        try {
            siteTemplate = createSiteTemplate(request);
            SiteTemplateShopDO siteTemplateShopDO = new SiteTemplateShopDO();
            // The link row takes a fresh sequence id before it is saved. Its template id is read
            // from the SiteTemplate that createSiteTemplate has just handed to the manager.
            siteTemplateShopDO.setId(siteTemplateShopManager.getNextSequenceId());
            String shopId = request.getParameter("shopId");
            // A missing or non-numeric shopId throws NumberFormatException, which is caught below
            // so that the template directory already created is removed.
            siteTemplateShopDO.setShopId(Integer.parseInt(shopId));
            siteTemplateShopDO.setSiteTemplateId(siteTemplate.getId());
            siteTemplateShopManager.updateSiteTemplateShopDO(siteTemplateShopDO);
            success = true;
        } catch (DirectoryNameExistException e) {
            String message = "目录名称重复";
            logger.error(message, e);
            return generateActionForward(request, message, "/vm/template/createError.vm");
        } catch (TemplateNameExistException e) {
            String message = "模板名称重复";
            logger.error(message, e);
            return generateActionForward(request, message, "/vm/template/createError.vm");
        } catch (RuntimeException e) {
            if (siteTemplate == null) {
                throw e;
            }
            logger.error("更新商铺模版关系失败", e);
        }
        // 如果更新商铺模版关系发生错误，则删除创建的模版目录
        if (!success) {
            String dirName = request.getParameter("dirName");
            // The directory is resolved again from the raw dirName parameter, the same value
            // createSiteTemplate stored as the template's dirName.
            File templateDir = SDKFileSystemUtil.template(dirName);
            try {
                FileUtils.deleteDirectory(templateDir);
            } catch (IOException e) {
                logger.error(e);
            }
            return generateActionForward(request, "更新商铺模版关系失败", "/vm/template/createError.vm");
        }
        String screenPath = request.getSession().getServletContext().getRealPath("/vm/template/createSuccess.vm");
        Map<String, Object> screenContext = new HashMap<String, Object>();
        screenContext.put("siteTemplate", siteTemplate);
        return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
    }

    /**
     * createSiteTemplate
     *
     * @param request
     * @return
     * @throws DirectoryNameExistException
     * @throws TemplateNameExistException
     */
    private SiteTemplate createSiteTemplate(HttpServletRequest request) throws DirectoryNameExistException, TemplateNameExistException {
        // Every field is read straight from request parameters. Language is fixed to "php", and a
        // null description becomes an empty string.
        SiteTemplate siteTemplate = new SiteTemplate();
        String localShop = request.getParameter("local_shop");
        String outerShop = request.getParameter("outer_shop");
        String b2cShop = request.getParameter("b2c_shop");
        request.getParameter("applySites");
        StringBuilder applySiteSB = new StringBuilder();
        // Each checkbox only needs to be present; its value is ignored. Example: with only
        // outer_shop and b2c_shop checked this builds ",5,2", which normalizeApplySites turns into
        // "5,2". Only local_shop gives "3,7", and none gives "".
        if (localShop != null) {
            applySiteSB.append("3,7");
        }
        if (outerShop != null) {
            applySiteSB.append(",5");
        }
        if (b2cShop != null) {
            applySiteSB.append(",2");
        }
        siteTemplate.setApplySites(normalizeApplySites(applySiteSB.toString()));
        siteTemplate.setLanguage("php");
        siteTemplate.setVersion(request.getParameter("version"));
        siteTemplate.setName(request.getParameter("templateName"));
        siteTemplate.setDirName(request.getParameter("dirName"));
        siteTemplate.setDescription(StringUtils.stripToEmpty(request.getParameter("description")));
        Author author = new Author();
        author.setName(request.getParameter("authorName"));
        author.setWangwang(request.getParameter("authorNick"));
        siteTemplate.setAuthor(author);
        // Either name-clash exception declared here comes from this call. The caller reads getId()
        // from this same instance afterwards.
        siteTemplateManager.createSiteTemplate(siteTemplate);
        return siteTemplate;
    }

    /**
     * Matches a run of comma-separated numbers, each one or two digits long.
     */
    private static Pattern normalizeApplySitesPattern = Pattern.compile("(\\d{1,2}(,\\d{1,2})*)");

    /**
     * Prints normalizeApplySites for three sample lists. Traced through the pattern, they give
     * "1,2,3,4", "1" and "1,2,3,4".
     */
    public static void main(String[] args) {
        String test = ",1,2,3,4,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,,";
        System.out.println(normalizeApplySites(test));
        test = ",1,";
        System.out.println(normalizeApplySites(test));
        test = "1,2,3,4";
        System.out.println(normalizeApplySites(test));
    }

    /**
     * 重组适用平台字符串
     * 
     * @param applySites
     * @return
     */
    private static String normalizeApplySites(String applySites) {
        // find() returns the first matching run, which drops leading and trailing commas. A run
        // stops at an empty element, so "1,,2" yields "1", and it stops at a third digit, so "123"
        // yields "12". With no digit at all, as in "", the input is returned unchanged.
        Matcher matcher = normalizeApplySitesPattern.matcher(applySites);
        if (matcher.find()) {
            return matcher.group();
        } else {
            return applySites;
        }
    }

}
