package com.taobao.top.traffic.mapping;

import java.util.ArrayList;
import java.util.List;

/**
 * The call side of a method: its name, mapping name and one mapping per argument, in order.
 */
public class MethodCallMapping {
	private String name;
	private String mappingName;
	private final List<MemberMapping<Object>> parameterMappings = new ArrayList<MemberMapping<Object>>();

	public void setName(String name) {
		this.name = name;
	}

	public void setMappingName(String mappingName) {
		this.mappingName = mappingName;
	}

	public void addParameterMapping(MemberMapping<Object> parameterMapping) {
		parameterMappings.add(parameterMapping);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder(name).append(" -> ").append(mappingName);
		for (MemberMapping<Object> parameterMapping : parameterMappings)
			sb.append("\n  ").append(parameterMapping.toString().replace("\n", "\n  "));
		return sb.toString();
	}
}
