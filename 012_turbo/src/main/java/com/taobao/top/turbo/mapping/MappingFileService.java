/*
 * Contract for building, naming, parsing and comparing mapping files; parser yields the MappingDO
 * objects that compareMapping takes.
 */
package com.taobao.top.turbo.mapping;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.turbo.domain.MappingDO;

public interface MappingFileService {
	public String getApiDefineFileContent(ApiInfoDO apiInfo);
	public String getMappingFileName(ApiInfoDO apiInfo);
	public MappingDO parser(String mappingStr);
	public String compareMapping(MappingDO mappingLast,MappingDO mappingCurrent);
}
