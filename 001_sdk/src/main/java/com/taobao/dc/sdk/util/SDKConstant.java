package com.taobao.dc.sdk.util;

import com.taobao.designcenter.template.PageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's folders, all under the SDK home (system property "sdk.home", default ~/sdk-home), and the page types.
 */
public class SDKConstant {
	public static final String SDK_HOME_PATH = new File(System.getProperty("sdk.home",
			System.getProperty("user.home") + File.separator + "sdk-home")).getAbsolutePath();
	/** the template folders */
	public static final String HTDOCS_PATH = SDK_HOME_PATH + File.separator + "htdocs";
	/** where packaged templates go */
	public static final String TEMPLATE_ZIP_ROOT = SDK_HOME_PATH + File.separator + "zip";
	public static final String SYSTEM_TEMP_DIR = SDK_HOME_PATH + File.separator + "temp";
	public static final List<String> PAGE_TYPE_LIST = new ArrayList<String>();

	static {
		for (PageType type : PageType.values()) {
			PAGE_TYPE_LIST.add(type.value());
		}
		for (String dir : new String[] { HTDOCS_PATH, TEMPLATE_ZIP_ROOT, SYSTEM_TEMP_DIR }) {
			new File(dir).mkdirs();
		}
	}
}
