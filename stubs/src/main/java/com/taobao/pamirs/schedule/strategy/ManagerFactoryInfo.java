/* Stand-in for the schedule framework com.taobao.pamirs.schedule, as far as 006_datapush calls it. */
package com.taobao.pamirs.schedule.strategy;

/**
 * A registered factory and whether it may take task items.
 */
public class ManagerFactoryInfo {

	private final String uuid;

	private final boolean start;

	public ManagerFactoryInfo(String uuid, boolean start) {
		this.uuid = uuid;
		this.start = start;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isStart() {
		return start;
	}
}
