package com.taobao.designcenter.template;

import lombok.Getter;
import lombok.Setter;

/** Stand-in for the design centre's template parameter (a name, its type and value). */
@Getter
@Setter
public class Parameter {
	private String name;
	private String ptype;
	private String value;
}
