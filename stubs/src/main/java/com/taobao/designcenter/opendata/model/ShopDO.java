package com.taobao.designcenter.opendata.model;

import lombok.Getter;
import lombok.Setter;

/** Stand-in for the design centre's shop record. */
@Getter
@Setter
public class ShopDO {
	private Long id;
	private String title;
	private Long ownerId;
}
