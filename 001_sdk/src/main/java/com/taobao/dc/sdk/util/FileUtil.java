/*
 * Helpers for packaging: rewriting a template's site.xml through dom4j and zipping a folder tree.
 */
package com.taobao.dc.sdk.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.dom4j.DocumentException;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * Packaging helpers.
 */
public class FileUtil {

	/**
	 * Writes the template's site.xml back in UTF-8 and the plain layout the design centre reads.
	 */
	public static void rewriteSiteXml(File templateDir) throws IOException {
		File siteXml = new File(templateDir, "site.xml");
		try {
			// The whole document is read before the FileOutputStream truncates the same file;
			// reversing the order would read an emptied file.
			org.dom4j.Document doc = new SAXReader().read(siteXml);
			try (OutputStream out = new FileOutputStream(siteXml)) {
				new XMLWriter(out, OutputFormat.createPrettyPrint()).write(doc);
			}
		} catch (DocumentException e) {
			// Parse errors become IOException naming the file, so callers handle one exception
			// type.
			throw new IOException(siteXml + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Zips the files under srcDir into zipRoot/name.zip, paths relative to srcDir.
	 */
	public static void zip(String srcDir, String zipRoot, String name) throws IOException {
		Path src = Paths.get(srcDir);
		List<Path> files;
		try (Stream<Path> walk = Files.walk(src)) {
			// Keeps only regular files, so empty folders are not stored. Sorting gives a stable
			// entry order.
			files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
		}
		new File(zipRoot).mkdirs();
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(zipRoot, name + ".zip")))) {
			for (Path file : files) {
				// Zip entries use '/' separators, so a Windows path modules\a\module.xml becomes
				// modules/a/module.xml.
				zip.putNextEntry(new ZipEntry(src.relativize(file).toString().replace(File.separatorChar, '/')));
				Files.copy(file, zip);
				zip.closeEntry();
			}
		}
	}
}
