/*
 * Runs an SDK upgrade on request. It asks the upgrade manager whether a newer version exists, then
 * downloads the package, unzips it and marks the upgrade done, and finally records the new version
 * in the "current.sdk.version" system property. Every outcome is written straight to the response
 * as a text message instead of a rendered view.
 */
package com.taobao.dc.sdk.webconsole.presentation;

import com.taobao.dc.sdk.core.manager.SystemPropertyManager;
import com.taobao.dc.sdk.core.model.SystemPropertyDO;
import com.taobao.dc.sdk.core.service.upgrade.UpgradeManager;
import com.taobao.dc.sdk.core.service.upgrade.vo.DownLoadResult;
import com.taobao.dc.sdk.webconsole.mvc.ActionForward;
import com.taobao.dc.sdk.webconsole.mvc.ActionSupport;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

public class AutoUpgrade extends ActionSupport{
	
	@Autowired
	private UpgradeManager upgradeManager;
	@Autowired
	private SystemPropertyManager systemPropertyManager;
	
	
	@Override
	public ActionForward execute(HttpServletRequest request, HttpServletResponse reponse) {
		
		com.taobao.dc.sdk.core.service.upgrade.vo.CheckVersion version=upgradeManager.checkVersion();
		boolean isUpgradeSuccess=false;
		if(version.needUpgrade()){
			DownLoadResult result=upgradeManager.downloadUpgradePackage(version.getDownloadURL());
			// Because && short-circuits, the unzip runs only after a successful download, and
			// markSuccess runs only when both steps succeed; a failure at any step leaves
			// isUpgradeSuccess false and produces the failure message.
			if(result.isSuccess()&&upgradeManager.unZipUpgradePackage(result.getUpgradeFile(),null))
				isUpgradeSuccess=upgradeManager.markSuccess();
			if(isUpgradeSuccess){
				// The stored version is changed only after markSuccess returned true; the success
				// message then tells the user to close and restart the SDK.
				SystemPropertyDO currentSdkVersion=systemPropertyManager.findPropertyByKey("current.sdk.version");
				currentSdkVersion.setValue(version.getVersion());
				systemPropertyManager.updateSystemPropertyDO(currentSdkVersion);
				writeMessage(reponse, "SDK升级成功，必须先关闭SDK，然后重启才可以完成升级!");
			}else{
				writeMessage(reponse, "SDK升级失败，请稍后重试!");
			}
		}else{
			writeMessage(reponse, "SDK已经是最新版本,不需要升级!");
		}
		return null;
	}
	
	
}
