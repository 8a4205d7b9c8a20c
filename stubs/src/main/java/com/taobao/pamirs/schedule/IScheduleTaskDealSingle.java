/* Stand-in for the schedule framework com.taobao.pamirs.schedule, as far as 006_datapush calls it. */
package com.taobao.pamirs.schedule;

import java.util.Comparator;
import java.util.List;

/**
 * A deal bean that selects the tasks of its task items and executes them one
 * by one.
 */
public interface IScheduleTaskDealSingle<T> {

	List<T> selectTasks(String taskParameter, String ownSign, int taskItemNum, List<TaskItemDefine> taskItemList,
			int eachFetchDataNum) throws Exception;

	Comparator<T> getComparator();

	boolean execute(T task, String ownSign) throws Exception;
}
