/**
 * Stand-in for the design centre's sync client: posts each file of a template folder that changed since the
 * last sync log to the sync URL ({@code ?token=&dir=&file=}, body = file bytes); the server answers 200 or an
 * error text such as "DCSDK-5001 ...". The sync log ({@code <dirName>.sync.log} beside the folder) keeps
 * each file's last-modified time.
 */
package com.taobao.designcenter.sync;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SyncMediator {
	private final File templateDir;
	private final String token;
	private final String dirName;
	private String syncUrl;
	private final List<String> syncErrors = new ArrayList<String>();
	private final List<String> syncFiles = new ArrayList<String>();

	public SyncMediator(File templateDir, String token, String dirName) {
		this.templateDir = templateDir;
		this.token = token;
		this.dirName = dirName;
	}

	public void setSyncUrl(String syncUrl) {
		this.syncUrl = syncUrl;
	}

	public List<String> getSyncErrors() {
		return syncErrors;
	}

	public List<String> getSyncFiles() {
		return syncFiles;
	}

	public boolean sync() {
		Properties log = readLog();
		try {
			for (File file : listFiles(templateDir, new ArrayList<File>())) {
				String path = templateDir.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
				if (String.valueOf(file.lastModified()).equals(log.getProperty(path))) {
					continue;
				}
				String error = post(path, file);
				if (error != null) {
					syncErrors.add(error);
					return false;
				}
				syncFiles.add(path);
			}
			createSyncLog();
			return true;
		} catch (IOException e) {
			syncErrors.add("同步出错: " + e.getMessage());
			return false;
		}
	}

	public void createSyncLog() throws IOException {
		Properties log = new Properties();
		for (File file : listFiles(templateDir, new ArrayList<File>())) {
			log.setProperty(templateDir.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/'),
					String.valueOf(file.lastModified()));
		}
		try (OutputStream out = new FileOutputStream(logFile())) {
			log.store(out, "sync log of " + dirName);
		}
	}

	private String post(String path, File file) throws IOException {
		String query = "?token=" + enc(token) + "&dir=" + enc(dirName) + "&file=" + enc(path);
		HttpURLConnection conn = (HttpURLConnection) new URL(syncUrl + query).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		try (OutputStream out = conn.getOutputStream()) {
			Files.copy(file.toPath(), out);
		}
		if (conn.getResponseCode() == 200) {
			return null;
		}
		try (InputStream in = conn.getErrorStream()) {
			return in == null ? "HTTP " + conn.getResponseCode() : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private File logFile() {
		return new File(templateDir.getParentFile(), dirName + ".sync.log");
	}

	private Properties readLog() {
		Properties log = new Properties();
		if (logFile().exists()) {
			try (InputStream in = new FileInputStream(logFile())) {
				log.load(in);
			} catch (IOException ignored) {
			}
		}
		return log;
	}

	private static List<File> listFiles(File dir, List<File> files) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory()) {
					listFiles(child, files);
				} else {
					files.add(child);
				}
			}
		}
		return files;
	}

	private static String enc(String s) {
		return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
	}
}
