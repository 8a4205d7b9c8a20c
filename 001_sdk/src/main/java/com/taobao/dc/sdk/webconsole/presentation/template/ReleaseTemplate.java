/*
 * Releases a template. It checks that the directory lies inside both HTDOCS_PATH and the htdocs
 * directory under SDK_HOME_PATH, then deletes any existing zip for the template, validates it and
 * packages it again. It then reads the "release.url.key" system property, fills in the template id
 * and zip path, and returns that URL in a JSONResult. Before answering, it builds a SyncMediator
 * from the SDK home copy and the token stored in SyncInfoHolder, and creates a sync log.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.exception.TemplateStructureInvalidException;
import com.taobao.dc.sdk.core.manager.SiteTemplateManager;
import com.taobao.dc.sdk.core.manager.SystemPropertyManager;
import com.taobao.dc.sdk.util.FileUtil;
import com.taobao.dc.sdk.util.SDKConstant;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.dc.sdk.webconsole.util.ResultDO2JSONUtil;
import com.taobao.dc.sdk.webconsole.util.SyncInfoHolder;
import com.taobao.designcenter.sync.SyncMediator;
import com.taobao.designcenter.template.SiteTemplate;
import com.taobao.designcenter.validation.ValidationResult;
import com.taobao.designcenter.validation.ValidationResultStatus;
import com.taobao.designcenter.validation.ValidationResults;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class ReleaseTemplate extends ActionSupport {

	@Autowired
	private SiteTemplateManager siteTemplateManager;
	@Autowired
	private SystemPropertyManager systemPropertyManager;

	@Override
	public ActionForward execute(HttpServletRequest request,
			HttpServletResponse reponse) {
		JSONResult resultDO = new JSONResult();

		String dirName = request.getParameter("dirName");
		SiteTemplate siteTemplate = null;
		try{
			siteTemplate = siteTemplateManager.querySiteTemplateByDirName(dirName);
		}catch(TemplateStructureInvalidException e){
			logger.error(e);
			resultDO.setSuccess(false);
			resultDO.setMessages(new ArrayList<String>(1){
			    {
			        add(e.getMessage());
			    }
			});
			return new ActionForward(true,ResultDO2JSONUtil.toJSON(resultDO));
		}
		if(siteTemplate==null){
			resultDO.setSuccess(false);
			resultDO.setMessages(new ArrayList<String>(1){
			    {
			        add("模板目录 '"+dirName+"'不存在，请检查模板存放的根目录");
			    }
			});
			return new ActionForward(true,ResultDO2JSONUtil.toJSON(resultDO));
		}
		boolean validDir;
		try {
			// The name must be contained in both roots: packaging reads from HTDOCS_PATH, while
			// the sync log uses the SDK home htdocs copy.
			validDir = isTemplateDir(new File(SDKConstant.HTDOCS_PATH), dirName)
					&& isTemplateDir(new File(SDKConstant.SDK_HOME_PATH+SystemUtils.FILE_SEPARATOR+"htdocs"), dirName);
		} catch (IOException e) {
			validDir = false;
		}
		if(!validDir){
			resultDO.setSuccess(false);
			resultDO.setMessages(new ArrayList<String>(1){
			    {
			        add("模板目录 '"+dirName+"'不合法");
			    }
			});
			return new ActionForward(true,ResultDO2JSONUtil.toJSON(resultDO));
		}
		
		// The zip path is built from TEMPLATE_ZIP_ROOT and the template name. It is both the file
		// deleted here and the value placed into the redirect URL.
		String zipFilePath = SDKConstant.TEMPLATE_ZIP_ROOT+ SystemUtils.FILE_SEPARATOR
				+ siteTemplate.getName()+".zip";
		File zipFile = new File(zipFilePath);
		// Deleting the old zip forces a fresh package on every release. If deletion fails, the
		// release stops and asks for the file to be removed by hand.
		if (zipFile.exists()) {
			if(!zipFile.delete()){
				// 如果删除该文件时出错，直接弹出错误提示
				resultDO.setSuccess(false);
				resultDO.setMessages(new ArrayList<String>(1){
				    {
				        add(zipFilePath + "文件不能删除，请手动删除后重新发布！");
				    }
				});
				return new ActionForward(true,ResultDO2JSONUtil.toJSON(resultDO));
			}
		}
		// Once a delete succeeds or no zip existed, this condition holds, so validation and
		// packaging run on every call that gets this far.
		if(!zipFile.exists()){
			ValidationResults<String> results = siteTemplateManager.validateSiteTemplate(siteTemplate);
			// Any ERROR-level result blocks the release; its messages are joined one per line into
			// a single entry.
			if (!results.isEmpty(ValidationResultStatus.ERROR)) {
			    StringBuilder message = new StringBuilder();
			    for (ValidationResult<String> result : results.getAllErrorResults()) {
			        message.append(result.getMessage()).append(SystemUtils.LINE_SEPARATOR);
			    }
				resultDO.setSuccess(false);
				resultDO.setMessages(new ArrayList<String>(1){
				    {
				        add(message.toString());
				    }
				});
				return new ActionForward(true,ResultDO2JSONUtil.toJSON(resultDO));
			} else {
				String srcDir = SDKConstant.HTDOCS_PATH+SystemUtils.FILE_SEPARATOR+dirName;
				try {
					// Unlike PackageTemplate, no CSS merge runs here; only the site XML is
					// rewritten before zipping.
					FileUtil.rewriteSiteXml(new File(siteTemplate.getAbsolutePath()));
					FileUtil.zip(srcDir, SDKConstant.TEMPLATE_ZIP_ROOT,
							siteTemplate.getName());
				} catch (IOException e) {
					logger.error("打包出错",e);
					resultDO.setSuccess(false);
					resultDO.setMessages(new ArrayList<String>(1){
					    {
					        add("打包出错");
					    }
					});
					return new ActionForward(true,ResultDO2JSONUtil.toJSON(resultDO));
				}

			}
		}

		String redirectUrl = this.systemPropertyManager.findPropertyByKey("release.url.key").getValue();
		File templateDir = new File(SDKConstant.SDK_HOME_PATH+SystemUtils.FILE_SEPARATOR+"htdocs"+SystemUtils.FILE_SEPARATOR+dirName);
		SyncMediator syncMediator = null;
		try {
			// The token comes from SyncInfoHolder, the same holder that SyncTemplate fills from
			// the request.
			syncMediator = new SyncMediator(templateDir,SyncInfoHolder.getToken(),dirName);
			syncMediator.createSyncLog();
        } catch (Exception e) { } 
		// Each placeholder is replaced literally; for example, "id=$templateId$" with template id
		// 42 becomes "id=42", and $path$ becomes the local zip path.
		redirectUrl = redirectUrl.replace("$templateId$",siteTemplate.getId());
		redirectUrl = redirectUrl.replace("$path$",zipFilePath);
		resultDO.setSuccess(true);
		resultDO.setUrl(redirectUrl);
		return new ActionForward(true,ResultDO2JSONUtil.toJSON(resultDO));
	}

	private static boolean isTemplateDir(File baseDir, String dirName) throws IOException {
		if (dirName == null) {
			return false;
		}
		String basePath = baseDir.getCanonicalPath();
		String dirPath = new File(baseDir, dirName).getCanonicalPath();
		return dirPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
	}
	
	/**
	 * Shape of the JSON response: url is set only on success, and messages only on failure.
	 */
	private  class JSONResult{
		private boolean success;
		private String url;
		private List<String> messages;
		
		public boolean isSuccess() {
			return success;
		}
		public void setSuccess(boolean success) {
			this.success = success;
		}
		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public List<String> getMessages() {
			return messages;
		}
		public void setMessages(List<String> messages) {
			this.messages = messages;
		}
	}

}
