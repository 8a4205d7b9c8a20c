/*
 * Stand-in for the maker's cache client entry (Tair): a stored key and value.
 */
package com.taobao.common.tair;

public class DataEntry {
	private final Object key;
	private final Object value;

	public DataEntry(Object key, Object value) {
		this.key = key;
		this.value = value;
	}

	public Object getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	@Override
	public String toString() {
		return key + "=" + value;
	}
}
