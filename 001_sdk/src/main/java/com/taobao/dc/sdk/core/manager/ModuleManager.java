package com.taobao.dc.sdk.core.manager;

import com.taobao.designcenter.template.ModuleTemplate;
import com.taobao.designcenter.template.SiteTemplate;

/**
 * The modules of a template.
 */
public class ModuleManager {

	/** Null when the template has no module in that folder. */
	public ModuleTemplate findModuleByDirName(SiteTemplate siteTemplate, String moduleDirName) {
		for (ModuleTemplate module : siteTemplate.getModuelTemplates()) {
			if (module.getDirName().equals(moduleDirName)) {
				return module;
			}
		}
		return null;
	}
}
