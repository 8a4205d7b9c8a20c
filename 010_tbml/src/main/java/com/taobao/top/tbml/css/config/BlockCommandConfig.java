/*
 * Set of allowed block at-rule names, stored lowercased so lookups ignore case; adding "Media"
 * allows a later check of "MEDIA".
 */
package com.taobao.top.tbml.css.config;

import java.util.HashSet;

/**
 * 允许的带块的@规则（BlockCommand），如@media；名称不含@，不区分大小写。
 */
public class BlockCommandConfig {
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

	public void copyFrom(BlockCommandConfig src) {
		// Merges into the existing set instead of replacing it.
		allowed.addAll(src.allowed);
	}
}
