/** Stand-in for the design centre's site template model: one template folder, described by its site.xml. */
package com.taobao.designcenter.template;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SiteTemplate {
	private String id;
	private String name;
	private String dirName;
	private String applySites = "";
	private String language;
	private String version;
	private String description;
	private Author author;
	/** the template folder */
	private String absolutePath;
	private Pages pages = new Pages();
	private final Map<String, Parameter> allParams = new LinkedHashMap<String, Parameter>();
	private final List<ModuleTemplate> moduleTemplates = new ArrayList<ModuleTemplate>();

	public List<PageTemplate> getPageTemplates() {
		return pages.getPages();
	}

	public PageTemplate getPageTemplate(String file) {
		for (PageTemplate page : pages.getPages()) {
			if (page.getFile().equals(file)) {
				return page;
			}
		}
		return null;
	}

	public void addPageTemplate(PageTemplate page) {
		pages.getPages().add(page);
	}

	public Collection<ModuleTemplate> getModuelTemplates() {
		return moduleTemplates;
	}

	public ModuleTemplate getModuleTemplate(String id) {
		for (ModuleTemplate module : moduleTemplates) {
			if (module.getId().equals(id)) {
				return module;
			}
		}
		return null;
	}

	public void addModuleTemplate(ModuleTemplate module) {
		moduleTemplates.add(module);
	}
}
