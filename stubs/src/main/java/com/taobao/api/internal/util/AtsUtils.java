/* Stand-in for the platform's older client SDK (com.taobao.api), as far as 006_datapush calls it. */
package com.taobao.api.internal.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The result files of bulk export (ATS) tasks, i.e. download, MD5 check
 * and unzip.
 */
public abstract class AtsUtils {

	/** Downloads the URL into the folder, under the last segment of its path. */
	public static File download(String url, File toDir) throws IOException {
		String path = new URL(url).getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		File file = new File(toDir, name.isEmpty() ? "ats.zip" : name);
		try (InputStream in = new URL(url).openStream()) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file;
	}

	/** Whether the file's MD5 (hex) equals the check code, case not minded. */
	public static boolean checkMd5sum(File file, String checkCode) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				md5.update(buf, 0, n);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : md5.digest()) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString().equalsIgnoreCase(checkCode);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Unzips into the folder and returns the files, in the archive's order. */
	public static List<File> unzip(File zipFile, File toDir) throws IOException {
		List<File> files = new ArrayList<File>();
		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
			for (ZipEntry entry; (entry = zin.getNextEntry()) != null;) {
				File file = new File(toDir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					file.getParentFile().mkdirs();
					Files.copy(zin, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
					files.add(file);
				}
			}
		}
		return files;
	}
}
