/*
 * Validates the template form submitted from the console and answers with a serialized ResultDO
 * instead of a page. The request first passes a site type check. Then the template and directory
 * names go to SiteTemplateManager, whose existence checks report a duplicate by throwing. Every
 * outcome, failure or success, sets the success flag and a module text and is serialized through
 * ResultDO2JSONUtil.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.exception.DirectoryNameExistException;
import com.taobao.dc.sdk.core.exception.TemplateNameExistException;
import com.taobao.dc.sdk.core.exception.TemplateStructureInvalidException;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.dc.sdk.webconsole.util.ResultDO;
import com.taobao.dc.sdk.webconsole.util.ResultDO2JSONUtil;
import com.taobao.designcenter.template.SiteTemplate;

import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class Check extends ActionSupport {
    @Autowired
    private SiteTemplateManager siteTemplateManager;

    /**
     * 校验模板表单：适用站点、目录名称和模板名称，结果以JSON返回
     *
     * @param request
     * @param reponse
     * @return JSON结果
     */
    @Override
    public ActionForward execute(HttpServletRequest request, HttpServletResponse reponse) throws TemplateStructureInvalidException {
        ResultDO<String> resultDO = new ResultDO<String>();

        try {
            // The character encoding has to be set before the first getParameter call, or the
            // container has already decoded the parameters. The platform's file.encoding value is
            // used here, and a failure is only logged, so parsing goes on with the container
            // default.
            request.setCharacterEncoding(SystemUtils.FILE_ENCODING);
        } catch (UnsupportedEncodingException e) {
            logger.error(e);
        }

        String localShop = request.getParameter("local_shop");/*淘宝内店*/
        String outerShop = request.getParameter("outer_shop");/*外部网店*/
        String b2cShop = request.getParameter("b2c_shop");/*商城店铺*/

        // A site type counts as chosen whenever its parameter is present, whatever its value. The
        // mall shop type may not be combined with either other type: local_shop plus b2c_shop is
        // rejected, while local_shop plus outer_shop passes.
        if ((localShop != null && b2cShop != null) || (outerShop != null && b2cShop != null) || (localShop != null && outerShop != null && b2cShop != null)) {
            resultDO.setSuccess(false);
            resultDO.setModule("applySitesError:" + "淘宝内店 、外部网店和商城店铺不能同时选择");
            return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
        } else if (localShop == null && outerShop == null && b2cShop == null) {
            resultDO.setSuccess(false);
            resultDO.setModule("applySitesError:" + "适用站点类型必须选择");
            return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
        }

        String action = request.getParameter("action");
        String dirName = request.getParameter("dirName");

        SiteTemplate siteTemplate = null;
        // In edit mode the stored template is loaded by its directory name and only its name is
        // replaced, so only a name clash is checked. Otherwise a fresh template is checked for
        // both a directory clash and a name clash.
        if ("edit".equalsIgnoreCase(action)) {
            siteTemplate = siteTemplateManager.querySiteTemplateByDirName(dirName);
        } else {
            siteTemplate = new SiteTemplate();
        }
        siteTemplate.setName(request.getParameter("templateName"));
        siteTemplate.setDirName(dirName);

        try {
            if ("edit".equalsIgnoreCase(action)) {
                siteTemplateManager.checkTemplateNameIsExisted(siteTemplate);
            } else {
                siteTemplateManager.checkDirectoryNameOrTemplateNameIsExisted(siteTemplate);
            }

        } catch (DirectoryNameExistException e) {
            // Each duplicate exception maps to its own module text, a key and a message joined by
            // a colon, so the response tells which field clashed.
            logger.error("目录名称" + request.getParameter("dirName") + "重复");
            resultDO.setSuccess(false);
            resultDO.setModule("directoryerror" + ":" + "目录名称重复");
            return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
        } catch (TemplateNameExistException e) {
            logger.error("模板名称" + request.getParameter("templateName") + "重复");
            resultDO.setSuccess(false);
            resultDO.setModule("templateerror" + ":" + "模板名称重复");
            return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
        } catch (TemplateStructureInvalidException e) {
            logger.error(e);
            resultDO.setSuccess(false);
            // A structure error passes the exception message through unchanged as the module text.
            resultDO.setModule(e.getMessage());
            return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
        }

        // Reached only when no check threw; success comes with an empty module text.
        resultDO.setSuccess(true);
        resultDO.setModule("");

        return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
    }

}
