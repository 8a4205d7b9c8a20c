/** Stand-in for the design centre's module template model: one module folder, described by its module.xml. */
package com.taobao.designcenter.template;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ModuleTemplate {
	private String id;
	private String name;
	private String description;
	private String thumbnail;
	private String file;
	private String dirName;
	private SiteTemplate siteTemplate;
	private final List<Parameter> params = new ArrayList<Parameter>();
}
