/*
 * Stand-in for the config centre's FileUpdater (the centre can't be had here): each update puts
 * the files named in the folder's push.txt into the pool, again when they changed; the pool's
 * hooks then reload configs. The version file goes last, so the configs it names are fresh.
 * It lives in this module, not in stubs/, because it extends this module's FileUpdater.
 */
package com.taobao.top.tbml.localfile;

import com.taobao.top.tbml.resourceloader.FileConstants;
import com.taobao.top.tbml.resourceloader.FileLoader;
import com.taobao.top.tbml.resourceloader.FileLoaderContext;
import com.taobao.top.tbml.resourceloader.FileUpdater;

public class LocalFileUpdater extends FileUpdater {
	static final String VERSION_FILE = "tbml-filter-config-files-version";

	/** Sets the loader of the folder as the pool's loader. */
	public LocalFileUpdater(LocalFileLoader loader) {
		FileLoaderContext.setFileLoader(loader);
	}

	public void update() {
		FileLoader loader = FileLoaderContext.getFileLoader();
		boolean hasVersionFile = false;
		for (String name : loader.load(FileConstants.pushFileName).getContent().split("\r*\n")) {
			name = name.trim();
			if (name.equals(VERSION_FILE)) {
				hasVersionFile = true;
			} else if (name.length() > 0) {
				loader.loadInPool(name);
			}
		}
		if (hasVersionFile) {
			loader.loadInPool(VERSION_FILE);
		}
	}
}
