package com.taobao.top.traffic.mapping.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A prefix for mapping names and what it applies to.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MappingPrefix {
	String value();
	MappingPrefixType type() default MappingPrefixType.MEMBER;
}
