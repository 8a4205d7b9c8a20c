package com.taobao.designcenter.template;

import lombok.Getter;
import lombok.Setter;

/** Stand-in for the design centre's template author. */
@Getter
@Setter
public class Author {
	private String name;
	private String wangwang;
}
