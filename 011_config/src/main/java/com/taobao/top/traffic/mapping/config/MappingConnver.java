package com.taobao.top.traffic.mapping.config;

import org.apache.commons.lang.StringUtils;

import com.alibaba.common.lang.StringUtil;
import com.taobao.top.traffic.mapping.MemberMapping;

/**
 * Turns the mapping of a method argument into a parameter mapping. An argument is read without a
 * name, so it is named after its type: examples.ItemQuery gives itemQuery, long gives long.
 */
public class MappingConnver {
	public MemberMapping<Object> connver(MemberMapping<Object> memberMapping) {
		if (StringUtil.isBlank(memberMapping.getName())) {
			String name = StringUtils.uncapitalize(StringUtils.substringAfterLast("." + memberMapping.getType(), "."));
			memberMapping.setName(name);
			memberMapping.setMappingName(name);
		}
		return memberMapping;
	}
}
