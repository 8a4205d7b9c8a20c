/** Stand-in for the design centre's template author. */
package com.taobao.designcenter.template;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Author {
	private String name;
	private String wangwang;
}
