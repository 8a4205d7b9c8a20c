/* Stand-in for the schedule framework com.taobao.pamirs.schedule, as far as 006_datapush calls it. */
package com.taobao.pamirs.schedule.zk;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooDefs;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.ACL;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The ZooKeeper session of a factory, signed in by digest
 * ({@code userName:password}); when the session expires it opens a new one and runs the given callback.
 * {@code isCheckParentPath} is accepted and not used.
 */
public class ZKManager {

	private static final Logger log = LoggerFactory.getLogger(ZKManager.class);

	public enum keys {
		zkConnectString, rootPath, userName, password, zkSessionTimeout, isCheckParentPath
	}

	private final Map<String, String> config;

	private final Runnable onReconnected;

	private volatile ZooKeeper zk;

	public ZKManager(Map<String, String> config, Runnable onReconnected) throws IOException {
		this.config = config;
		this.onReconnected = onReconnected;
		connect();
	}

	private void connect() throws IOException {
		zk = new ZooKeeper(config.get(keys.zkConnectString.name()),
				Integer.parseInt(config.get(keys.zkSessionTimeout.name())), this::process);
		String auth = config.get(keys.userName.name()) + ":" + config.get(keys.password.name());
		zk.addAuthInfo("digest", auth.getBytes(StandardCharsets.UTF_8));
	}

	private void process(WatchedEvent event) {
		if (event.getState() == Watcher.Event.KeeperState.Expired) {
			log.warn("ZooKeeper session expired, connecting again");
			try {
				connect();
				onReconnected.run();
			} catch (IOException e) {
				log.error("ZooKeeper reconnect failed", e);
			}
		}
	}

	public boolean isConnected() {
		return zk.getState().isConnected();
	}

	public ZooKeeper getZooKeeper() {
		return zk;
	}

	public String getRootPath() {
		return config.get(keys.rootPath.name());
	}

	/** Nodes the factory creates belong to its digest user. */
	public List<ACL> getAcl() {
		return ZooDefs.Ids.CREATOR_ALL_ACL;
	}

	public void close() throws InterruptedException {
		zk.close();
	}
}
