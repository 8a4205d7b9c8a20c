/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.domain;

import com.taobao.api.TaobaoObject;

/** A user (seller). */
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
