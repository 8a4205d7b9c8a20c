/*
 * Deletes one module directory of a template after copying it into a modules_backup folder inside
 * that template, then re-renders the template's detail page. Both names from the request are
 * checked against the filesystem first. The template directory's canonical name must equal
 * dirName, and the module and backup paths must resolve strictly inside their parent directories;
 * otherwise the request ends on an error page. The module is deleted only if its copy succeeded.
 * The template is queried afterwards, so the page reflects the state after deletion.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.exception.TemplateStructureInvalidException;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.util.SDKFileSystemUtil;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.designcenter.template.ModuleTemplate;
import com.taobao.designcenter.template.SiteTemplate;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 模板管理模块
 */
public class DeleteModule extends ActionSupport {
    @Autowired
    private SiteTemplateManager siteTemplateManager;

    @Override
    public ActionForward execute(HttpServletRequest request, HttpServletResponse response) {
        String templateDirName = request.getParameter("dirName");
        if (StringUtils.isEmpty(templateDirName)) {
            return generateActionForward(request, "您需要的模板找不到！", "/vm/template/templateError.vm");
        }
        File templateDir = SDKFileSystemUtil.template(templateDirName);
        // isNamedDirectory compares the last segment of the canonical path, so a dirName such as
        // "a/../b" resolves to "b" and fails the comparison.
        if (!templateDir.exists() || !isNamedDirectory(templateDir, templateDirName)) {
            return generateActionForward(request, "您需要的模板找不到!", "/vm/template/templateError.vm");
        }
        String moduleDirName = request.getParameter("moduleDirName");
        if (StringUtils.isEmpty(moduleDirName)) {
            return generateActionForward(request, "您需要删除的模块找不到!", "/vm/template/templateError.vm");
        }
        File moduleDirectory = SDKFileSystemUtil.module(templateDirName, moduleDirName);
        // A moduleDirName that resolves outside the template directory, or to the template
        // directory itself, is treated as not found.
        if (!moduleDirectory.exists() || !isInside(templateDir, moduleDirectory)) {
            return generateActionForward(request, "您需要删除的模块找不到!", "/vm/template/templateError.vm");
        }
        // 执行删除和备份的功能
        File modulesBackupDirectory = new File(SDKFileSystemUtil.template(templateDirName), "modules_backup");
        File currentModuleBackupDirectory = new File(modulesBackupDirectory, moduleDirName);
        // This is checked separately because a name that stays inside the template can still
        // resolve outside modules_backup.
        if (!isInside(modulesBackupDirectory, currentModuleBackupDirectory)) {
            return generateActionForward(request, "您需要删除的模块找不到!", "/vm/template/templateError.vm");
        }
        Map<String, Object> screenContext = new HashMap<String, Object>();
        // A failed mkdirs is not handled here; any resulting problem surfaces when the copy below
        // fails.
        if ((!currentModuleBackupDirectory.exists()) && currentModuleBackupDirectory.mkdirs()) {
            logger.debug("Backup module directory was created successfully!");
        }
        boolean backedUp = false;
        try {
            // copyDirectory writes into an existing destination, so the backup of an earlier
            // module with the same name is overwritten or merged file by file.
            FileUtils.copyDirectory(moduleDirectory, currentModuleBackupDirectory);
            backedUp = true;
            screenContext.put("moduleDeleteMessage", "模块成功地删除，并且备份到了modules_backup目录。");
        } catch (Exception e) {
            screenContext.remove("moduleDeleteSuccess");
            screenContext.put("moduleDeleteMessage", "删除模块失败！");
            logger.error("Backuping current module is failed!", e);
        } finally {
            if (backedUp) {
                try {
                    // This runs only after the backup succeeded. A failed delete is logged and
                    // reported on the page.
                    FileUtils.deleteDirectory(moduleDirectory);
                } catch (IOException e) {
                    screenContext.put("moduleDeleteMessage", "删除模块失败！");
                    logger.error("Deleting current module is failed!", e);
                }
            }
        }
        // 生成返回页面
        String screenPath = request.getSession().getServletContext().getRealPath("vm/template/templateDetail.vm");
        SiteTemplate siteTemplate = null;
        try {
            // A null result skips the block below and ends on the not-found error page.
            siteTemplate = siteTemplateManager.querySiteTemplateByDirName(templateDirName);
        } catch (TemplateStructureInvalidException e) {
            logger.error(e);
            return generateActionForward(request, e.getMessage(), "/vm/template/templateError.vm");
        }
        if (siteTemplate != null) {
            Collection<ModuleTemplate> moduleTemplates = siteTemplate.getModuelTemplates();
            screenContext.put("pages", siteTemplate.getPageTemplates());
            screenContext.put("siteTemplate", siteTemplate);
            screenContext.put("parameters", siteTemplate.getAllParams().values());
            screenContext.put("moduleTemplates", moduleTemplates);
            // These two entries reach the page as a pattern and its replacement text; this class
            // does not apply them itself.
            screenContext.put("regex", "\\.[\\w]+");
            screenContext.put("replacement", ".htm");
            screenContext.put("dirName", templateDirName);
            return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
        }
        return generateActionForward(request, "您需要的模板没有找到", "/vm/template/templateError.vm");
    }

    /**
     * A failed canonicalization returns false, so I/O errors count as not found.
     */
    private static boolean isNamedDirectory(File dir, String name) {
        try {
            return dir.getCanonicalFile().getName().equals(name);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The separator appended to the base keeps "/t/ab" from counting as inside "/t/a", and the
     * base is never inside itself. Example: base "/t/a" and file "/t/a/m" gives
     * "/t/a/m".startsWith("/t/a/"), which is true.
     */
    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

}
