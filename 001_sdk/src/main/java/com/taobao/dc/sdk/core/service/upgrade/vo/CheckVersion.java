package com.taobao.dc.sdk.core.service.upgrade.vo;

import lombok.Data;

/**
 * The answer of a version check: the offered version and its package against the running one.
 */
@Data
public class CheckVersion {
	private String currentVersion;
	private String version;
	private String downloadURL;

	/** The offered version is above the current one (numbers compared part by part). */
	public boolean needUpgrade() {
		if (version == null || downloadURL == null) {
			return false;
		}
		String[] offered = version.split("\\.");
		String[] current = currentVersion == null ? new String[0] : currentVersion.split("\\.");
		for (int i = 0; i < Math.max(offered.length, current.length); i++) {
			int a = i < offered.length ? Integer.parseInt(offered[i].trim()) : 0;
			int b = i < current.length ? Integer.parseInt(current[i].trim()) : 0;
			if (a != b) {
				return a > b;
			}
		}
		return false;
	}
}
