/*
 * Set of allowed statement at-rule names, stored lowercased so checks ignore case; adding
 * "Charset" allows a later check of "CHARSET".
 */
package com.taobao.top.tbml.css.config;

import java.util.HashSet;

/**
 * 允许的以分号结束的@规则（StatementCommand），如@charset；名称不含@，不区分大小写。
 */
public class StatementCommandConfig {
	protected HashSet<String> allowed = new HashSet<String>();

	/**
	 * Returns false if the lowercased name was already present; a null command throws.
	 */
	public boolean addAllowed(String command) {
		return allowed.add(command.toLowerCase());
	}

	public boolean isAllowed(String command) {
		return allowed.contains(command.toLowerCase());
	}

	/**
	 * The live set is returned, so names added through it skip lowercasing.
	 */
	public HashSet<String> getAllowed() {
		return allowed;
	}

	public void copyFrom(StatementCommandConfig src) {
		// Merges into the existing set instead of replacing it.
		allowed.addAll(src.allowed);
	}
}
