package com.taobao.top.traffic.mapping.config;

import java.io.Serializable;
import java.lang.constant.Constable;
import java.lang.constant.ConstantDesc;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.taobao.top.traffic.mapping.Mapping;
import com.taobao.top.traffic.mapping.MappingException;

/**
 * Holds a value mapping for each type the class reader takes as a value type: the primitives and
 * void, their boxes, String and Date, and the supertypes of these.
 */
public class DefaultMappingFactory implements MappingFactory {
	private static final Class<?>[] VALUE_TYPES = { void.class, boolean.class, byte.class, short.class, int.class,
			long.class, float.class, double.class, char.class, Boolean.class, Byte.class, Short.class, Integer.class,
			Long.class, Float.class, Double.class, Character.class, String.class, Date.class, Number.class,
			CharSequence.class, Comparable.class, Serializable.class, Cloneable.class, Constable.class,
			ConstantDesc.class, Object.class };
	private final Map<String, Mapping<?>> store = new HashMap<String, Mapping<?>>();

	public DefaultMappingFactory() {
		for (Class<?> type : VALUE_TYPES)
			store.put(type.getCanonicalName(), new Mapping<Object>(type));
	}

	public Mapping<?> getMappingFromStore(String name) throws MappingException {
		Mapping<?> mapping = store.get(name);
		if (mapping == null)
			throw new MappingException("no mapping in store for " + name);
		return mapping;
	}
}
