/* Stand-in for the schedule framework com.taobao.pamirs.schedule, as far as 006_datapush calls it. */
package com.taobao.pamirs.schedule.strategy;

import com.taobao.pamirs.schedule.IScheduleTaskDealSingle;
import com.taobao.pamirs.schedule.ScheduleUtil;
import com.taobao.pamirs.schedule.TaskItemDefine;
import com.taobao.pamirs.schedule.zk.ZKManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * The factory: {@link #init()} connects to ZooKeeper (digest auth, root path from the
 * zk config, see {@link ZKManager.keys}); a start thread waits for the session, registers this factory
 * ({@code ip$hostName$uuid}) and starts one worker per task definition (see {@link ScheduleStrategyDataManager}).
 * A worker sleeps {@code sleepMillis}, takes its share of the task items (item i goes to the i mod n-th of the n
 * started factories, by uuid), and hands them to the deal bean (a bean of the Spring context) to select tasks, which it
 * executes one by one in the bean's order; then again, until {@link #stopAll()}.
 */
public class TBScheduleManagerFactory implements ApplicationContextAware {

	private static final Logger log = LoggerFactory.getLogger(TBScheduleManagerFactory.class);

	private static final String OWN_SIGN = "BASE";

	private final String uuid = ScheduleUtil.getLocalIP() + "$" + ScheduleUtil.getLocalHostName() + "$"
			+ UUID.randomUUID().toString().replace("-", "").toUpperCase();

	private Map<String, String> zkConfig;

	private ApplicationContext applicationContext;

	private ZKManager zkManager;

	private volatile ScheduleStrategyDataManager scheduleStrategyManager;

	private final List<Thread> threads = new CopyOnWriteArrayList<Thread>();

	private volatile boolean stopped;

	public void setZkConfig(Map<String, String> zkConfig) {
		this.zkConfig = zkConfig;
	}

	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isZookeeperInitialSucess() {
		return zkManager != null && zkManager.isConnected();
	}

	/** Null until the start thread has registered this factory. */
	public ScheduleStrategyDataManager getScheduleStrategyManager() {
		return scheduleStrategyManager;
	}

	public void init() throws Exception {
		zkManager = new ZKManager(zkConfig, () -> {
			try {
				reRegisterManagerFactory();
			} catch (Exception e) {
				log.error("registering the factory again failed", e);
			}
		});
		startThread("schedule-start", () -> {
			while (!zkManager.isConnected()) {
				Thread.sleep(100);
			}
			ScheduleStrategyDataManager manager = new ScheduleStrategyDataManager(zkManager);
			manager.registerManagerFactory(uuid);
			scheduleStrategyManager = manager;
			for (Map.Entry<String, Properties> def : manager.loadTaskTypes().entrySet()) {
				startThread("schedule-" + def.getKey(), () -> work(def.getValue()));
			}
		});
	}

	/** Registers this factory again, as after a new ZooKeeper session. */
	public void reRegisterManagerFactory() throws Exception {
		if (scheduleStrategyManager != null) {
			scheduleStrategyManager.registerManagerFactory(uuid);
		}
	}

	public void stopAll() throws Exception {
		stopped = true;
		for (Thread thread : threads) {
			thread.interrupt();
		}
		if (zkManager != null) {
			zkManager.close();
		}
	}

	private interface Body {
		void run() throws Exception;
	}

	private void startThread(String name, Body body) {
		Thread thread = new Thread(() -> {
			try {
				body.run();
			} catch (InterruptedException e) {
				// stopped
			} catch (Exception e) {
				if (!stopped) {
					log.error(name + " failed", e);
				}
			}
		}, name);
		thread.setDaemon(true);
		threads.add(thread);
		thread.start();
	}

	@SuppressWarnings("unchecked")
	private void work(Properties def) throws Exception {
		IScheduleTaskDealSingle<Object> deal = (IScheduleTaskDealSingle<Object>) applicationContext
				.getBean(def.getProperty("dealBean"));
		List<String> items = Arrays.asList(def.getProperty("taskItems", "0").split(","));
		int fetchNum = Integer.parseInt(def.getProperty("fetchNum", "100"));
		long sleepMillis = Long.parseLong(def.getProperty("sleepMillis", "5000"));
		while (!stopped) {
			Thread.sleep(sleepMillis);
			try {
				List<TaskItemDefine> mine = assignedItems(items);
				List<Object> tasks = mine.isEmpty() ? null
						: deal.selectTasks(def.getProperty("taskParameter"), OWN_SIGN, items.size(), mine, fetchNum);
				if (tasks == null) {
					continue;
				}
				tasks.sort(deal.getComparator());
				for (Object task : tasks) {
					if (stopped) {
						break;
					}
					try {
						deal.execute(task, OWN_SIGN);
					} catch (Exception e) {
						log.error("task failed: " + task, e);
					}
				}
			} catch (Exception e) {
				if (!stopped) {
					log.error("selecting tasks failed", e);
				}
			}
		}
	}

	private List<TaskItemDefine> assignedItems(List<String> items) throws Exception {
		List<String> started = new ArrayList<String>();
		for (ManagerFactoryInfo info : scheduleStrategyManager.loadAllManagerFactoryInfo()) {
			if (info.isStart()) {
				started.add(info.getUuid());
			}
		}
		List<TaskItemDefine> mine = new ArrayList<TaskItemDefine>();
		int index = started.indexOf(uuid);
		for (int i = 0; index >= 0 && i < items.size(); i++) {
			if (i % started.size() == index) {
				mine.add(new TaskItemDefine(items.get(i).trim()));
			}
		}
		return mine;
	}
}
