/*
 * Stand-in for fastjson's com.alibaba.fastjson.annotation.JSONField: the JSON key of a field and its date format,
 * read at run time (by TopSdkUtil through Gson).
 */
package com.alibaba.fastjson.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface JSONField {

	String name() default "";

	String format() default "";
}
