/*
 * A platform user's name and password, held as plain Lombok bean fields.
 */
package com.taobao.top.autoapi.domain;

import lombok.Getter;
import lombok.Setter;

/**
 * 平台用户
 */
@Getter
@Setter
public class UserDO {
	private String name;
	private String password;
}
