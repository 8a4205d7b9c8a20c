/*
 * Supplies a user's session key per app key, used before sessionService.
 */
package com.taobao.top.datapush.service;

public interface UserService {
	
	/**
	 * 获取用户的会话码
	 */
	String getSessionKey(String appKey, Long userId);
}
