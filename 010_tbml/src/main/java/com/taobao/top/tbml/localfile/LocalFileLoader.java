/*
 * Stand-in for the config centre's FileLoader (the centre can't be had here): each file of the pool
 * is read from a local folder, named as in the pool, with the file's modification time as its age.
 * It lives in this module, not in stubs/, because it extends this module's FileLoader.
 */
package com.taobao.top.tbml.localfile;

import com.taobao.top.tbml.exception.FileNotLoadException;
import com.taobao.top.tbml.resourceloader.FileLoader;
import com.taobao.top.tbml.resourceloader.TBMLFile;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

public class LocalFileLoader extends FileLoader {
	protected final File folder;

	public LocalFileLoader(File folder) {
		this.folder = folder;
	}

	/** Reads the file as UTF-8; a missing or unreadable file throws FileNotLoadException. */
	public TBMLFile load(String fileName) {
		File file = new File(folder, fileName);
		try {
			return new TBMLFile(fileName, FileUtils.readFileToString(file, StandardCharsets.UTF_8), file.lastModified());
		} catch (IOException e) {
			throw new FileNotLoadException(fileName);
		}
	}
}
