package com.taobao.top.traffic.mapping;

import java.lang.reflect.Array;

/**
 * Maps an array whose elements are mapped by the component mapping; the mapping type is the
 * array of the component's type.
 */
public class ArrayMapping<T, M> extends Mapping<T> {
	private final Mapping<M> componentMapping;
	private String componentName;

	public ArrayMapping(Mapping<M> componentMapping) {
		this(Array.newInstance(componentMapping.getMappingType(), 0).getClass(), componentMapping);
	}

	protected ArrayMapping(Class<?> mappingType, Mapping<M> componentMapping) {
		super(mappingType);
		this.componentMapping = componentMapping;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String toString() {
		return (getMappingType().isArray() ? "array" : getMappingType().getSimpleName().toLowerCase())
				+ (componentName == null ? "" : " of " + componentName) + ": " + componentMapping;
	}
}
