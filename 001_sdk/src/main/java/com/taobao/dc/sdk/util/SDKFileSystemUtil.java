/*
 * Builds the File paths of a template's folder and its parts under htdocs from folder names.
 * Nothing is checked or created here.
 */
package com.taobao.dc.sdk.util;

import java.io.File;

/**
 * Where a template's parts lie: htdocs/&lt;dir&gt;/site.xml, its modules in modules/&lt;module&gt;/module.xml and
 * deleted pages in pages_backup.
 */
public class SDKFileSystemUtil {

	public static File template(String dirName) {
		return new File(SDKConstant.HTDOCS_PATH, dirName);
	}

	public static File siteDescriptor(String dirName) {
		return new File(template(dirName), "site.xml");
	}

	public static File module(String templateDirName, String moduleDirName) {
		return new File(new File(template(templateDirName), "modules"), moduleDirName);
	}

	public static File moduleDescriptor(String templateDirName, String moduleDirName) {
		return new File(module(templateDirName, moduleDirName), "module.xml");
	}

	/**
	 * A sibling of site.xml inside the template folder.
	 */
	public static File pagesBackupDirectory(String dirName) {
		return new File(template(dirName), "pages_backup");
	}
}
