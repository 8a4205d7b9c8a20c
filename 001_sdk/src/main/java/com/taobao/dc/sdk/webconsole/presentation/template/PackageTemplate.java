/*
 * Packages a template directory into a zip and answers with JSON from a ResultDO whose module
 * holds a message. The template is found by dirName, checked to lie inside HTDOCS_PATH, and
 * validated. Only when validation reports no ERROR results does it merge module CSS into the
 * global file, rewrite the site XML, and zip the directory into TEMPLATE_ZIP_ROOT under the
 * template's name. Each failure checked here is returned as success=false JSON rather than thrown.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.exception.TemplateStructureInvalidException;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.util.FileUtil;
import com.taobao.dc.sdk.util.SDKConstant;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.dc.sdk.webconsole.util.ResultDO;
import com.taobao.dc.sdk.webconsole.util.ResultDO2JSONUtil;
import com.taobao.designcenter.template.SiteTemplate;
import com.taobao.designcenter.validation.ValidationResult;
import com.taobao.designcenter.validation.ValidationResultStatus;
import com.taobao.designcenter.validation.ValidationResults;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 模板打包
 */
public class PackageTemplate extends ActionSupport{

	@Autowired
	private SiteTemplateManager siteTemplateManager;
	
	@Override
	public ActionForward execute(HttpServletRequest request, HttpServletResponse reponse) {
		ResultDO<String> resultDO = new ResultDO<String>();
		
		String dirName = request.getParameter("dirName");
		// srcDir comes from the raw parameter, but it is used only after the containment check
		// below has passed.
		String srcDir = SDKConstant.HTDOCS_PATH+SystemUtils.FILE_SEPARATOR+dirName;

		SiteTemplate siteTemplate = null;
		try{
			siteTemplate = siteTemplateManager.querySiteTemplateByDirName(dirName);
		}catch(TemplateStructureInvalidException e){
			logger.error(e);
			resultDO.setSuccess(false);
			resultDO.setModule(e.getMessage());
			return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
		}
		// The lookup runs before the containment check, so a name that finds no template is
		// reported as missing rather than invalid.
		if(siteTemplate==null){
			resultDO.setSuccess(false);
			resultDO.setModule("模板目录 '"+dirName+"'不存在，请检查模板存放的根目录");
			return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
		}
		boolean validDir;
		try {
			validDir = isTemplateDir(new File(SDKConstant.HTDOCS_PATH), dirName);
		} catch (IOException e) {
			validDir = false;
		}
		if(!validDir){
			resultDO.setSuccess(false);
			resultDO.setModule("模板目录 '"+dirName+"'不合法");
			return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
		}				
		ValidationResults<String> results = siteTemplateManager.validateSiteTemplate(siteTemplate);
		// Only ERROR-level results block packaging. Their messages are joined one per line into
		// the module text.
		if (!results.isEmpty(ValidationResultStatus.ERROR)) {
			resultDO.setSuccess(false);
		    StringBuilder message = new StringBuilder();
		    for (ValidationResult<String> result : results.getAllErrorResults()) {
		        message.append(result.getMessage()).append(SystemUtils.LINE_SEPARATOR);
		    }
			resultDO.setModule(message.toString());
			return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
		} else {			
			try {
				// The order matters: the CSS merge and the XML rewrite run first, so the zip
				// contains the rewritten files.
				this.siteTemplateManager.mergeCSSFromLocalModulesIntoGlobal(siteTemplate);
				FileUtil.rewriteSiteXml(new File(siteTemplate.getAbsolutePath()));
				FileUtil.zip(srcDir, SDKConstant.TEMPLATE_ZIP_ROOT, siteTemplate.getName());
			} catch (IOException e) {
				logger.error(siteTemplate.getName()+"打包出错",e);
				StringBuilder message = new StringBuilder();
				message.append("打包出错");
				resultDO.setSuccess(false);
				resultDO.setModule(message.toString());
				return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
			}
		}
		StringBuilder message = new StringBuilder();
		message.append("成功打包");
		resultDO.setSuccess(true);
		resultDO.setModule(message.toString());
		return new ActionForward(true, ResultDO2JSONUtil.toJSON(resultDO));
		
	}

	/**
	 * Canonical containment test: returns true only when dirName resolves strictly below baseDir,
	 * and false for null.
	 */
	private static boolean isTemplateDir(File baseDir, String dirName) throws IOException {
		if (dirName == null) {
			return false;
		}
		String basePath = baseDir.getCanonicalPath();
		String dirPath = new File(baseDir, dirName).getCanonicalPath();
		return dirPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}

}
