package com.taobao.top.traffic.mapping.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One case of a @Switch: the value, read as sourceType, maps to mappingValue, read as the member's type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface Case {
	String value();
	String mappingValue();
	MappingType sourceType() default @MappingType(String.class);
}
