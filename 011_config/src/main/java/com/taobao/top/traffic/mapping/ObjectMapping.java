package com.taobao.top.traffic.mapping;

import org.apache.commons.lang.ClassUtils;

/**
 * The members of a class, mapped into an instance of the class, which is loaded by its name.
 */
public class ObjectMapping<T> extends MapMapping<T> {
	public ObjectMapping(String className) throws ClassNotFoundException {
		super(ClassUtils.getClass(className), className);
	}
}
