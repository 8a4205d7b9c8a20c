/** Stand-in for the design centre's user record. */
package com.taobao.designcenter.opendata.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserDO {
	private Long id;
	private String nick;
}
