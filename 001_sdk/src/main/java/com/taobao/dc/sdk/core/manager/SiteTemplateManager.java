/*
 * Reads, creates, checks and changes site templates, each a folder under the SDK's htdocs with a
 * site.xml and module folders holding module.xml. Every query goes through parse, which turns a
 * folder into a SiteTemplate with its pages, parameters and modules; queryAllTemplates feeds the
 * listing, the latest-first view and the name check. createSiteTemplate runs the folder and name
 * checks before it makes the folder and writes site.xml. validateSiteTemplate and the CSS merge
 * work on an already parsed template and use its absolutePath and dirName.
 */
package com.taobao.dc.sdk.core.manager;

import com.taobao.dc.sdk.core.exception.DirectoryNameExistException;
import com.taobao.dc.sdk.core.exception.TemplateNameExistException;
import com.taobao.dc.sdk.core.exception.TemplateStructureInvalidException;
import com.taobao.dc.sdk.util.SDKConstant;
import com.taobao.dc.sdk.util.SDKFileSystemUtil;
import com.taobao.designcenter.Util.TemplateUtil;
import com.taobao.designcenter.template.ModuleTemplate;
import com.taobao.designcenter.template.PageTemplate;
import com.taobao.designcenter.template.Parameter;
import com.taobao.designcenter.template.SiteTemplate;
import com.taobao.designcenter.template.Author;
import com.taobao.designcenter.validation.ValidationResultStatus;
import com.taobao.designcenter.validation.ValidationResults;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * The templates: each a folder under htdocs holding a site.xml, its modules in modules/&lt;dir&gt;/module.xml.
 */
public class SiteTemplateManager {
	/**
	 * Boundary in global.css: text before it is kept by hand, and everything after it is rewritten
	 * by each merge.
	 */
	static final String MERGED_CSS_MARK = "/* merged module css */";

	/** The templates whose site.xml changed last, newest first. */
	public List<SiteTemplate> queryLatestTemplate(int size) throws TemplateStructureInvalidException {
		List<SiteTemplate> all = queryAllTemplates();
		// Orders by the modification time of each site.xml, newest first. List.sort is stable, so
		// templates with equal times keep the folder-name order of queryAllTemplates.
		all.sort(Comparator.comparingLong((SiteTemplate t) -> new File(t.getAbsolutePath(), "site.xml").lastModified()).reversed());
		// A view of the sorted list. Size 0 gives an empty list; a size above the count, such as
		// 10 with 3 templates, gives all 3.
		return all.subList(0, Math.min(size, all.size()));
	}

	public List<SiteTemplate> queryAllTemplates() throws TemplateStructureInvalidException {
		List<SiteTemplate> templates = new ArrayList<SiteTemplate>();
		// Keeps only entries of htdocs that hold a regular site.xml, so plain files and folders
		// without a descriptor are skipped. The result is null when htdocs can't be listed.
		File[] dirs = new File(SDKConstant.HTDOCS_PATH).listFiles(dir -> new File(dir, "site.xml").isFile());
		if (dirs == null) {
			return templates;
		}
		// File order is pathname order, so the listing comes out sorted by folder name.
		Arrays.sort(dirs);
		for (File dir : dirs) {
			// One folder that fails to parse aborts the whole listing with its
			// TemplateStructureInvalidException.
			templates.add(parse(dir));
		}
		return templates;
	}

	/** Null when there is no such template folder. */
	public SiteTemplate querySiteTemplateByDirName(String dirName) throws TemplateStructureInvalidException {
		// A blank name would resolve to htdocs itself, so it is turned away before any file is
		// read.
		if (StringUtils.isBlank(dirName) || !SDKFileSystemUtil.siteDescriptor(dirName).isFile()) {
			return null;
		}
		return parse(SDKFileSystemUtil.template(dirName));
	}

