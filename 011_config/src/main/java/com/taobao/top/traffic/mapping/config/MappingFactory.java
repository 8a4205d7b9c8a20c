package com.taobao.top.traffic.mapping.config;

import com.taobao.top.traffic.mapping.Mapping;
import com.taobao.top.traffic.mapping.MappingException;

/**
 * Gives the mappings of value types by canonical class name.
 */
public interface MappingFactory {
	Mapping<?> getMappingFromStore(String name) throws MappingException;
}
