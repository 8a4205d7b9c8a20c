/*
 * Holds one UserDO per thread in a static ThreadLocal. reset stores null in the thread's slot,
 * while remove drops the slot entirely.
 */
package com.taobao.top.turbo;

import com.taobao.top.autoapi.domain.UserDO;

public class SessionHandler {
	
	private static final ThreadLocal<UserDO> user = new ThreadLocal<UserDO>();
	
	public static UserDO getUser() {
		return user.get();
	}
	
	public static void setUser(UserDO userDO) {
		user.set(userDO);
	}
	
	public static void reset() {
		user.set(null);
	}
	
	public static void remove() {
		user.remove();
	}
}
