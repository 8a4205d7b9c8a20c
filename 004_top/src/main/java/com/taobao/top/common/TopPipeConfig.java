/*
 * Holds process-wide container switches in one eagerly created instance that callers reach through
 * getInstance; setters are for startup configuration and getters are read while requests run.
 */
package com.taobao.top.common;

import java.util.List;

/**
 * 容器的全局开关（单例，由Spring以factory-method="getInstance"配置）
 */
public class TopPipeConfig {
	private static final TopPipeConfig INSTANCE = new TopPipeConfig();

	// 是否使用新的访问控制（授权规则代替角色列表）
	private boolean useNewAccessControl = false;
	// 应用回调地址中不允许出现的关键字
	private List<String> illegalKeys;

	public static TopPipeConfig getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns false until setUseNewAccessControl(true) is called; illegalKeys stays null until
	 * set.
	 */
	public boolean useNewAccessControl() {
		return useNewAccessControl;
	}

	public void setUseNewAccessControl(boolean useNewAccessControl) {
		this.useNewAccessControl = useNewAccessControl;
	}

	public List<String> getIllegalKeys() {
		return illegalKeys;
	}

	public void setIllegalKeys(List<String> illegalKeys) {
		this.illegalKeys = illegalKeys;
	}
}
