/*
 * Creates a new module inside a site template directory, or updates an existing one, and renders
 * the module edit screen with either a message or field errors. execute resolves and parses the
 * template named by the dirName parameter and then picks a path: a moduleID that names an existing
 * module leads to update, anything else to create. Both paths check the thumbnail path, the ID
 * length and the name length before writing the module descriptor through TemplateUtil. They rely
 * on isInsideDirectory to keep module paths under the template directory.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.util.SDKFileSystemUtil;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.designcenter.Util.TemplateUtil;
import com.taobao.designcenter.template.ModuleTemplate;
import com.taobao.designcenter.template.Parameter;
import com.taobao.designcenter.template.SiteTemplate;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class CreateOrUpdateModule extends ActionSupport {
    @Autowired
    private SiteTemplateManager siteTemplateManager;

    @Override
    public ActionForward execute(HttpServletRequest request, HttpServletResponse response) {
        // 1. Validate
        String templateDirName = request.getParameter("dirName");
        // An empty or missing dirName ends the request on the error page before any file access.
        if (StringUtils.isEmpty(templateDirName)) {
            return generateActionForward(request, "您需要的模板找不到！", "/vm/template/templateError.vm");
        }
        File templateDir = SDKFileSystemUtil.template(templateDirName);
        if (!templateDir.exists()) {
            return generateActionForward(request, "您需要的模板找不到!", "/vm/template/templateError.vm");
        }

        // The whole template is parsed from disk on every request, and its module list decides
        // below whether this is a create or an update.
        SiteTemplate siteTemplate = this.siteTemplateManager.parseTemplateByDirectory(templateDir.getAbsolutePath());

        String moduleIDFromQuery = request.getParameter("moduleID");
        // An update needs moduleID to match a module already in the parsed template; an unknown or
        // empty ID falls through to create.
        ModuleTemplate existingModuleTemplate = StringUtils.isEmpty(moduleIDFromQuery) ? null : siteTemplate.getModuleTemplate(moduleIDFromQuery);

        String moduleDirName = request.getParameter("moduleDirName");
        // The descriptor is resolved only when a module directory name is given; otherwise it
        // stays null.
        File moduleDescriptor = StringUtils.isEmpty(moduleDirName) ? null : SDKFileSystemUtil.moduleDescriptor(templateDirName, moduleDirName);

        try {
            // A moduleDirName that resolves outside the template directory, for example one with
            // ../ segments, is refused before either path runs.
            if (moduleDescriptor != null && !isInsideDirectory(templateDir, moduleDescriptor)) {
                return generateActionForward(request, "您需要的模板找不到", "/vm/template/templateError.vm");
            }
            if(existingModuleTemplate == null) {
                return create(request, response, siteTemplate);
            } else {
                // An update writes inside the module directory, so a known module without a
                // directory name cannot be updated.
                if (moduleDescriptor == null) {
                    return generateActionForward(request, "模块目录名不能为空！", "/vm/template/templateError.vm");
                }
                return update(request, siteTemplate, moduleDescriptor, existingModuleTemplate);
            }
        } catch (Exception e) {
            // Any exception from either path is logged and shown as the generic not-found page.
            // This includes I/O errors from resolving canonical paths or from writing.
            logger.error(e);
            return generateActionForward(request, "您需要的模板找不到", "/vm/template/templateError.vm");
        }
    }

    /**
     * Applies the form values to the module already parsed from the template and, when they pass
     * validation, writes it back to module.xml in the module directory. Every outcome re-renders
     * editModule.vm. Errors go into the context under moduleThumbnailError, moduleIDError or
     * moduleNameError and stop the write.
     */
    public ActionForward update(HttpServletRequest request, SiteTemplate siteTemplate, File moduleDescriptor, ModuleTemplate moduleTemplate) throws Exception {
        // 获取客户端参数
        String moduleName = request.getParameter("module.name");/*模块的名字*/
        String moduleID = request.getParameter("module.id");/*模块的ID*/
        String thumbnail = request.getParameter("module.thumbnail");/*模块的缩略图*/
        String description = request.getParameter("module.description");/*模块的描述*/
        // The PHP file name is kept from the stored module, so changing the ID does not rename it.
        String moduleFileName = moduleTemplate.getFile();/*模块的php文件名*/

        File moduleDir = moduleDescriptor.getParentFile();
        String moduleDirName = moduleDir.getName();
        String templateDirName = siteTemplate.getDirName();

        // Parameters of type item or category have their stored values cleared before the module
        // is written back.
        List<Parameter> params = moduleTemplate.getParams();
        for (Parameter param : params) {
            if (param.getPtype().equals("item") || param.getPtype().equals("category")) {
                param.setValue(null);
            }
        }

        String screenPath = request.getSession().getServletContext().getRealPath("vm/template/editModule.vm");
        Map<String, Object> screenContext = new HashMap<String, Object>();

        moduleTemplate.setId(moduleID);
        moduleTemplate.setName(moduleName);
        moduleTemplate.setDescription(description);
        moduleTemplate.setThumbnail(thumbnail);
        moduleTemplate.setFile(moduleFileName);
        moduleTemplate.setSiteTemplate(siteTemplate);
        moduleTemplate.setDirName(moduleDirName);
        moduleTemplate.setSiteTemplate(siteTemplate);
        // The context is filled before validation so that every error screen below can show the
        // submitted values.
        screenContext.put("siteTemplate", siteTemplate);
        screenContext.put("moduleTemplate", moduleTemplate);
        screenContext.put("dirName", templateDirName);
        screenContext.put("moduleDirName", moduleDirName);
        screenContext.put("moduleID", moduleID);

        File thumbnailFile;
        if (!StringUtils.isEmpty(thumbnail)) {
            // Thumbnail paths are resolved against the directory two levels above the module
            // directory, not against the module directory itself.
            File templateDir = moduleDir.getParentFile().getParentFile();
            thumbnailFile = new File(thumbnail);
            // Checks run in order and the first failure returns: absolute path, then backslash
            // separator, then an extension other than .png, .jpg or .gif, then existence on disk.
            // The extension match is case-sensitive, so .PNG fails.
            if (thumbnailFile.isAbsolute()) {
                screenContext.put("moduleThumbnailError", "缩略图文件的路径必须是相对路径（请不要使用“/”作为路径开头）！");
                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            } else if (thumbnail.contains("\\")) {
                if (thumbnail.contains("\\")) {
                    screenContext.put("moduleThumbnailError", "文件路径分隔符禁止使用\\，请使用\"/\"！");
                }

                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            } else if (!thumbnail.endsWith(".png") && !thumbnail.endsWith(".jpg") && !thumbnail.endsWith(".gif")) {
                screenContext.put("moduleThumbnailError", "缩略图的文件扩展名必须是.png、.jpg或.gif！");
                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            } else {
                thumbnailFile = new File(templateDir, thumbnail);
                if (!thumbnailFile.exists()) {
                    screenContext.put("moduleThumbnailError", "缩略图文件不存在！");
                    return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
                }
            }
        }

        // The ID must be 1 to 20 characters and the name 1 to 8. For example, a 9-character name
        // with a valid ID leaves the file untouched and reports a name error.
        if (!StringUtils.isEmpty(moduleID) && moduleID.length() <= 20) {
            if (!StringUtils.isEmpty(moduleName) && moduleName.length() <= 8) {
                // The write goes to module.xml in the directory that holds the resolved
                // descriptor.
                TemplateUtil.writeModuleTemplate(moduleTemplate, new File(moduleDir.getAbsolutePath(), "module.xml"));
                screenContext.put("moduleMessage", "模板更新成功！");
                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            } else {
                screenContext.put("moduleNameError", "模块名称的字符长度在0-8之间！");
                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            }
        } else {
            screenContext.put("moduleIDError", "模块ID的字符长度在0-20之间！");
            return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
        }
    }

    /**
     * Builds a new module from the form, using its ID as both the directory name and the PHP file
     * base name; for example, ID banner gives directory banner and file banner.php. On success it
     * writes the descriptor, makes an empty PHP file and redirects to the template detail page.
     * Every failure re-renders editModule.vm with an error entry.
     */
    public ActionForward create(HttpServletRequest request, HttpServletResponse response, SiteTemplate siteTemplate) throws Exception {
        Map<String,Object> screenContext = new HashMap<String, Object>();
        String screenPath = request.getSession().getServletContext().getRealPath("vm/template/editModule.vm");
        // 获取客户端参数
        String moduleID = request.getParameter("module.id");/*模块的ID*/
        String moduleName = request.getParameter("module.name");/*模块的名字*/
        String thumbnail = request.getParameter("module.thumbnail");/*模块的缩略图*/
        String description = request.getParameter("module.description");/*模块的描述*/

        String moduleDirName = moduleID;
        String moduleFileName = moduleID + ".php";/*模块的php文件名*/

        String templateDirName = siteTemplate.getDirName();
        // The descriptor location depends on the ID, so it is computed here and only checked
        // further down for leaving the template directory.
        File moduleDescriptor = SDKFileSystemUtil.moduleDescriptor(templateDirName, moduleDirName);
        File moduleDir = moduleDescriptor.getParentFile();       

        File moduleFile = new File(moduleDir, moduleFileName);

        ModuleTemplate moduleTemplate = new ModuleTemplate();
        moduleTemplate.setId(moduleID);
        moduleTemplate.setName(moduleName);
        moduleTemplate.setDescription(description);
        moduleTemplate.setThumbnail(thumbnail);
        moduleTemplate.setFile(moduleFileName);
        moduleTemplate.setSiteTemplate(siteTemplate);
        moduleTemplate.setDirName(moduleDirName);
        screenContext.put("moduleTemplate", moduleTemplate);
        screenContext.put("siteTemplate", siteTemplate);
        screenContext.put("dirName", templateDirName);

        File thumbnailFile;
        if (!StringUtils.isEmpty(thumbnail)) {
            // As in update, the thumbnail is resolved two levels above the module directory. This
            // path checks absolute paths, extension and existence but has no separate backslash
            // check.
            File templateDir = moduleDir.getParentFile().getParentFile();
            thumbnailFile = new File(thumbnail);
            if (thumbnailFile.isAbsolute()) {
                screenContext.put("moduleThumbnailError", "缩略图文件的路径必须是相对路径（请不要使用“/”作为路径开头）！");
                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            } else if (!thumbnail.endsWith(".png") && !thumbnail.endsWith(".jpg") && !thumbnail.endsWith(".gif")) {
                screenContext.put("moduleThumbnailError", "缩略图的文件扩展名必须是.png、.jpg或.gif！");
                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            } else {
                thumbnailFile = new File(templateDir, thumbnail);
                if (!thumbnailFile.exists()) {
                    screenContext.put("moduleThumbnailError", "缩略图文件不存在！");
                    return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
                }
            }
        }

        // Checks run in this order: length, then duplicate ID in the parsed template, then
        // containment, then name. So an ID like ../x of valid length passes the first two checks
        // and is stopped by containment.
        if (!StringUtils.isEmpty(moduleID) && moduleID.length() <= 20) {
            if(siteTemplate.getModuleTemplate(moduleID) != null) {
                screenContext.put("moduleIDError", "请修改模块ID，模块可能已经存在！");
                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            }

            // moduleDir is derived from the ID, so an ID whose resolved path falls outside the
            // template directory is refused before any directory is created.
            if (!isInsideDirectory(SDKFileSystemUtil.template(templateDirName), moduleDir)) {
                screenContext.put("moduleIDError", "请修改模块ID！");
                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            }

            if (StringUtils.isEmpty(moduleName) || moduleName.length() > 8) {
                screenContext.put("moduleNameError", "模块名称的字符长度在0-8之间！");
                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            }

            try {
                // mkdirs also creates missing parents. A failure is raised as an IOException so
                // that the cleanup below runs.
                if (!moduleDir.exists() && !moduleDir.mkdirs()) {
                    throw new IOException("Module Directory [" + moduleDir + "] can't be created!");
                }

                TemplateUtil.writeModuleTemplate(moduleTemplate, moduleDescriptor);
                screenContext.put("moduleMessage", "模板创建成功！");
                // The module entry is removed on success; the catch below puts it back so the form
                // is refilled.
                screenContext.remove("moduleTemplate");
                // An existing PHP file is left as it is; otherwise an empty one is created.
                if(!moduleFile.exists()) {
                    moduleFile.createNewFile();
                }
            } catch (Exception e) {
                logger.error(e);

                if (moduleDir.exists()) {
                    // Deletes the module directory with everything in it, so a half-written module
                    // is not left on disk.
                    FileUtils.deleteDirectory(moduleDir);
                }

                // show the form again with an error message
                screenContext.put("moduleTemplate", moduleTemplate);
                screenContext.put("moduleMessage", "模板创建失败！");
                return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
            }
        } else {
            screenContext.put("moduleIDError", "模块ID的字符长度在0-20之间！");
            return new ActionForward(screenPath, getDefaultLayoutPath(request), screenContext);
        }

        String contextPath = request.getSession().getServletContext().getContextPath();
        // sendRedirect commits the response, so null is returned instead of a forward.
        response.sendRedirect(contextPath + "/template/templateDetail.do?dirName=" + templateDirName);
        return null;
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The
     * separator appended to the base stops sibling prefixes from matching. With base /a/tpl the
     * prefix is /a/tpl/, so /a/tpl/m/module.xml is inside while /a/tpl2/x is not, and the base
     * directory itself does not count as inside.
     */
    private static boolean isInsideDirectory(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    public static void main(String[] args) {
        List<String> strings = null;
        for (String s : strings) {

        }
    }
}
