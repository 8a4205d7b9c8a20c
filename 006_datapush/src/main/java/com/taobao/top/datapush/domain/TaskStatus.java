/*
 * Enumerates task states with numeric codes and names, and getInstance maps a stored code back to
 * its constant.
 */
package com.taobao.top.datapush.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * 任务状态
 */
public enum TaskStatus {

	NEW(0, "new", "新建"),
	STOP(1, "stop", "暂停"),
	DONE(2, "done", "完成"),
	/**
	 * FAIL uses a negative code, so code order does not follow the declaration order.
	 */
	FAIL(-1, "fail", "失败");

	private int code;
	private String name;
	private String comment;

	private TaskStatus(int code, String name, String comment) {
		this.code = code;
		this.name = name;
		this.comment = comment;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getComment() {
		return comment;
	}

	private static Map<Integer, TaskStatus> codeMap;
	static {
		if (codeMap == null) {
			codeMap = new HashMap<Integer, TaskStatus>();
			for (TaskStatus taskStatus : values()) {
				codeMap.put(taskStatus.getCode(), taskStatus);
			}
		}
	}

	/**
	 * 根据代码获得实例
	 * @param code
	 * @return
	 */
	public static TaskStatus getInstance(int code) {
		// Unknown codes such as 3 throw IllegalArgumentException instead of returning null.
		TaskStatus ts = codeMap.get(code);
		if (ts == null) {
			throw new IllegalArgumentException("Invalid task status code!");
		}
		return ts;
	}

	public String toString() {
		return "code:" + code + ",name:" + name + ",comment:" + comment;
	}
}
