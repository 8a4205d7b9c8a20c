package com.taobao.dc.sdk.webconsole.util;

/**
 * Loads classes through the thread's context class loader (the web application's), falling back to this
 * class's loader.
 */
public class ClassUtils {

	public static Class<?> loadClass(String className) throws ClassNotFoundException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		return Class.forName(className, true, loader != null ? loader : ClassUtils.class.getClassLoader());
	}
}
