/**
 * Stand-in for the design centre's template kit writer: writes site.xml and module.xml in one plain layout,
 * {@code <site id name version language applySites><description/><author name wangwang/><parameters><parameter name ptype value/>
 * </parameters><pages><page name file type thumbnail/></pages></site>} and
 * {@code <module id name file thumbnail><description/><parameters>...</parameters></module>}.
 */
package com.taobao.designcenter.Util;

import com.taobao.designcenter.template.ModuleTemplate;
import com.taobao.designcenter.template.PageTemplate;
import com.taobao.designcenter.template.Parameter;
import com.taobao.designcenter.template.SiteTemplate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Collection;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class TemplateUtil {

	public static void writeSiteTemplate(SiteTemplate site, File file) {
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("site");
		attr(root, "id", site.getId());
		attr(root, "name", site.getName());
		attr(root, "version", site.getVersion());
		attr(root, "language", site.getLanguage());
		attr(root, "applySites", site.getApplySites());
		root.addElement("description").setText(nn(site.getDescription()));
		if (site.getAuthor() != null) {
			Element author = root.addElement("author");
			attr(author, "name", site.getAuthor().getName());
			attr(author, "wangwang", site.getAuthor().getWangwang());
		}
		writeParams(root, site.getAllParams().values());
		Element pages = root.addElement("pages");
		for (PageTemplate page : site.getPageTemplates()) {
			Element e = pages.addElement("page");
			attr(e, "name", page.getName());
			attr(e, "file", page.getFile());
			attr(e, "type", page.getType());
			attr(e, "thumbnail", page.getThumbnail());
		}
		write(doc, file);
	}

	public static void writeModuleTemplate(ModuleTemplate module, File file) {
		Document doc = DocumentHelper.createDocument();
		Element root = doc.addElement("module");
		attr(root, "id", module.getId());
		attr(root, "name", module.getName());
		attr(root, "file", module.getFile());
		attr(root, "thumbnail", module.getThumbnail());
		root.addElement("description").setText(nn(module.getDescription()));
		writeParams(root, module.getParams());
		write(doc, file);
	}

	private static void writeParams(Element root, Collection<Parameter> params) {
		Element e = root.addElement("parameters");
		for (Parameter param : params) {
			Element p = e.addElement("parameter");
			attr(p, "name", param.getName());
			attr(p, "ptype", param.getPtype());
			attr(p, "value", param.getValue());
		}
	}

	private static void attr(Element e, String name, String value) {
		if (value != null) {
			e.addAttribute(name, value);
		}
	}

	private static String nn(String s) {
		return s == null ? "" : s;
	}

	private static void write(Document doc, File file) {
		try (OutputStream out = new FileOutputStream(file)) {
			XMLWriter writer = new XMLWriter(out, OutputFormat.createPrettyPrint());
			writer.write(doc);
			writer.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
