/*
 * Handles page editing for one site template directory: viewing, creating, updating and deleting a
 * ".php" page file together with its entry in the template's site descriptor. execute validates
 * "mode" and "dirName", then dispatches to one handler. Each handler fills a screenContext map
 * rendered by editPage.vm. Validation problems go into that map under error keys and the form is
 * re-rendered. The SiteTemplate loaded through siteTemplateManager is changed in memory and
 * written back whole with TemplateUtil, after which create and full delete redirect to the
 * template detail page.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.util.SDKConstant;
import com.taobao.dc.sdk.util.SDKFileSystemUtil;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.designcenter.Util.TemplateUtil;
import com.taobao.designcenter.template.PageTemplate;
import com.taobao.designcenter.template.PageType;
import com.taobao.designcenter.template.Pages;
import com.taobao.designcenter.template.SiteTemplate;

import java.io.File;
import java.io.IOException;
import java.text.Format;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each request loads the SiteTemplate again by directory name; no template state is kept between
 * requests apart from the injected manager.
 */
public class EditPage extends ActionSupport {

    /**
     * Injected by Spring; its only use here is querySiteTemplateByDirName, whose failures every
     * handler turns into the "template parse error" screen.
     */
    @Autowired
    private SiteTemplateManager siteTemplateManager;

    @Override
    public ActionForward execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // Mode is mandatory; an empty value goes straight to the generic error page before dirName
        // is even read.
        String mode = request.getParameter("mode");
        if (StringUtils.isEmpty(mode)) {
            return generateActionForward(request, "非法操作！", "/vm/template/templateError.vm");
        }
        
        String dirName = request.getParameter("dirName");
        boolean isPresentDirNameParam = !StringUtils.isEmpty(dirName);
        // dirName must be present and free of ".." segments, because every handler resolves it
        // into a directory on disk through SDKFileSystemUtil.template.
        if (!isPresentDirNameParam || hasParentSegment(dirName)) {
            return generateActionForward(request, "您需要的模板找不到！", "/vm/template/templateError.vm");
        }

