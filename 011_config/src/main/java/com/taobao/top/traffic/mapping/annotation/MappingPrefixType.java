package com.taobao.top.traffic.mapping.annotation;

/**
 * What a @MappingPrefix applies to: the member's own mapping name or those of the members beneath it.
 */
public enum MappingPrefixType {
	MEMBER, CHILDREN
}
