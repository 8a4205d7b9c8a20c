/* Stand-in for the schedule framework com.taobao.pamirs.schedule, as far as 006_datapush calls it. */
package com.taobao.pamirs.schedule;

/**
 * One task item (a slice of the tasks) assigned to this factory.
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
