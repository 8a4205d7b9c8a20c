package com.taobao.pamirs.schedule;

/**
 * Stand-in for the schedule framework: one task item (a slice of the tasks) assigned to this factory.
 */
public class TaskItemDefine {

	private final String taskItemId;

	public TaskItemDefine(String taskItemId) {
		this.taskItemId = taskItemId;
	}

	public String getTaskItemId() {
		return taskItemId;
	}
}