        // Modes match case-insensitively, so "VIEW" and "view" are treated alike; any other value
        // falls through and no forward is produced.
        if ("view".equalsIgnoreCase(mode)) {
            return view(request, response, dirName);
        } else if ("delete".equalsIgnoreCase(mode)) {
            return delete(request, response, dirName);
        } else if ("create".equalsIgnoreCase(mode)) {
            return create(request, response, dirName);
        } else if ("update".equalsIgnoreCase(mode)) {
            return update(request, response, dirName);
        }
        return null;
    }

    /**
     * The placeholder {0} is filled by validatePageFilePathParam with the reserved directory name
     * the page path ran into.
     */
    static final Format errorMessageFormat = new MessageFormat("您存放的页面文件路径，包括了{0}文件夹，该文件夹不允许存放页面文件，请重新操作！");

    /**
     * With no page.file parameter this renders an empty form in create mode; with one, it loads
     * the template, validates the path and picks the mode and error keys from whether the file
     * exists and whether it is registered.
     */
    ActionForward view(HttpServletRequest request, HttpServletResponse response, String templateDirName) throws Exception {
        String screenPath = request.getSession().getServletContext().getRealPath("vm/template/editPage.vm");
        String pageFilePath = request.getParameter("page.file");
        boolean isPresentPageFilePathParam = !StringUtils.isEmpty(pageFilePath);

        Map<String, Object> screenContext = new HashMap<String, Object>();
        // The forward holds a reference to screenContext, so every later put in this method is
        // still seen by the view.
        ActionForward defaultActionForward = new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);

        screenContext.put("mode", "create");
        screenContext.put("pageTypeList", SDKConstant.PAGE_TYPE_LIST);
        screenContext.put("dirName", templateDirName);
        if (isPresentPageFilePathParam) {
            SiteTemplate siteTemplate = null;
            try {
                siteTemplate = this.siteTemplateManager.querySiteTemplateByDirName(templateDirName);
            } catch (Exception e) {
                logger.error(e);
                return generateActionForward(request, "模板解析错误", "/vm/template/templateError.vm");
            }

            // The path is validated only after the template has loaded, so a parse failure takes
            // priority over a bad path.
            String errorMessage = validatePageFile(pageFilePath);
            if (errorMessage != null) {
                return generateActionForward(request, errorMessage, "/vm/template/templateError.vm");
            }

            File templateDir = SDKFileSystemUtil.template(templateDirName);
            File pageFile = new File(templateDir, pageFilePath);
            // Registration is looked up by the relative path string, so "pages/a.php" and
            // "pages//a.php" would not match the same entry.
            PageTemplate pageTemplate = siteTemplate.getPageTemplate(pageFilePath);

            // Four outcomes: missing and unregistered sets only pageFileError; missing but
            // registered also sets pageFileAssociationError; existing but unregistered sets
            // pageFileNoAssociationError; existing and registered switches the form to update
            // mode.
            if (!pageFile.exists()) {
                screenContext.put("pageFileError", "您需要创建的页面[" + pageFilePath + "]不存在，请重新进入编辑页面！");
                if (pageTemplate != null) {
                    errorMessage = "但是它[" + pageFilePath + "]已经关联到模板描述文件（site.xml）中，请修改site.xml的定义！";
                    screenContext.put("pageFileAssociationError", errorMessage);
                }
            } else {
                if (pageTemplate == null) {
                    screenContext.put("pageFileNoAssociationError", "您需要删除的页面[" + pageFilePath + "]没有关联到模板描述文件（site.xml）中");
                } else {
                    screenContext.put("mode", "update");
                }
            }
            
            // The page may be null here, when the file is not in the descriptor.
            screenContext.put("page", pageTemplate);
            screenContext.put("pageFilePath", pageFilePath);
        }

        return defaultActionForward;
    }

    ActionForward delete(HttpServletRequest request, HttpServletResponse response, String templateDirName) throws Exception {
        String deleteAll = request.getParameter("delete.all");
        // Any value other than "false", including an absent parameter, deletes the file as well;
        // "false" removes only the descriptor entry and leaves the file in place.
        boolean isDeletedAll = !"false".equalsIgnoreCase(deleteAll);

        Map<String, Object> screenContext = new HashMap<String, Object>();
        screenContext.put("pageTypeList", SDKConstant.PAGE_TYPE_LIST);
        screenContext.put("dirName", templateDirName);
        screenContext.put("mode", "create");

        String screenPath = request.getSession().getServletContext().getRealPath("vm/template/editPage.vm");
        ActionForward defaultActionForward = new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);


        String pageFilePath = request.getParameter("page.file");
        // The path is checked before the template is loaded, so a bad path re-renders the form
        // rather than the error page.
        String pageFileErrorMessage = validatePageFile(pageFilePath);
        if (pageFileErrorMessage != null) {
            screenContext.put("pageFileError", pageFileErrorMessage);
            return defaultActionForward;
        }

        File templateDir = SDKFileSystemUtil.template(templateDirName);
        File pageFile = new File(templateDir, pageFilePath);

        SiteTemplate siteTemplate = null;
        try {
            siteTemplate = this.siteTemplateManager.querySiteTemplateByDirName(templateDirName);
        } catch (Exception e) {
            logger.error(e);
            return generateActionForward(request, "模板解析错误", "/vm/template/templateError.vm");
        }

        // Only registered pages can be deleted; an unregistered path stops here with nothing
        // touched on disk.
        PageTemplate pageTemplate = siteTemplate.getPageTemplate(pageFilePath);
        if (pageTemplate == null) {
            screenContext.put("pageFileNoAssociationError", "您需要删除的页面[" + pageFilePath + "]没有关联到模板描述文件（site.xml）中，请重新选择需要删除的页面或修改site.xml的定义！");
            return defaultActionForward;
        } else {
            screenContext.put("page", pageTemplate);
        }

        // The file is backed up and deleted before the descriptor is written, so a failed deletion
        // leaves site.xml unchanged. A failed write after a deletion leaves the file only in the
        // backup directory.
        try {
            if (isDeletedAll) {
                deletePage(pageFile, templateDirName, pageFilePath);
            }
            Pages pages = siteTemplate.getPages();
            if (pages != null) {
                // Removal works on the entry returned by getPageTemplate from this same
                // siteTemplate, so it takes that entry out of the list that is then written.
                pages.getPages().remove(pageTemplate);
            }
            updateSiteDescriptorFile(siteTemplate, templateDirName);
            if (!isDeletedAll) {
                screenContext.put("deleteAssociationSuccessMessage", "关联删除成功！");
                return defaultActionForward;
            }
        } catch (Exception e) {
            logger.error(e);
            screenContext.put("pageFileError", e.getMessage());
            return defaultActionForward;
        }

        // A full delete ends with a redirect carrying the page.delete.success flag and the
        // li_thumb anchor; null is returned because the response has already been used.
        String contextPath = request.getSession().getServletContext().getContextPath();
        response.sendRedirect(contextPath + "/template/templateDetail.do?dirName=" + templateDirName + "&page.delete.success#li_thumb");
        return null;
    }

    /**
     * Accepts 1 to 8 characters; null and empty are rejected by StringUtils.isEmpty.
     */
    String validatePageName(String pageName) {
        if (StringUtils.isEmpty(pageName) || pageName.length() > 8) {
            return "页面名称的字符长度在0-8之间！";
        }
        return null;
    }

    /**
     * Checks run in a fixed order and the first failure's message is returned: length 1 to 20,
     * ".php" suffix, no backslash, no ".." segment, no reserved directory. For example
     * "pages/home.php" (14 characters) passes and "a/../b.php" fails on "..".
     */
    String validatePageFile(String pageFilePath) {
        if (StringUtils.isEmpty(pageFilePath) || pageFilePath.length() > 20) {
            return "页面的文件名的字符长度在0-20之间！";
        }
        if (!pageFilePath.endsWith(".php")) {
            return "页面文件名后缀必须是\".php\"";
        }
        if (pageFilePath.contains("\\")) {
            return "页面文件路径分隔符禁止使用\\，请使用\"/\"！";
        }
        if (hasParentSegment(pageFilePath)) {
            return "页面文件路径禁止包含\"..\"！";
        }
        return validatePageFilePathParam(pageFilePath);
    }

    /**
     * Splits on either slash and matches whole segments only, so "a/../b" is caught while "..x/b"
     * and "a..b" pass; an empty string yields one empty segment and returns false.
     */
    private static boolean hasParentSegment(String path) {
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The thumbnail is optional: null or empty passes. Otherwise it must be relative, end in
     * lowercase .png, .jpg or .gif, and exist under templateDir.
     */
    String validateThumbnail(String thumbnail, File templateDir) {
        if (!StringUtils.isEmpty(thumbnail)) {
            if (thumbnail.contains("\\")) {
                return "文件路径分隔符禁止使用\\，请使用\"/\"！";
            }
            if (hasParentSegment(thumbnail)) {
                return "缩略图文件的路径禁止包含\"..\"！";
            }

            File thumbnailFile = new File(thumbnail);
            // isAbsolute follows the running platform's rules, so on Unix-like systems
            // "/img/a.png" is rejected here.
            if (thumbnailFile.isAbsolute()) {
                return "缩略图文件的路径必须是相对路径（请不要使用“/”作为路径开头）！";
            }

            if (!thumbnail.endsWith(".png") && !thumbnail.endsWith(".jpg") && !thumbnail.endsWith(".gif")) {
                return "缩略图的文件扩展名必须是.png、.jpg或.gif！";
            }


            // Existence is checked only after the ".." and absolute-path checks, so the lookup
            // stays under templateDir.
            thumbnailFile = new File(templateDir, thumbnail);
            if (!thumbnailFile.exists()) {
                return "缩略图文件不存在！";
            }
        }

        return null;
    }

    /**
     * The page type is valid exactly when PageType.fromValue accepts it; an
     * IllegalArgumentException becomes the user-facing message.
     */
    String validatePageType(String pageType) {
        try {
            PageType.fromValue(pageType);
        } catch (IllegalArgumentException ignored) {
            return "页面类型不存在,请重新选择！";
        }
        return null;
    }

    ActionForward create(HttpServletRequest request, HttpServletResponse response, String templateDirName) throws Exception {
        return createOrUpdate(request, response, templateDirName, false);
    }

    /**
     * Validation order is name, file, thumbnail, template load, type; then mode-specific conflict
     * checks; then the page is created and the descriptor written only when something changed.
     */
    ActionForward createOrUpdate(HttpServletRequest request, HttpServletResponse response, String templateDirName, boolean isUpdated) throws Exception {
        String screenPath = request.getSession().getServletContext().getRealPath("vm/template/editPage.vm");

        Map<String, Object> screenContext = new HashMap<String, Object>();
        screenContext.put("dirName", templateDirName);
        screenContext.put("pageTypeList", SDKConstant.PAGE_TYPE_LIST);
        // The submitted mode is echoed back so a re-rendered form keeps its create or update
        // state.
        screenContext.put("mode", request.getParameter("mode"));
        ActionForward defaultActionForward = new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);

        String pageName = request.getParameter("page.name");
        String pageNameErrorMessage = validatePageName(pageName);
        if (pageNameErrorMessage != null) {
            screenContext.put("pageNameError", pageNameErrorMessage);
            return defaultActionForward;
        }

        String pageFilePath = request.getParameter("page.file");
        String pageFileErrorMessage = validatePageFile(pageFilePath);
        if (pageFileErrorMessage != null) {
            screenContext.put("pageFileError", pageFileErrorMessage);
            return defaultActionForward;
        }

        String thumbnail = request.getParameter("page.thumbnail");
        File templateDir = SDKFileSystemUtil.template(templateDirName);
        // pageFile is built from a path already checked by validatePageFile, so it stays inside
        // templateDir.
        File pageFile = new File(templateDir, pageFilePath);
        String thumbnailErrorMessage = validateThumbnail(thumbnail, templateDir);
        if (thumbnailErrorMessage != null) {
            screenContext.put("pageThumbnailError", thumbnailErrorMessage);
            return defaultActionForward;
        }

        SiteTemplate siteTemplate = null;
        try {
            siteTemplate = this.siteTemplateManager.querySiteTemplateByDirName(templateDirName);
        } catch (Exception e) {
            logger.error(e);
            return generateActionForward(request, "模板解析错误", "/vm/template/templateError.vm");
        }

        String pageType = request.getParameter("page.type");
        String pageTypeErrorMessage = validatePageType(pageType);
        if (pageTypeErrorMessage != null) {
            screenContext.put("pageTypeError", pageTypeErrorMessage);
            return defaultActionForward;
        }

        PageTemplate pageTemplate = siteTemplate.getPageTemplate(pageFilePath);
        // Update needs both the file on disk and its descriptor entry; either one missing stops
        // with an error and nothing is written.
        if (isUpdated) {
            if (!pageFile.exists()) {
                screenContext.put("pageFileError", "您需要创建的页面[" + pageFilePath + "]不存在，请重新进入编辑页面！");
                if (pageTemplate != null) {
                    StringBuilder errorMessage = new StringBuilder();
                    errorMessage.append("但是它[").append(pageFilePath).append("]已经关联到模板描述文件（site.xml）中，请修改site.xml的定义！");
                    screenContext.put("pageFileAssociationError", errorMessage);
                }
                return defaultActionForward;
            }

            if (pageTemplate == null) {
                StringBuilder errorMessage = new StringBuilder();
                errorMessage.append("您需要创建的页面[").append(pageFilePath).append("]没有关联到模板描述文件（site.xml）中");
                errorMessage.append("，请重新进入编辑页面或修改site.xml的定义！");

                screenContext.put("pageFileNoAssociationError", errorMessage.toString());

                return defaultActionForward;
            } else {
                screenContext.put("page", pageTemplate);
            }
        } else {
            // For create, an existing file builds a detached PageTemplate from the submitted
            // values only to redisplay them, since it is never added to siteTemplate. A registered
            // but missing file is an association error, and only the no-conflict case continues.
            if (pageFile.exists()) {
                if (pageTemplate == null) {
                    pageTemplate = new PageTemplate();
                    pageTemplate.setName(pageName);
                    pageTemplate.setThumbnail(thumbnail);
                    pageTemplate.setFile(pageFilePath);
                    pageTemplate.setType(pageType);
                }
                screenContext.put("pageFileError", "您需要创建的页面[" + pageFilePath + "]已经存在，请修改文件路径！");
            } else {
                if (pageTemplate != null) {
                    StringBuilder errorMessage = new StringBuilder();
                    errorMessage.append("您需要创建的页面[").append(pageFilePath).append("]");
                    errorMessage.append("已经关联到模板描述文件（site.xml）中，");
                    errorMessage.append("请修改文件路径或修改site.xml的定义！");

                    screenContext.put("pageFileAssociationError", errorMessage.toString());
                } else {
                    // no conflicts: register a new page and carry on
                    defaultActionForward = null;
                    // The new entry is added to siteTemplate while still empty; its fields are
                    // filled from the request further down, before the descriptor is written.
                    pageTemplate = new PageTemplate();
                    siteTemplate.addPageTemplate(pageTemplate);
                }
            }
            screenContext.put("page", pageTemplate);

            // A null forward marks the no-conflict create case; every conflict branch returns the
            // form here.
            if (defaultActionForward != null) { return defaultActionForward; }
        }

        // Create always writes. Update writes only if a field differs, and an absent thumbnail
        // parameter alone does not count: same name, file and type with no thumbnail parameter
        // gives false and site.xml is not rewritten.
        boolean isRequiredToUpdateSiteDescriptorFile =
                (!isUpdated) ||
                        !pageName.equals(pageTemplate.getName()) ||
                        !pageFilePath.equals(pageTemplate.getFile()) ||
                        ((thumbnail != null) && !thumbnail.equals(pageTemplate.getThumbnail())) ||
                        !StringUtils.equals(pageType, pageTemplate.getType());

        // The fields are set on the in-memory entry whether or not the descriptor will be written.
        pageTemplate.setName(pageName);
        pageTemplate.setFile(pageFilePath);
        pageTemplate.setThumbnail(thumbnail);
        pageTemplate.setType(pageType);

        // Create makes the empty page file first and then writes the descriptor. If either step
        // throws, a file this request created is deleted again so no orphan page remains.
        try {
            if (!isUpdated) {
                createNewPage(pageFile);
            }
            if (isRequiredToUpdateSiteDescriptorFile) {
                updateSiteDescriptorFile(siteTemplate, templateDirName);
            }
        } catch (Exception e) {
            if (!isUpdated && pageFile.exists()) {
                if (!pageFile.delete()) {
                    logger.error("Why can't delete this file " + pageFile);
                }
            }
            logger.error(e);
            screenContext.put("pageFileError", e.getMessage());
            // A new forward is built because on the create path defaultActionForward has already
            // been set to null.
            return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
        }
        // On success, create ends with a redirect to the template detail page. Update re-renders
        // the form with a success message.
        if (!isUpdated) {
            // Create redirects to the detail page and returns null; update falls through with a
            // success message on the same form.
            String contextPath = request.getSession().getServletContext().getContextPath();
            response.sendRedirect(contextPath + "/template/templateDetail.do?dirName=" + templateDirName);
            defaultActionForward = null;
        } else {
            screenContext.put("pageMessage", "更新成功！");
        }

        return defaultActionForward;
    }

    ActionForward update(HttpServletRequest request, HttpServletResponse response, String templateDirName) throws Exception {
        return createOrUpdate(request, response, templateDirName, true);
    }

    /**
     * Creates missing parent directories, then an empty file; an existing file or a false or
     * failing createNewFile becomes an IllegalStateException, which createOrUpdate catches.
     */
    private void createNewPage(File pageFile) throws IllegalStateException {
        File pageDir = pageFile.getParentFile();
        if (!pageDir.exists()) {
            pageDir.mkdirs();
        }

        if (pageFile.exists()) {
            throw new IllegalStateException("文件[" + pageFile.getAbsolutePath() + "]已经存在！");
        } else {
            try {
                if (!pageFile.createNewFile()) {
                    throw new IOException("创建文件失败！");
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The backup mirrors the page's relative path under the pages backup directory, so "sub/a.php"
     * is copied into the backup's "sub" folder before the original is deleted.
     */
    private void deletePage(File pageFile, String templateDirName, String pageFilePath) throws IllegalStateException {

        File pagesBackupDirectory = SDKFileSystemUtil.pagesBackupDirectory(templateDirName);

        File pageBackupFile = new File(pagesBackupDirectory, pageFilePath);
        File pageParentDirectory = pageBackupFile.getParentFile();
        if (!pageBackupFile.equals(pageParentDirectory)) {
            if (!pageParentDirectory.exists()) {
                // The backup folder must exist before copying; failing to create it aborts before
                // the page is touched.
                if (!pageParentDirectory.mkdirs()) {
                    throw new IllegalStateException("备份的目录");
                }
            }
        }

        try {
            FileUtils.copyFileToDirectory(pageFile, pageParentDirectory);
            // If the copy succeeds but the delete fails, the copy stays in the backup and the
            // caller reports the error without changing the descriptor.
            if (!pageFile.exists() || !pageFile.delete()) {
                throw new IllegalStateException("文件不存在或者删除失败！");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the whole in-memory SiteTemplate, including any unsaved additions or removals, over
     * the template's site descriptor file; runtime failures propagate to the caller's catch block.
     */
    private void updateSiteDescriptorFile(SiteTemplate siteTemplate,
                                          String templateDirName) throws RuntimeException {
        File siteDescriptor = SDKFileSystemUtil.siteDescriptor(templateDirName);
        TemplateUtil.writeSiteTemplate(siteTemplate, siteDescriptor);
    }

    // reserved template directories that may not hold page files
    private static String validatePageFilePathParam(String pageFilePath) {
        // Page paths may not point into these reserved template folders.
        return validatePageFilePathParam(pageFilePath, "modules_backup", "modules", "assets", "pages_backup");
    }

    /**
     * A path is rejected if it equals a reserved name or contains one followed by a separator
     * anywhere, so "x/assets/a.php" and "myassets/a.php" are both rejected. Both the platform
     * separator and "/" are tried.
     */
    private static String validatePageFilePathParam(String pageFilePath, String... dirNames) {
        String errorMessage = null;
        for (String dirName : dirNames) {
            if (pageFilePath.equals(dirName) ||
                    pageFilePath.contains(dirName + SystemUtils.FILE_SEPARATOR) ||
                    pageFilePath.contains(dirName + "/")) {

                // The loop does not stop on a match, so when several names match, the message
                // names the last one in the list.
                errorMessage = errorMessageFormat.format(new String[]{dirName});
            }
        }
        return errorMessage;
    }
}
