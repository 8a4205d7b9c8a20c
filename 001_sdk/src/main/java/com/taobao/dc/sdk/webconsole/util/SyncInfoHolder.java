/*
 * Keeps a user nick, a token and a list of sync file names in static fields. Each value is shared
 * by every caller in the same class loader, and the last write wins.
 */
package com.taobao.dc.sdk.webconsole.util;

import java.util.List;

public class SyncInfoHolder {

	private static String userNick;
	private static String token;
	private static List<String> syncFiles;

	public static String getUserNick() {
		return userNick;
	}

	public static void setUserNick(String userNick) {
		SyncInfoHolder.userNick = userNick;
	}

	public static String getToken() {
		return token;
	}

	public static void setToken(String token) {
		SyncInfoHolder.token = token;
	}

	public static void setSyncFiles(List<String> syncFiles) {
		SyncInfoHolder.syncFiles = syncFiles;
	}

}
