/*
 * Stand-in for the maker's config centre (its server can't be had here): publications are files in
 * a folder that every process on this machine shares, ${config.stub.dir} (default:
 * <tmp>/config-stub)/<dataId>/<publisher>#<dataItemId>, each holding the serialized data.
 */
package com.taobao.config.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ConfigStore {

	static File dataDir(String dataId) {
		String base = System.getProperty("config.stub.dir", new File(System.getProperty("java.io.tmpdir"), "config-stub").getPath());
		return new File(base, dataId.replaceAll("[^A-Za-z0-9._-]", "_"));
	}

	static File write(String dataId, String name, Serializable data) throws IOException {
		File dir = dataDir(dataId);
		dir.mkdirs();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(data);
		}
		File target = new File(dir, name.replaceAll("[^A-Za-z0-9._#-]", "_"));
		File tmp = File.createTempFile("pub", ".tmp", dir);
		Files.write(tmp.toPath(), bytes.toByteArray());
		Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
		return target;
	}

	/** The raw bytes of every publication of dataId, by file name. */
	static Map<String, byte[]> snapshot(String dataId) throws IOException {
		Map<String, byte[]> out = new LinkedHashMap<String, byte[]>();
		String[] names = dataDir(dataId).list();
		if (names != null) {
			Arrays.sort(names);
			for (String n : names) {
				if (!n.endsWith(".tmp")) {
					out.put(n, Files.readAllBytes(new File(dataDir(dataId), n).toPath()));
				}
			}
		}
		return out;
	}

	static List<Object> decode(Map<String, byte[]> snapshot) throws IOException, ClassNotFoundException {
		List<Object> data = new ArrayList<Object>();
		for (byte[] b : snapshot.values()) {
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(b))) {
				data.add(in.readObject());
			}
		}
		return data;
	}
}
