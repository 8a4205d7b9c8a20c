/** Stand-in for the design centre's page entry of site.xml. */
package com.taobao.designcenter.template;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PageTemplate {
	private String name;
	private String file;
	private String type;
	private String thumbnail;
}
