/*
 * Contract for producing the content and the file name of an API definition file for a given
 * environment.
 */
package com.taobao.top.turbo.define;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.autoapi.domain.enums.EnvironmentType;

public interface DefineFileService {
	String getApiDefineFileContent(ApiInfoDO apiInfo, EnvironmentType environmentType);
	String getDefineFileName(ApiInfoDO apiInfo, EnvironmentType environmentType);
}
