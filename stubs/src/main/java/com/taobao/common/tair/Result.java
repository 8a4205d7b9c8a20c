/*
 * Stand-in for the maker's cache client result (Tair): a result code and an optional value.
 */
package com.taobao.common.tair;

public class Result<V> {
	private final ResultCode rc;
	private final V value;

	public Result(ResultCode rc, V value) {
		this.rc = rc;
		this.value = value;
	}

	public Result(ResultCode rc) {
		this(rc, null);
	}

	public boolean isSuccess() {
		return rc.isSuccess();
	}

	public V getValue() {
		return value;
	}

	public ResultCode getRc() {
		return rc;
	}

	@Override
	public String toString() {
		return "Result[rc=" + rc + ", value=" + value + "]";
	}
}
