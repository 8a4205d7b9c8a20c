/** Stand-in for the user center's user record. */
package com.taobao.uic.common.domain;

import lombok.Data;

@Data
public class BaseUserDO {
	private Long userId;
	/** The user's identity string. */
	private String id;
	private String nick;
	private String email;
	private String mobilePhone;
}
