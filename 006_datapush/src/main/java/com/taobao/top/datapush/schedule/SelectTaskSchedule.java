/*
 * Pulls data-push tasks from the remote API for the scheduler and runs each one against the data
 * center for its business type. selectTasks builds a TaskQuery from the parameter string, the
 * assigned task items and the app's user ids. execute wraps a task in TaskData, takes the history,
 * check or manual path by task type, logs the outcome and writes the task back. On failure the
 * task is reset to NEW and given a new run time just after the API's current time. The
 * configuration, API service and data-center map must be set before either method runs.
 */
package com.taobao.top.datapush.schedule;

import com.taobao.api.ApiException;
import com.taobao.api.domain.DataPushTask;
import com.taobao.pamirs.schedule.IScheduleTaskDealSingle;
import com.taobao.pamirs.schedule.TaskItemDefine;
import com.taobao.top.datapush.center.DataCenter;
import com.taobao.top.datapush.config.Configurable;
import com.taobao.top.datapush.config.Configuration;
import com.taobao.top.datapush.domain.AppInfo;
import com.taobao.top.datapush.domain.IsvTaskType;
import com.taobao.top.datapush.domain.TaskData;
import com.taobao.top.datapush.domain.TaskQuery;
import com.taobao.top.datapush.domain.TaskStatus;
import com.taobao.top.datapush.domain.log.TaskLog;
import com.taobao.top.datapush.service.TopApiService;
import com.taobao.top.datapush.utils.DateKit;
import com.taobao.top.datapush.utils.LogUtils;
import com.taobao.top.datapush.utils.MixUtils;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 从中央取出任务，并进行相关处理
 */
public class SelectTaskSchedule implements IScheduleTaskDealSingle<DataPushTask>, Configurable {
    private static final Log log = LogFactory.getLog(SelectTaskSchedule.class);
    private Configuration config;
    private TopApiService topApiService;
    /**
     * Keyed by the business type code from IsvTaskType.getBizType.
     */
    private Map<Integer, DataCenter> dataCenters;

    @Override
    public void setConfiguration(Configuration config) {
        this.config = config;
    }

    public void setTopApiService(TopApiService topApiService) {
        this.topApiService = topApiService;
    }

    public void setDataCenters(Map<Integer, DataCenter> dataCenters) {
        this.dataCenters = dataCenters;
    }

	/**
	 * Orders tasks by ascending id. equals is identity, so comparators from separate calls are
	 * never equal.
	 */
	public Comparator<DataPushTask> getComparator() {
		return new Comparator<DataPushTask>() {
			@Override
			public int compare(DataPushTask o1, DataPushTask o2) {
				return o1.getId().compareTo(o2.getId());
			}
			@Override
			public boolean equals(Object obj) {
				return this == obj;
			}
		};
	}
	 
	public List<DataPushTask> selectTasks(
			String taskParameter,
			String ownSign,
			int taskItemNum,
			List<TaskItemDefine> taskItemList,
			int fetchNum) throws Exception { 
		// With no items assigned, this returns null without calling the API, rather than an empty
		// list.
		if (taskItemList == null || taskItemList.isEmpty()) {
			return null;
		}
		// taskParameter must supply appKey and taskName. appKey also picks the AppInfo whose user
		// ids narrow the query.
		Map<String, String> params = MixUtils.parseTaskParam(taskParameter);
		TaskQuery query = new TaskQuery();
		query.setAppKey(params.get("appKey"));
		query.setFetchNum(fetchNum);
		query.setTaskItemNum(taskItemNum);
		for (TaskItemDefine taskItem : taskItemList) {
			// Scheduler item ids are strings and must parse as integers, or NumberFormatException
			// propagates.
			query.addTaskItem(Integer.valueOf(taskItem.getTaskItemId()));
		}
		AppInfo appInfo = config.getAppInfo(query.getAppKey());
        query.setUserIds(appInfo.getUserIds());
		// 设置任务类型
		Integer taskType = IsvTaskType.nameToCode(params.get("taskName"));
		query.setType(taskType);
		// An API failure is logged and yields null instead of throwing, so the caller receives no
		// tasks.
		try {
			return topApiService.getJdpTasks(query);
		} catch (ApiException e) {
			log.error("获取任务失败", e);
		}
		return null;
	}

    @Override
    public boolean execute(DataPushTask task, String ownSign) throws Exception {
        TaskData taskData = new TaskData(task);
        taskData.setExecuteHost(MixUtils.localIp);

        TaskLog taskLog = new TaskLog(taskData);
        boolean isSuccess = false;
        try {
            try {
                // The task log is bound to LogUtils for this run and removed in the finally block,
                // even if the catch block itself throws.
                LogUtils.setTaskLog(taskLog);
                IsvTaskType taskType = IsvTaskType.getInstance(task.getType()
                        .intValue());
                DataCenter dataCenter = dataCenters.get(taskType.getBizType());
                if (taskType.isHistoryType()) {
                    taskLog.setStartTime(taskData.getProperty().getStartTime());
                    taskLog.setEndTime(taskData.getProperty().getEndTime());
                    dataCenter.syncHistory(taskData);
                } else if (taskType.isCheckType()) {
                    // nowSyncTime is read before and after incrementCheck, so any change that call
                    // makes to it becomes the log's end time.
                    taskLog.setStartTime(taskData.getNowSyncTime());
                    dataCenter.incrementCheck(taskData);
            		taskLog.setEndTime(taskData.getNowSyncTime());
                } else if (taskType.isManualType()) {
                    taskLog.setStartTime(taskData.getProperty().getStartTime());
                    taskLog.setEndTime(taskData.getProperty().getEndTime());
                    dataCenter.manualCheck(taskData);
                }

                // Also reached when the type matches none of the three paths, so such a task
                // counts as a success.
                isSuccess = true;
            } catch (Exception e) {
                log.error("任务执行失败：TaskId=" + task.getId(), e);

                // Resets the task for retry one minute after the API clock, not the local one. For
                // example, an API time of 10:00 sets the next execution to 10:01.
                taskData.setStatus(TaskStatus.NEW);
                taskData.setErrorMessage(e.getMessage());
                // If this call throws, execute exits after the finally block without logging or
                // updating the task.
                Date topNow = topApiService.getTopNowTime(task.getAppKey());
                taskData.setNextExecuteTime(DateKit.addMinutes(topNow, 1));
                taskLog.setErrMsg(e.getMessage());

                isSuccess = false;
            }
        } finally {
            LogUtils.delTaskLog();
        }
        
		taskLog.setSuccess(isSuccess);
		taskLog.setStatus(taskData.getStatus());
		taskLog.log();
        
        // Feedback is sent only when configuration enables it and the log reports that it needs
        // it.
        if (config.isEnableFeedback() && taskLog.needFeedback()) {
            topApiService.addFeedback("tdp-check", taskLog, taskData.getAppKey());
        }
        // The task is written back on both success and failure, carrying any status and next time
        // set above.
        topApiService.updateJdpTask(taskData);

        return isSuccess;
    }
}
