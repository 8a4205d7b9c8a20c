package com.taobao.dc.sdk.webconsole.util;

/**
 * The outcome of an ajax action: a success flag and its payload.
 */
public class ResultDO<T> {
	private boolean success;
	private T module;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public T getModule() {
		return module;
	}

	public void setModule(T module) {
		this.module = module;
	}
}
