/*
 * Builds a throwaway environment for each test. A temp directory receives a copy of the example
 * gateway data, an embedded ZooKeeper server and the gateway both listen on loopback at ports the
 * OS picks, and ZooKeeper is then seeded for the app with the secret the caller chooses.
 * configuration() reads the bound ports, so it is valid only after the constructor has finished.
 * MapDataService keeps pushed rows in memory so tests can inspect them, and await polls until a
 * condition holds or the time runs out.
 */
package com.taobao.top.datapush;

import com.taobao.api.TaobaoObject;
import com.taobao.top.datapush.config.Configuration;
import com.taobao.top.datapush.service.DataService;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import org.apache.commons.io.FileUtils;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

import stubs.datapush.ZooKeeperSeed;
import stubs.gateway.GatewayServer;

/** An embedded ZooKeeper and the gateway stand-in on loopback, on a copy of the example's data, seeded for the app. */
class TestEnv {

	/**
	 * The same app key is handed to the gateway, the ZooKeeper seed and the client configuration,
	 * so all three must agree.
	 */
	static final String APP_KEY = "23456789";
	/**
	 * The gateway and the client always use this secret, while the seed may be given a different
	 * one to create a mismatch.
	 */
	static final String SECRET = "datapush-secret";

	/**
	 * This is the root temp directory; it is also passed as sys.work.dir, so client files land
	 * inside it and are deleted with it.
	 */
	final File dir;
	/**
	 * This is the private copy served by the gateway and changed by write().
	 */
	final File data;
	/**
	 * This is the port the OS actually bound, read back after startup.
	 */
	final int zkPort;
	final GatewayServer gateway;

	/**
	 * seedSecret goes only to the ZooKeeper seed. Passing anything other than SECRET makes the
	 * stored secret differ from the client's.
	 */
	TestEnv(String seedSecret) throws Exception {
		dir = Files.createTempDirectory("datapush").toFile();
		// The directory is removed when the JVM exits, not after each test, so several
		// environments can build up during one run.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> FileUtils.deleteQuietly(dir)));
		data = new File(dir, "data");
		// The path is relative to the working directory. Working on a copy means write() never
		// changes the example files.
		FileUtils.copyDirectory(new File("../examples/datapush-gateway-data"), data);
		// Snapshots and the log share one directory, and the tick time is 2000 ms.
		ZooKeeperServer zk = new ZooKeeperServer(new File(dir, "zk"), new File(dir, "zk"), 2000);
		// Port 0 makes the OS choose a free port, and 20 is the limit on client connections.
		ServerCnxnFactory factory = ServerCnxnFactory.createFactory(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 20);
		factory.startup(zk);
		zkPort = factory.getLocalPort();
		// Port 0 again, so getPort() must be used to learn where the gateway listens.
		gateway = new GatewayServer(0, data, APP_KEY, SECRET);
		gateway.start();
		// Seeding runs last because it needs zkPort and a ZooKeeper server that is already
		// accepting connections.
		seed(seedSecret, "../examples/datapush-conf.json");
	}

	/**
	 * The arguments are positional: connect string, app key, secret and conf path, then two values
	 * passed through unchanged.
	 */
	void seed(String secret, String conf) throws Exception {
		ZooKeeperSeed.main(new String[] { "127.0.0.1:" + zkPort, APP_KEY, secret, conf, "300", "manual_trade" });
	}

	/**
	 * This creates or overwrites the file under the data copy, encoded as UTF-8.
	 */
	void write(String file, String text) throws Exception {
		Files.write(new File(data, file).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	Configuration configuration() throws Exception {
		// The API and stream URLs share this base, so both reach the one gateway instance.
		String gw = "http://127.0.0.1:" + gateway.getPort();
		Map<String, String> props = new HashMap<String, String>();
		props.put("app.keys", APP_KEY);
		props.put("app.secrets", SECRET);
		props.put("top.api.service.url", gw + "/router/rest");
		props.put("top.notify.connect.url", gw + "/stream");
		props.put("top.zk.connect.hosts", "127.0.0.1:" + zkPort);
		props.put("top.zk.connect.timeout", "10000");
		props.put("sys.work.dir", dir.getPath());
		// Each call builds a new Configuration from the live ports and the fixed app key and
		// secret.
		return new Configuration(props);
	}

	/** Rows by id: the modified time and the object. */
	static class MapDataService<T extends TaobaoObject> implements DataService<T> {
		/**
		 * Rows are keyed by the id function's result, so a second insert or update with the same
		 * id replaces the earlier row.
		 */
		final Map<Long, T> rows = new ConcurrentHashMap<Long, T>();
		final Function<T, Long> id;
		final Function<T, Date> modified;

		MapDataService(Function<T, Long> id, Function<T, Date> modified) {
			this.id = id;
			this.modified = modified;
		}

		/**
		 * Insert and update behave the same and ignore appKey and userId.
		 */
		public void insertData(T data, String appKey, Long userId) {
			rows.put(id.apply(data), data);
		}

		public void updateData(T data, String appKey, Long userId) {
			rows.put(id.apply(data), data);
		}

		/**
		 * Removing an absent key does nothing.
		 */
		public void deleteData(Long key, String appKey, Long userId) {
			rows.remove(key);
		}

		/**
		 * This returns null when no row has the key, otherwise the date the modified function
		 * extracts.
		 */
		public Date selectModified(Long key, String appKey, Long userId) {
			T row = rows.get(key);
			return row == null ? null : modified.apply(row);
		}
	}

	/** Waits up to 20 s for the condition. */
	static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
		// At most 200 checks 100 ms apart give about a 20 s ceiling, and the loop exits as soon as
		// the condition is true.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		// The condition is checked once more so the result reflects the state after the final
		// sleep.
		return condition.getAsBoolean();
	}
}
