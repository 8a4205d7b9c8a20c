/*
 * Runs the shared sync flow for the data centers: syncHistory drives a full load through a TOP ATS
 * task, incrementCheck walks the time regions a subclass's CheckStrategy returns, and manualCheck
 * runs one check over the task's own start and end times. Each method updates the TaskData in
 * place (status, next execute time, sync time, ATS task id and read position), so the caller can
 * store it and call again. Subclasses supply data parsing, ATS task creation, the per-window query
 * and the check strategy. config and topApiService must be set before any call.
 */
package com.taobao.top.datapush.center;

import com.taobao.api.domain.Task;
import com.taobao.api.internal.util.AtsUtils;
import com.taobao.top.datapush.config.Configurable;
import com.taobao.top.datapush.config.Configuration;
import com.taobao.top.datapush.domain.CheckStrategy;
import com.taobao.top.datapush.domain.DateRegion;
import com.taobao.top.datapush.domain.NotifyData;
import com.taobao.top.datapush.domain.TaskData;
import com.taobao.top.datapush.domain.TaskParameter;
import com.taobao.top.datapush.domain.TaskStatus;
import com.taobao.top.datapush.service.TopApiService;
import com.taobao.top.datapush.utils.DateKit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/**
 * @ClassName: DataCenterBase
 * @description: 数据中心抽象工具类
 */
public abstract class DataCenterBase implements DataCenter, Configurable {

	/**
	 * Relative folder under the configured work directory; each ATS task gets its own subfolder
	 * named by task id.
	 */
	private static final String ATS_TASK_DIR = "ats" + File.separator;

	protected Configuration config;
	protected TopApiService topApiService;

	@Override
	public void setConfiguration(Configuration config) {
		this.config = config;
	}

	public void setTopApiService(TopApiService topApiService) {
		this.topApiService = topApiService;
	}

	public void syncHistory(TaskData task) throws Exception {
		// Taken before branching so that the still-running case can reschedule relative to TOP
		// time rather than local time.
		Date topNow = topApiService.getTopNowTime(task.getAppKey());
		TaskParameter tp = task.getProperty();
		if (tp.getTaskId() == null) {
			createAtsTask(task, null);
		} else {
			Task atsTask = topApiService.getAtsTask(tp.getTaskId(),
					task.getAppKey());
			if (atsTask == null) {
				// ATS任务已经过期
				createAtsTask(task, "ATS任务已经过期：TaskId=" + tp.getTaskId());
			} else if ("done".equals(atsTask.getStatus())) {
				// Declared outside the try so that finally can delete the folder and the catch can
				// record progress.
				File taskDir = null;
				BufferedReader reader = null;
				// Counts lines across all unzipped files together, so a saved position refers to
				// the combined line number.
				long readCount = 0;
				try {
					// 获取ATS压缩包，并解压
					taskDir = new File(config.getWorkDir(), ATS_TASK_DIR
							+ atsTask.getTaskId());
					FileUtils.forceMkdir(taskDir);
					File zipFile = AtsUtils.download(atsTask.getDownloadUrl(),
							taskDir);
					if (!AtsUtils.checkMd5sum(zipFile, atsTask.getCheckCode())) {
						throw new IOException("下载的文件已损坏："
								+ atsTask.getTaskId());
					}
					// 遍历解压后的文件，并保存数据
					File tmpDir = new File(taskDir, "tmp");
					FileUtils.forceMkdir(tmpDir);
					List<File> dataFiles = AtsUtils.unzip(zipFile, tmpDir);
					for (File dataFile : dataFiles) {
						FileInputStream input = new FileInputStream(dataFile);
						reader = new BufferedReader(new InputStreamReader(
								input, "utf-8"));
						String line = null;
						while ((line = reader.readLine()) != null) {
							// Lines numbered below the saved position are skipped, so a rerun
							// after a failure resumes near where the last one stopped.
							readCount++;
							// 跳过前面已导入的行
							if (tp.getPosition() != null
									&& readCount < tp.getPosition()) {
								continue;
							}
							saveHistoryData(line, task.getAppKey(),
									task.getUserId());
						}
						IOUtils.closeQuietly(reader);
					}
					task.setStatus(TaskStatus.DONE);
					task.setNextExecuteTime(Calendar.getInstance().getTime());
				} catch (Exception e) {
					// Only moves the saved position forward: a failure that stops earlier than a
					// previous run did (for example during download, with readCount still 0) keeps
					// the old position.
					if (tp.getPosition() == null || readCount > tp.getPosition()) {
						tp.setPosition(readCount);
					}
					task.setProperty(tp);
					throw e;
				} finally {
					IOUtils.closeQuietly(reader);
					// The downloaded zip and the unzipped files are removed whether or not the
					// import succeeded.
					FileUtils.deleteQuietly(taskDir);
				}
			} else if ("fail".equals(atsTask.getStatus())) {
				// 任务失败，重新创建ATS任务
				createAtsTask(task, "ATS任务执行失败：TaskId=" + atsTask.getTaskId());
			} else if ("null".equals(atsTask.getStatus())) {
				// 任务中没数据
				task.setStatus(TaskStatus.DONE);
				task.setNextExecuteTime(Calendar.getInstance().getTime());
			} else {
				// 任务进行中
				task.setStatus(TaskStatus.NEW);
				// Any other status means the ATS task is still running, so it is polled again five
				// minutes after TOP's current time.
				task.setNextExecuteTime(DateKit.addMinutes(topNow, 5));
			}
		}
	}

