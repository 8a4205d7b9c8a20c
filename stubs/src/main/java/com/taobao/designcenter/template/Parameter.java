/** Stand-in for the design centre's template parameter (a name, its type and value). */
package com.taobao.designcenter.template;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Parameter {
	private String name;
	private String ptype;
	private String value;
}
