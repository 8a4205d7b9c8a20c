/*
 * Delegates content generation to a single DefineFileGenerator created with each instance, so
 * templates load once per service object. The file name is the API name, an underscore, the
 * environment name and .xml.
 */
package com.taobao.top.turbo.define;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.enums.EnvironmentType;

public class DefineFileServiceImpl implements DefineFileService {
	
	DefineFileGenerator defineFileGenerator = new DefineFileGenerator();
	
	public String getApiDefineFileContent(final ApiInfoDO apiInfo, final EnvironmentType environmentType) {
		String result = defineFileGenerator.generateDefineFile(apiInfo, environmentType);
		return result;
	}
	
	public String getDefineFileName(final ApiInfoDO apiInfo, final EnvironmentType environmentType) {
		StringBuilder sb = new StringBuilder();
		sb.append(apiInfo.getName());
		sb.append("_");
		sb.append(environmentType.getName());
		sb.append(".xml");
		return sb.toString();
	}
}
