package com.taobao.dc.sdk.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Page debugging: the errors met while rendering a page are kept one a line in
 * &lt;SDK home&gt;/logs/&lt;template dir&gt;/&lt;page file&gt;.log.
 */
public class PageTemplateUtil {

	public static List<String> getPageErrorRecords(String templateDirName, String pageFileName) throws IOException {
		File log = new File(new File(new File(SDKConstant.SDK_HOME_PATH, "logs"), templateDirName), pageFileName + ".log");
		List<String> records = new ArrayList<String>();
		if (log.isFile()) {
			for (String line : Files.readAllLines(log.toPath(), StandardCharsets.UTF_8)) {
				if (!line.trim().isEmpty()) {
					records.add(line);
				}
			}
		}
		return records;
	}
}
