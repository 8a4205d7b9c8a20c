/*
 * Delegates to one generator, parser and comparer held per instance, and creating it loads every
 * generator template, throwing a RuntimeException if any fails. File names are the API name plus
 * "-mapping.xml", e.g. "item.get" gives "item.get-mapping.xml".
 */
package com.taobao.top.turbo.mapping;

import com.taobao.top.autoapi.domain.ApiInfoDO;
import com.taobao.top.turbo.domain.MappingDO;

public class MappingFileServiceImpl implements MappingFileService{

	MappingFileGenerator mappingFileGenerator = new MappingFileGenerator();
	MappingParser parser =new MappingParser();
	MappingCompare compare =new MappingCompare();
	
	public String getApiDefineFileContent(ApiInfoDO apiInfo) {
		return mappingFileGenerator.generateMappingFile(apiInfo);
	}

	public String getMappingFileName(ApiInfoDO apiInfo) {
		StringBuilder sb = new StringBuilder();
		sb.append(apiInfo.getName());
		sb.append("-mapping.xml");
		return sb.toString();
	}

	public String compareMapping(MappingDO mappingLast, MappingDO mappingCurrent) {
		return compare.compareMapping(mappingLast, mappingCurrent);
	}

	public MappingDO parser(String mappingStr) {
		return parser.parser(mappingStr);
	}

}