	public SiteTemplate parseTemplateByDirectory(String directory) {
		try {
			return parse(new File(directory));
		} catch (TemplateStructureInvalidException e) {
			// Turns the checked parse failure into an unchecked one and keeps its message and
			// cause. Here the path may be any folder, not only one under htdocs.
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	public void createSiteTemplate(SiteTemplate siteTemplate) throws DirectoryNameExistException, TemplateNameExistException {
		try {
			// The checks may parse every template; a parse failure is made unchecked so the method
			// declares only the two name exceptions.
			checkDirectoryNameOrTemplateNameIsExisted(siteTemplate);
		} catch (TemplateStructureInvalidException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
		File dir = SDKFileSystemUtil.template(siteTemplate.getDirName());
		// The folder was just proven absent, so false here means it could not be created.
		if (!dir.mkdirs()) {
			throw new IllegalStateException("不能创建模板目录" + dir);
		}
		// An id given by the caller is kept; otherwise the millisecond clock supplies one as a
		// decimal string.
		if (siteTemplate.getId() == null) {
			siteTemplate.setId(String.valueOf(System.currentTimeMillis()));
		}
		siteTemplate.setAbsolutePath(dir.getAbsolutePath());
		// Written after absolutePath is set, so the descriptor and the object describe the same
		// new folder.
		TemplateUtil.writeSiteTemplate(siteTemplate, SDKFileSystemUtil.siteDescriptor(siteTemplate.getDirName()));
	}

	/** Another template (another folder) with the same name. */
	public void checkTemplateNameIsExisted(SiteTemplate siteTemplate) throws TemplateNameExistException, TemplateStructureInvalidException {
		for (SiteTemplate other : queryAllTemplates()) {
			// A template with the same folder is skipped, so a template never clashes with itself.
			// A null name on either side never matches.
			if (!other.getDirName().equals(siteTemplate.getDirName()) && other.getName() != null && other.getName().equals(siteTemplate.getName())) {
				throw new TemplateNameExistException(siteTemplate.getName());
			}
		}
	}

	public void checkDirectoryNameOrTemplateNameIsExisted(SiteTemplate siteTemplate) throws DirectoryNameExistException,
			TemplateNameExistException, TemplateStructureInvalidException {
		// exists() is true for a plain file too, so a file with that name also blocks the folder.
		if (SDKFileSystemUtil.template(siteTemplate.getDirName()).exists()) {
			throw new DirectoryNameExistException(siteTemplate.getDirName());
		}
		// The folder check runs first, so a clash of both folder and name is reported as
		// DirectoryNameExistException.
		checkTemplateNameIsExisted(siteTemplate);
	}

	/** A template needs a name and a page, and every page and module file it names. */
	public ValidationResults<String> validateSiteTemplate(SiteTemplate siteTemplate) {
		ValidationResults<String> results = new ValidationResults<String>();
		// Page files resolve against absolutePath, while module files resolve under htdocs by
		// dirName.
		File dir = new File(siteTemplate.getAbsolutePath());
		if (StringUtils.isBlank(siteTemplate.getName())) {
			results.add(ValidationResultStatus.ERROR, "模板名称不能为空");
		}
		if (siteTemplate.getPageTemplates().isEmpty()) {
			results.add(ValidationResultStatus.ERROR, "模板至少需要一个页面");
		}
		// Each missing or unnamed page file adds its own error; nothing is thrown, so every
		// problem is collected in one pass.
		for (PageTemplate page : siteTemplate.getPageTemplates()) {
			if (page.getFile() == null || !new File(dir, page.getFile()).isFile()) {
				results.add(ValidationResultStatus.ERROR, "页面文件[" + page.getFile() + "]不存在");
			}
		}
		for (ModuleTemplate module : siteTemplate.getModuelTemplates()) {
			if (module.getFile() == null || !new File(SDKFileSystemUtil.module(siteTemplate.getDirName(), module.getDirName()), module.getFile()).isFile()) {
				results.add(ValidationResultStatus.ERROR, "模块文件[" + module.getDirName() + "/" + module.getFile() + "]不存在");
			}
		}
		return results;
	}

	/**
	 * Puts the CSS files of the modules' folders at the end of assets/global.css, after a mark; a new merge
	 * replaces what follows the mark.
	 */
	public void mergeCSSFromLocalModulesIntoGlobal(SiteTemplate siteTemplate) throws IOException {
		File global = new File(siteTemplate.getAbsolutePath(), "assets" + File.separator + "global.css");
		String css = global.isFile() ? FileUtils.readFileToString(global, StandardCharsets.UTF_8) : "";
		StringBuilder merged = new StringBuilder(StringUtils.substringBefore(css, MERGED_CSS_MARK)).append(MERGED_CSS_MARK).append('\n');
		for (ModuleTemplate module : siteTemplate.getModuelTemplates()) {
			// Only .css files lying directly in each module folder are taken. Modules come in the
			// order of the template's list, which parse fills by folder name.
			File[] files = SDKFileSystemUtil.module(siteTemplate.getDirName(), module.getDirName()).listFiles((d, n) -> n.endsWith(".css"));
			Arrays.sort(files);
			for (File file : files) {
				merged.append(FileUtils.readFileToString(file, StandardCharsets.UTF_8)).append('\n');
			}
		}
		// Overwrites the file with the rebuilt text; commons-io creates a missing assets folder.
		FileUtils.writeStringToFile(global, merged.toString(), StandardCharsets.UTF_8);
	}

	/**
	 * Reads the root attributes, author, parameters and pages of site.xml, then each module
	 * folder. Any failure surfaces as one TemplateStructureInvalidException.
	 */
	private SiteTemplate parse(File dir) throws TemplateStructureInvalidException {
		File xmlFile = new File(dir, "site.xml");
		try {
			Element root = new SAXReader().read(xmlFile).getRootElement();
			SiteTemplate site = new SiteTemplate();
			site.setId(root.attributeValue("id"));
			site.setName(root.attributeValue("name"));
			site.setVersion(root.attributeValue("version"));
			site.setLanguage(root.attributeValue("language"));
			// Only applySites falls back to an empty string; the other absent attributes become
			// null.
			site.setApplySites(root.attributeValue("applySites", ""));
			site.setDescription(root.elementText("description"));
			site.setDirName(dir.getName());
			site.setAbsolutePath(dir.getAbsolutePath());
			Element authorElement = root.element("author");
			if (authorElement != null) {
				Author author = new Author();
				author.setName(authorElement.attributeValue("name"));
				author.setWangwang(authorElement.attributeValue("wangwang"));
				site.setAuthor(author);
			}
			// Parameters are keyed by name, so a later parameter with the same name replaces an
			// earlier one.
			for (Parameter param : parseParams(root)) {
				site.getAllParams().put(param.getName(), param);
			}
			Element pages = root.element("pages");
			// A missing pages element yields a template without pages rather than an error.
			for (Element e : pages == null ? new ArrayList<Element>() : pages.elements("page")) {
				PageTemplate page = new PageTemplate();
				page.setName(e.attributeValue("name"));
				page.setFile(e.attributeValue("file"));
				page.setType(e.attributeValue("type"));
				page.setThumbnail(e.attributeValue("thumbnail"));
				site.addPageTemplate(page);
			}
			// Subfolders without module.xml are ignored, and a missing modules folder gives null,
			// which means no modules.
			File[] moduleDirs = new File(dir, "modules").listFiles(d -> new File(d, "module.xml").isFile());
			if (moduleDirs != null) {
				Arrays.sort(moduleDirs);
				for (File moduleDir : moduleDirs) {
					// Reassigned so that the error message below names the module.xml being read,
					// not site.xml.
					xmlFile = new File(moduleDir, "module.xml");
					Element m = new SAXReader().read(xmlFile).getRootElement();
					ModuleTemplate module = new ModuleTemplate();
					module.setId(m.attributeValue("id"));
					module.setName(m.attributeValue("name"));
					module.setFile(m.attributeValue("file"));
					module.setThumbnail(m.attributeValue("thumbnail"));
					module.setDescription(m.elementText("description"));
					module.setDirName(moduleDir.getName());
					module.setSiteTemplate(site);
					// Module parameters stay an ordered list, unlike the site's map, so duplicates
					// survive.
					module.getParams().addAll(parseParams(m));
					site.addModuleTemplate(module);
				}
			}
			return site;
		} catch (Exception e) {
			// Catches any exception, including a runtime one from a malformed element, and names
			// the file in the message.
			throw new TemplateStructureInvalidException("模板结构不合法，不能解析" + xmlFile + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Reads the parameter children of a parameters element. Without that element the result is an
	 * empty list.
	 */
	private static List<Parameter> parseParams(Element root) {
		List<Parameter> params = new ArrayList<Parameter>();
		Element e = root.element("parameters");
		for (Element p : e == null ? new ArrayList<Element>() : e.elements("parameter")) {
			Parameter param = new Parameter();
			param.setName(p.attributeValue("name"));
			param.setPtype(p.attributeValue("ptype"));
			param.setValue(p.attributeValue("value"));
			params.add(param);
		}
		return params;
	}
}
