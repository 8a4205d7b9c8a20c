/** Stand-in for the design centre's shop record. */
package com.taobao.designcenter.opendata.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShopDO {
	private Long id;
	private String title;
	private Long ownerId;
}
