package com.taobao.top.traffic.mapping;

import java.util.Set;

/**
 * Maps a Set whose elements are mapped by the component mapping.
 */
public class SetMapping<M> extends ArrayMapping<Set<M>, M> {
	public SetMapping(Mapping<M> componentMapping) {
		super(Set.class, componentMapping);
	}
}
