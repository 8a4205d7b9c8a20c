/*
 * Converts a task's params string into four typed fields and back. parse fills only the keys it
 * knows; toString writes the non-null fields in a fixed order. A parsed string written back
 * therefore loses unknown keys and extra spaces, and its pairs are reordered.
 */
package com.taobao.top.datapush.domain;

import com.taobao.top.datapush.utils.DateKit;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 任务参数(任务的params)：同步时间段、ATS任务ID、已导入的行数
 * <p>
 * 格式为分号分隔的键值对，如"start_time=2024-01-01 00:00:00;end_time=2024-01-02 00:00:00;task_id=1;position=10"；
 * parse与toString互为逆操作，空值不写出。
 */
public class TaskParameter {

	private Date startTime;

	private Date endTime;

	private Long taskId;

	private Long position;

	public static TaskParameter parse(String params) {
		TaskParameter tp = new TaskParameter();
		// A null string gives an object with every field null.
		if (params == null) {
			return tp;
		}
		for (String kv : params.split(";")) {
			int i = kv.indexOf('=');
			// Pieces with no '=' or an empty key are skipped, so a trailing ';' or a piece like
			// "=x" is ignored.
			if (i <= 0) {
				continue;
			}
			String key = kv.substring(0, i).trim();
			// Only the first '=' splits, and both sides are trimmed, so " task_id = 9 " reads as
			// taskId 9.
			String value = kv.substring(i + 1).trim();
			if ("start_time".equals(key)) {
				tp.startTime = DateKit.parseDateTime(value);
			} else if ("end_time".equals(key)) {
				tp.endTime = DateKit.parseDateTime(value);
			} else if ("task_id".equals(key)) {
				// A non-numeric id or position throws NumberFormatException. A bad date throws
				// IllegalArgumentException from DateKit. Either one fails the whole parse.
				tp.taskId = Long.valueOf(value);
			} else if ("position".equals(key)) {
				tp.position = Long.valueOf(value);
			}
		}
		return tp;
	}

	public String toString() {
		// LinkedHashMap keeps insertion order, which fixes the output order. Example: with only
		// taskId 9 and position 10 set, the result is "task_id=9;position=10".
		Map<String, Object> kvs = new LinkedHashMap<String, Object>();
		kvs.put("start_time", startTime == null ? null : DateKit.formatDateTime(startTime));
		kvs.put("end_time", endTime == null ? null : DateKit.formatDateTime(endTime));
		kvs.put("task_id", taskId);
		kvs.put("position", position);
		StringBuilder str = new StringBuilder();
		for (Map.Entry<String, Object> kv : kvs.entrySet()) {
			if (kv.getValue() != null) {
				// The separator goes only between pairs that are written, so there is never a
				// leading or doubled ';'.
				if (str.length() > 0) {
					str.append(";");
				}
				str.append(kv.getKey()).append("=").append(kv.getValue());
			}
		}
		return str.toString();
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	public Long getPosition() {
		return position;
	}

	public void setPosition(Long position) {
		this.position = position;
	}
}
