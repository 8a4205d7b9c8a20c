/* Stand-in for the schedule framework com.taobao.pamirs.schedule, as far as 006_datapush calls it. */
package com.taobao.pamirs.schedule.strategy;

import com.taobao.pamirs.schedule.zk.ZKManager;

import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import org.apache.zookeeper.CreateMode;
import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.ZooKeeper;

/**
 * The data under the root path. {@code <root>/factory/<uuid>} (ephemeral) holds
 * "true" or "false", whether that factory takes task items; {@code <root>/taskType/<name>} holds a task definition
 * as properties: {@code dealBean}, {@code taskParameter}, {@code taskItems} (comma-separated ids),
 * {@code fetchNum}, {@code sleepMillis}.
 */
public class ScheduleStrategyDataManager {

	private final ZKManager zkManager;

	public ScheduleStrategyDataManager(ZKManager zkManager) throws Exception {
		this.zkManager = zkManager;
		try {
			getZooKeeper().create(factoryPath(), new byte[0], zkManager.getAcl(), CreateMode.PERSISTENT);
		} catch (KeeperException.NodeExistsException e) {
			// made by an earlier factory
		}
	}

	private String factoryPath() {
		return zkManager.getRootPath() + "/factory";
	}

	public ZooKeeper getZooKeeper() {
		return zkManager.getZooKeeper();
	}

	public void registerManagerFactory(String uuid) throws Exception {
		try {
			getZooKeeper().create(factoryPath() + "/" + uuid, "true".getBytes(StandardCharsets.UTF_8), zkManager.getAcl(),
					CreateMode.EPHEMERAL);
		} catch (KeeperException.NodeExistsException e) {
			// still registered
		}
	}

	public void updateManagerFactoryInfo(String uuid, boolean start) throws Exception {
		getZooKeeper().setData(factoryPath() + "/" + uuid, String.valueOf(start).getBytes(StandardCharsets.UTF_8), -1);
	}

	/** All registered factories, ordered by uuid. */
	public List<ManagerFactoryInfo> loadAllManagerFactoryInfo() throws Exception {
		List<String> uuids = getZooKeeper().getChildren(factoryPath(), false);
		Collections.sort(uuids);
		List<ManagerFactoryInfo> result = new ArrayList<ManagerFactoryInfo>();
		for (String uuid : uuids) {
			try {
				byte[] data = getZooKeeper().getData(factoryPath() + "/" + uuid, false, null);
				result.add(new ManagerFactoryInfo(uuid, Boolean.parseBoolean(new String(data, StandardCharsets.UTF_8))));
			} catch (KeeperException.NoNodeException e) {
				// gone meanwhile
			}
		}
		return result;
	}

	/** The task definitions by name. */
	public Map<String, Properties> loadTaskTypes() throws Exception {
		String path = zkManager.getRootPath() + "/taskType";
		Map<String, Properties> result = new TreeMap<String, Properties>();
		if (getZooKeeper().exists(path, false) == null) {
			return result;
		}
		for (String name : getZooKeeper().getChildren(path, false)) {
			Properties def = new Properties();
			try {
				def.load(new StringReader(new String(getZooKeeper().getData(path + "/" + name, false, null), StandardCharsets.UTF_8)));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			result.put(name, def);
		}
		return result;
	}
}
