/*
 * Keeps one CssValue instance per class for each config id in a static map, and creates an
 * instance by reflection on its first request under the current id. copyFromParent gives a child
 * config its own instances, and localInstance makes copied sub-values point to them. The map and
 * the current id are used only inside synchronized methods.
 */
package com.taobao.top.tbml.css.value;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个配置编号下每个CssValue类只有一个实例。getInstance()取当前配置编号下的实例，
 * 当前编号由CssConfig的构造器设置。
 */
public class CssValueFactory {
	/**
	 * Short names are tried in this order, and the first sub-package that has the class wins.
	 */
	private static final String[] SUB_PACKAGES = { "list", "comb", "all_in_one", "multi_group", "fixed_repeat", "others", "string", "two", "ext", "basic" };

	private static final HashMap<String, HashMap<Class, CssValue>> values = new HashMap<String, HashMap<Class, CssValue>>();

	/**
	 * Until it is set, instances are stored under the null key, which HashMap permits.
	 */
	private static String currentConfigId;

	public static synchronized void setCurrentConfigId(String configId) {
		currentConfigId = configId;
	}

	/**
	 * 当前配置编号下该类的实例，没有时用无参构造器建立。
	 */
	public static synchronized CssValue getCssValue(Class clazz) {
		HashMap<Class, CssValue> map = getCssValues(currentConfigId);
		CssValue value = map.get(clazz);
		if (value == null) {
			try {
				// the constructor may ask for other values, so the map is not locked by computeIfAbsent
				value = (CssValue) clazz.getDeclaredConstructor().newInstance();
			} catch (Exception ex) {
				throw new IllegalArgumentException("can't create css value " + clazz.getName(), ex);
			}
			map.put(clazz, value);
		}
		return value;
	}

	/**
	 * 按类名取当前配置编号下的实例：全名，或css.value下各子包中的短名（如"LengthWithAuto"）。
	 */
	public static CssValue getCssValue(String className) {
		// A dot after the first character marks a fully qualified class name.
		if (className.indexOf('.') > 0) {
			return getCssValue(loadClass(className));
		}
		for (String pkg : SUB_PACKAGES) {
			try {
				return getCssValue(Class.forName(CssValueFactory.class.getPackage().getName() + "." + pkg + "." + className));
			} catch (ClassNotFoundException ex) {
				// try the next package
			}
		}
		throw new IllegalArgumentException("css value class not found: " + className);
	}

	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new IllegalArgumentException("css value class not found: " + className, ex);
		}
	}

	/**
	 * 该配置编号下已有的实例（活动的Map）。
	 */
	public static synchronized HashMap<Class, CssValue> getCssValues(String configId) {
		HashMap<Class, CssValue> map = values.get(configId);
		if (map == null) {
			map = new HashMap<Class, CssValue>();
			values.put(configId, map);
		}
		return map;
	}

	/**
	 * 把父配置下各值的有效值复制到子配置下同类的实例中；之后当前编号为子配置编号。
	 */
	public static synchronized void copyFromParent(String configId, String parentId) {
		setCurrentConfigId(configId);
		// Iterates a snapshot because getCssValue may add entries to these maps while the copying
		// is under way.
		HashMap<Class, CssValue> parent = new HashMap<Class, CssValue>(getCssValues(parentId));
		for (Map.Entry<Class, CssValue> entry : parent.entrySet()) {
			getCssValue(entry.getKey()).copyFrom(entry.getValue());
		}
	}

	/**
	 * 当前配置编号下与value同类的实例；不是由本工厂管理的值原样返回。
	 */
	public static synchronized CssValue localInstance(CssValue value) {
		CssValue local = getCssValues(currentConfigId).get(value.getClass());
		// Falls back to the given instance when this config has none of its class.
		return local != null ? local : value;
	}
}
