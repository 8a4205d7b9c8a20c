/*
 * Holds the member mappings of a class mapped into a Map, kept in the order added, and prints them
 * as an indented tree.
 */
package com.taobao.top.traffic.mapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The members of a class, mapped into a Map keyed by their mapping names.
 */
public class MapMapping<T> extends Mapping<T> {
	/**
	 * Printed after the kind word; an empty name prints nothing, and it must not be null because
	 * toString calls its length.
	 */
	private final String name;
	private final List<MemberMapping<?>> memberMappings = new ArrayList<MemberMapping<?>>();

	public MapMapping(String name) {
		this(Map.class, name);
	}

	protected MapMapping(Class<?> mappingType, String name) {
		super(mappingType);
		this.name = name;
	}

	public void addMemberMapping(MemberMapping<?> memberMapping) {
		memberMappings.add(memberMapping);
	}

	public String toString() {
		// Subclasses, built through the protected constructor, print as object instead of map.
		StringBuilder sb = new StringBuilder(getClass() == MapMapping.class ? "map" : "object");
		if (name.length() > 0)
			sb.append(' ').append(name);
		for (MemberMapping<?> memberMapping : memberMappings)
			sb.append("\n  ").append(memberMapping.toString().replace("\n", "\n  "));
		return sb.toString();
	}
}
