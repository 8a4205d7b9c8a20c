/*
 * Stand-in for the maker's cache cluster client (Tair). The cluster can't be had here, so the
 * entries live in a folder that every process on this machine naming the same config servers and
 * group shares: ${tair.stub.dir} (default: <tmp>/tair-stub)/<config servers>@<group>/<namespace>/.
 * One file an entry (expiry time, then the serialized value); a file lock on the folder makes each
 * operation atomic across processes, and the timeout bounds the wait for it (CONNERROR past it).
 */
package com.taobao.common.tair.impl;

import com.taobao.common.tair.DataEntry;
import com.taobao.common.tair.Result;
import com.taobao.common.tair.ResultCode;
import com.taobao.common.tair.TairManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class DefaultTairManager implements TairManager {
	private static final ConcurrentMap<String, Object> MONITORS = new ConcurrentHashMap<String, Object>();

	private final String name;
	private List<String> configServerList;
	private String groupName;
	private int timeout = 2000;
	private int compressionThreshold;
	private File dir;

	public DefaultTairManager(String name) {
		this.name = name;
	}

	public void setConfigServerList(List<String> configServerList) {
		this.configServerList = configServerList;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/** Kept for the caller; the local store writes values uncompressed. */
	public void setCompressionThreshold(int compressionThreshold) {
		this.compressionThreshold = compressionThreshold;
	}

	public void init() {
		String base = System.getProperty("tair.stub.dir", new File(System.getProperty("java.io.tmpdir"), "tair-stub").getPath());
		String cluster = (String.join(",", configServerList) + "@" + groupName).replaceAll("[^A-Za-z0-9._@,-]", "_");
		dir = new File(base, cluster);
		dir.mkdirs();
		MONITORS.putIfAbsent(dir.getAbsolutePath(), new Object());
	}

	public Result<DataEntry> get(final int namespace, final Object key) {
		final Result<?>[] out = new Result<?>[1];
		ResultCode rc = locked(new Op() {
			public ResultCode run() throws Exception {
				Object value = read(namespace, key);
				out[0] = new Result<DataEntry>(ResultCode.SUCCESS, value == null ? null : new DataEntry(key, value));
				return ResultCode.SUCCESS;
			}
		});
		@SuppressWarnings("unchecked")
		Result<DataEntry> result = rc.isSuccess() ? (Result<DataEntry>) out[0] : new Result<DataEntry>(rc);
		return result;
	}

	/**
	 * The version argument is ignored, so every put overwrites the stored entry whatever version
	 * it names, unlike the Tair cluster, which checks a nonzero version against the stored one.
	 */
	public ResultCode put(final int namespace, final Object key, final Serializable value, int version, final int expireTime) {
		return locked(new Op() {
			public ResultCode run() throws Exception {
				write(namespace, key, value, expireTime);
				return ResultCode.SUCCESS;
			}
		});
	}

	public ResultCode invalid(final int namespace, final Object key) {
		return locked(new Op() {
			public ResultCode run() throws Exception {
				Files.deleteIfExists(file(namespace, key).toPath());
				return ResultCode.SUCCESS;
			}
		});
	}

	public Result<Integer> incr(final int namespace, final Object key, final int value, final int defaultValue) {
		final int[] count = new int[1];
		ResultCode rc = locked(new Op() {
			public ResultCode run() throws Exception {
				Object old = read(namespace, key);
				if (old != null && !(old instanceof Integer)) {
					return ResultCode.CANNOT_INCR;
				}
				count[0] = (old == null ? defaultValue : (Integer) old) + value;
				write(namespace, key, count[0], 0);
				return ResultCode.SUCCESS;
			}
		});
		return rc.isSuccess() ? new Result<Integer>(rc, count[0]) : new Result<Integer>(rc);
	}

	private interface Op {
		ResultCode run() throws Exception;
	}

	/** Runs op holding this JVM's monitor and the folder's file lock. */
	private ResultCode locked(Op op) {
		if (dir == null || !dir.isDirectory()) {
			return ResultCode.CONNERROR;
		}
		synchronized (MONITORS.get(dir.getAbsolutePath())) {
			try (FileChannel ch = FileChannel.open(new File(dir, ".lock").toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE)) {
				long deadline = System.currentTimeMillis() + timeout;
				FileLock lock;
				while ((lock = ch.tryLock()) == null) {
					if (System.currentTimeMillis() > deadline) {
						return ResultCode.CONNERROR;
					}
					Thread.sleep(1);
				}
				try {
					return op.run();
				} finally {
					lock.release();
				}
			} catch (ObjectStreamException e) {
				return ResultCode.SERIALIZEERROR;
			} catch (IOException e) {
				return ResultCode.CONNERROR;
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return ResultCode.CONNERROR;
			} catch (Exception e) {
				return ResultCode.SERIALIZEERROR;
			}
		}
	}

	private File file(int namespace, Object key) throws IOException, NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(serialize(key));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			sb.append(String.format("%02x", b));
		}
		File nsDir = new File(dir, String.valueOf(namespace));
		nsDir.mkdirs();
		return new File(nsDir, sb.toString());
	}

	private Object read(int namespace, Object key) throws Exception {
		File f = file(namespace, key);
		if (!f.exists()) {
			return null;
		}
		ByteBuffer data = ByteBuffer.wrap(Files.readAllBytes(f.toPath()));
		long expireAt = data.getLong();
		if (expireAt != 0 && expireAt <= System.currentTimeMillis()) {
			Files.deleteIfExists(f.toPath());
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data.array(), 8, data.remaining()))) {
			return in.readObject();
		}
	}

	private void write(int namespace, Object key, Object value, int expireTime) throws Exception {
		byte[] bytes = serialize(value);
		long expireAt = expireTime > 0 ? System.currentTimeMillis() + expireTime * 1000L : 0;
		ByteBuffer data = ByteBuffer.allocate(8 + bytes.length).putLong(expireAt).put(bytes);
		Files.write(file(namespace, key).toPath(), data.array());
	}

	private static byte[] serialize(Object o) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(o);
		}
		return bytes.toByteArray();
	}

	@Override
	public String toString() {
		return "DefaultTairManager[" + name + ", timeout=" + timeout + ", compressionThreshold=" + compressionThreshold + ", " + dir + "]";
	}
}
