package com.taobao.top.traffic.mapping;

import java.util.List;

/**
 * Maps a List whose elements are mapped by the component mapping.
 */
public class ListMapping<M> extends ArrayMapping<List<M>, M> {
	public ListMapping(Mapping<M> componentMapping) {
		super(List.class, componentMapping);
	}
}
