/*
 * Stand-in for the maker's com.taobao.commons.io.file.resource.ResourceFilesCache: a cache of
 * watched files that re-reads a file only when its modification time or size changed.
 */
package com.taobao.commons.io.file.resource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceFilesCache {

	private static final Map<File, Entry> CACHE = new ConcurrentHashMap<File, Entry>();

	private static final class Entry {
		long modified = -1;
		long length = -1;
		byte[] bytes = new byte[0];
	}

	private ResourceFilesCache() {
	}

	/** Starts watching the file; adding it again keeps what was cached. */
	public static void add(File file) {
		CACHE.putIfAbsent(file.getAbsoluteFile(), new Entry());
	}

	/**
	 * The file's content, read again when refresh is set and the file changed since the last read.
	 * A missing or unreadable file gives an empty array.
	 */
	public static byte[] read(File file, boolean refresh) {
		add(file);
		Entry entry = CACHE.get(file.getAbsoluteFile());
		synchronized (entry) {
			boolean changed = entry.modified != file.lastModified() || entry.length != file.length();
			if (entry.modified < 0 || (refresh && changed)) {
				try {
					entry.bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
				} catch (IOException e) {
					entry.bytes = new byte[0];
				}
				entry.modified = file.lastModified();
				entry.length = file.length();
			}
			return entry.bytes;
		}
	}
}
