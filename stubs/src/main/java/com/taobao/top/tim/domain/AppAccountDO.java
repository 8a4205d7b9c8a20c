/** Stand-in for the app registry's record of an app account bound to a platform user. */
package com.taobao.top.tim.domain;

import lombok.Data;

@Data
public class AppAccountDO {
	private Long id;
	private String appKey;
	private String appUserId;
	private Long taobaoUserId;
}
