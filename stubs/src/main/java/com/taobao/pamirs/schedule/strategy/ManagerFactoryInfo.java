package com.taobao.pamirs.schedule.strategy;

/**
 * Stand-in for the schedule framework: a registered factory and whether it may take task items.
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