	/**
	 * Asks the subclass for a new ATS task over the parameter's start and end times and stores its
	 * id, so the next syncHistory call polls it. That poll is scheduled atsCheckPeriod minutes
	 * after the task's creation time. A null errMsg clears any earlier error message.
	 */
	private void createAtsTask(TaskData task, String errMsg) throws Exception {
		TaskParameter tp = task.getProperty();
		Task atsTask = createAtsTask(task.getAppKey(), task.getUserId(),
				tp.getStartTime(), tp.getEndTime());
		tp.setTaskId(atsTask.getTaskId());
		task.setProperty(tp);
		task.setStatus(TaskStatus.NEW);
		task.setErrorMessage(errMsg);
		task.setNextExecuteTime(DateKit.addMinutes(atsTask.getCreated(),
				config.getAtsCheckPeriod()));
	}

	public void incrementCheck(TaskData task) throws Exception {
		CheckStrategy cs = getCheckStrategy(task.getNowSyncTime(),
				task.getAppKey());
		// 增量查询
		for (DateRegion region : cs.getRegions()) {
			// nowSyncTime advances after each region finishes, so if a later region throws, the
			// finished regions are not checked again.
			incrementCheck(region.getStart(), region.getEnd(), task);
			task.setNowSyncTime(region.getEnd());
		}
		if (cs.isChaseCheck()) {
			task.setNextExecuteTime(cs.getNextExecuteTime());
		} else {
			// 同步进度落后于TOP当前时间时，尽快执行下一次任务
			Date tmp = DateKit.addMinutes(task.getNowSyncTime(),
					cs.getCheckPeriod() + cs.getCheckDelay());
			// Example: nowSyncTime 10:00 with period 5 and delay 2 gives 10:07; if TOP time is
			// 10:30 the sync is behind, and the next run is set to 10:31 instead of the strategy's
			// time.
			if (tmp.before(cs.getTopNow())) {
				// 延迟1分钟执行任务
				task.setNextExecuteTime(DateKit
						.addMinutes(cs.getTopNow(), 1));
			} else {
				task.setNextExecuteTime(cs.getNextExecuteTime());
			}
		}
		task.setStatus(TaskStatus.NEW);
	}

	public void manualCheck(TaskData task) throws Exception {
		TaskParameter tp = task.getProperty();
		incrementCheck(tp.getStartTime(), tp.getEndTime(), task);
		// A manual check runs once over the parameter's range and is then finished, with its sync
		// time set to the range end.
		task.setStatus(TaskStatus.DONE);
		task.setNowSyncTime(tp.getEndTime());
		task.setNextExecuteTime(Calendar.getInstance().getTime());
	}

	public abstract void processNotify(NotifyData notify) throws Exception;

	public abstract void saveHistoryData(String json, String appKey,
			Long userId) throws Exception;

	public abstract Task createAtsTask(String appKey, Long userId,
			Date start, Date end) throws Exception;

	/**
	 * Subclass hook that queries and saves everything modified between start and end for the
	 * task's app key and user.
	 */
	public abstract void incrementCheck(Date start, Date end, TaskData task)
			throws Exception;

	/**
	 * Builds the regions and timing for an incremental run that begins at the task's current sync
	 * time.
	 */
	public abstract CheckStrategy getCheckStrategy(Date start, String appKey)
			throws Exception;
}
