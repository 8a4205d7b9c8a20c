/*
 * Stand-in for the maker's com.taobao.commons.lang.ClassLoaderUtil: finds a class path resource
 * through the context class loader, then this class's own loader.
 */
package com.taobao.commons.lang;

import java.net.URL;

public final class ClassLoaderUtil {

	private ClassLoaderUtil() {
	}

	/** A leading '/' is ignored; null when no loader has the resource. */
	public static URL getResource(String resourceName) {
		String name = resourceName.startsWith("/") ? resourceName.substring(1) : resourceName;
		ClassLoader context = Thread.currentThread().getContextClassLoader();
		URL url = context == null ? null : context.getResource(name);
		return url != null ? url : ClassLoaderUtil.class.getClassLoader().getResource(name);
	}
}
