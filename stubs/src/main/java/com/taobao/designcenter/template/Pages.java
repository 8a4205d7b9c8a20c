/** Stand-in for the design centre's page list of site.xml. */
package com.taobao.designcenter.template;

import java.util.ArrayList;
import java.util.List;

public class Pages {
	private final List<PageTemplate> pages = new ArrayList<PageTemplate>();

	public List<PageTemplate> getPages() {
		return pages;
	}
}
