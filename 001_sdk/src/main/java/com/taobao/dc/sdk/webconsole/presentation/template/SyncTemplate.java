/*
 * Synchronises a template directory under the SDK home htdocs with the remote sync URL through
 * SyncMediator. It returns JSON with a success flag, messages, and a token state of "setted" or
 * "unsetted". The token is kept in SyncInfoHolder, which ReleaseTemplate also reads. A token sent
 * as a request parameter replaces the stored one, and a token error from the sync clears it so the
 * client must supply it again. main prints a sample result to show the JSON form.
 */
package com.taobao.dc.sdk.webconsole.presentation.template;

import com.taobao.dc.sdk.core.manager.SystemPropertyManager;
import com.taobao.dc.sdk.util.SDKConstant;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;
import com.taobao.dc.sdk.webconsole.util.ResultDO2JSONUtil;
import com.taobao.dc.sdk.webconsole.util.SyncInfoHolder;
import com.taobao.designcenter.sync.SyncMediator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.SystemUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class SyncTemplate extends ActionSupport {

	@Autowired
	private SystemPropertyManager systemPropertyManager;

	@Override
	public ActionForward execute(HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		String templateDirName = request.getParameter("dirName");
		// A null or escaping dirName throws here, before any token handling.
		if(!isTemplateDir(new File(SDKConstant.SDK_HOME_PATH+SystemUtils.FILE_SEPARATOR+"htdocs"), templateDirName)){
			throw new Exception("模板目录名不合法");
		}
		
		File templateDir = new File(SDKConstant.SDK_HOME_PATH+SystemUtils.FILE_SEPARATOR+"htdocs"+SystemUtils.FILE_SEPARATOR+templateDirName);
		
		String token = SyncInfoHolder.getToken();
		String paramToken = request.getParameter("token");
		// The call stops only when both the stored token and the request token are blank, and the
		// client is then told "unsetted".
		if(StringUtils.isBlank(token)&&StringUtils.isBlank(paramToken)){
			JSONResult result = new JSONResult();
			result.setSuccess(false);
			result.setMessages(new ArrayList<String>(1){
			    {
			        add("Token没有设置，请在SDK中设置Token");
			    }
			});
			result.setToken("unsetted");
			return new ActionForward(true, ResultDO2JSONUtil.toJSON(result));
		}else{
			// A non-blank request token overwrites any stored token, so the sync below always uses
			// the newest one sent.
			if(StringUtils.isNotBlank(paramToken)){
				SyncInfoHolder.setToken(paramToken);
			}
		}
		SyncMediator syncMediator = new SyncMediator(templateDir,SyncInfoHolder.getToken(),templateDirName);
		// The sync target is read from the "sync_url" system property on every call.
		syncMediator.setSyncUrl(systemPropertyManager.findPropertyByKey("sync_url").getValue());
		JSONResult result = new JSONResult();
		if(!syncMediator.sync()){
			List<String> msgs = new LinkedList<String>();
			boolean isTokenError = false;
			// Every error is passed back to the client. Any error containing "DCSDK-5001" marks
			// the whole failure as a token failure.
			for(String error:syncMediator.getSyncErrors()){
				if(error.contains("DCSDK-5001")){
					isTokenError = true;
				}
				msgs.add(error);
			}
			result.setSuccess(false);
			result.setMessages(msgs);
			// Clearing the stored token makes the next call stop at the blank-token check unless a
			// token parameter is sent.
			if(isTokenError){
				result.setToken("unsetted");
			    SyncInfoHolder.setToken(null);
			}else{
			    result.setToken("setted");
			}
		}else{
			// On success the synced file list is kept in SyncInfoHolder.
			SyncInfoHolder.setSyncFiles(syncMediator.getSyncFiles());
			result.setSuccess(true);
			result.setMessages(new ArrayList<String>(1){
			    {
			        add("同步成功");
			    }
			});
			result.setToken("setted");
		}
		return new ActionForward(true, ResultDO2JSONUtil.toJSON(result));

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
	 * Static so that main can create it without an enclosing instance.
	 */
	private static class JSONResult{
		private boolean success;
		private String token;
		private List<String> messages;
		
		public boolean isSuccess() {
			return success;
		}
		public void setSuccess(boolean success) {
			this.success = success;
		}
		public String getToken() {
			return token;
		}
		public void setToken(String token) {
			this.token = token;
		}
		public List<String> getMessages() {
			return messages;
		}
		public void setMessages(List<String> messages) {
			this.messages = messages;
		}
	}
	/**
	 * Builds a result with five messages and token "setted", leaving success false, and prints its
	 * JSON.
	 */
	public static void main(String args[]){
		JSONResult result = new JSONResult();
		List<String> list = new ArrayList<String>();
		for(int i = 0;i<5;i++)
			list.add("消息"+i);
		result.setMessages(list);
		result.setToken("setted");
		System.out.println(ResultDO2JSONUtil.toJSON(result));
	}

}
