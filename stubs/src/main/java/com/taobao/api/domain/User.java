package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

/** Stand-in for the platform's older client SDK: a user (seller). */
public class User extends TaobaoObject {

	private static final long serialVersionUID = 1L;

	private Long userId;

	private String nick;

	public Long getUserId() {
		return userId;
	}

	public String getNick() {
		return nick;
	}
}
