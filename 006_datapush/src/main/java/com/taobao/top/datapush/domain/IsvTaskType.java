/*
 * Enumerates push task kinds as three-digit codes, where the hundreds digit is the task kind (1
 * history, 2 check, 3 manual) and the remainder is the business type (1 trade, 2 refund, 3 item,
 * 11 fenxiao). Static maps give lookups by name and code, and the topic helpers build a code by
 * adding the business type to 100, 200 or 300.
 */
package com.taobao.top.datapush.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务类型
 */
public enum IsvTaskType {

	/** 101, "history_trade" */
	HISTORY_TRADE(101, "history_trade"),
	/** 102, "history_refund" */
	HISTORY_REFUND(102, "history_refund"),
	/** 103, "history_item" */
	HISTORY_ITEM(103, "history_item"),
	/** 111, "history_fenxiao" */
	HISTORY_FENXIAO(111, "history_fenxiao"),
	/** 
	 * 201, "check_trade" 
	 * 这里只记录checklist的起始添加点
	 */ 
	CHECK_TRADE(201, "check_trade"),
	/** 
	 * 202, "check_refund" 
	 * 这里只记录checklist的起始添加点
	 */ 
	CHECK_REFUND(202, "check_refund"),
	/** 
	 * 203, "check_item" 
	 * 这里只记录checklist的起始添加点
	 */
	CHECK_ITEM(203, "check_item"),
	/** 
	 * 211, "check_fenxiao" 
	 * 这里只记录checklist的起始添加点
	 */
	CHECK_FENXIAO(211, "check_fenxiao"),
	/** 301, "manual_trade" */
	MANUAL_TRADE(301, "manual_trade"),
	/** 302, "manual_refund" */
	MANUAL_REFUND(302, "manual_refund"),
	/** 303, "manual_item" */
	MANUAL_ITEM(303, "manual_item"),
	/** 311, "manual_fenxiao" */
	MANUAL_FENXIAO(311, "manual_fenxiao");

	private int code;
	private String name;

	private IsvTaskType(int code, String name) {
		this.code = code;
		this.name = name;
	}

	/**
	 * 获得类型编码
	 * @return
	 */
	public int getCode() {
		return code;
	}

	/**
	 * 获得类型名称
	 * @return
	 */
	public String getName() {
		return name;
	}

	/**
	 * 获得同步类型
	 * @return 1:历史增量任务 2:校验任务 3:订阅更改重新同步的任务
	 */
	public int getTaskType() {
		// Integer division takes the hundreds digit: for CHECK_ITEM, 203 / 100 = 2.
		return code / 100;
	}
	
	/**
	 * 获得业务类型
	 * @return 业务类型1,2,3,4,...
	 */
	public int getBizType() {
		// For CHECK_ITEM, 203 % 100 = 3, which is the item business type; fenxiao codes give 11.
		return code % 100;
	}

	/**
	 * 是否为历史任务类型
	 * @return
	 */
	public boolean isHistoryType() {
		return getTaskType() == 1;
	}
	
	/**
	 * 是否为对账算法任务类型
	 * @return
	 */
	public boolean isCheckType() {
		return getTaskType() == 2;
	}
	
	/**
	 * 是否为订阅更新任务类型
	 * @return
	 */
	public boolean isManualType() {
		return getTaskType() == 3;
	}
	
	private static Map<String, IsvTaskType> nameMap;

	private static Map<Integer, IsvTaskType> codeMap;
	static {
		if (nameMap == null) {
			nameMap = new HashMap<String, IsvTaskType>();
			for (IsvTaskType taskType : values()) {
				nameMap.put(taskType.getName(), taskType);
			}
		}
		if (codeMap == null) {
			codeMap = new HashMap<Integer, IsvTaskType>();
			for (IsvTaskType taskType : values()) {
				codeMap.put(taskType.getCode(), taskType);
			}
		}
	}

	/**
	 * 根据类型名称查找代码
	 * @param name
	 * @return
	 */
	public static Integer nameToCode(String name) {
		// Unknown names give null rather than an exception.
		IsvTaskType taskType = nameMap.get(name);
		return (taskType == null ? null : taskType.getCode());
	}

	/**
	 * 根据类型代码获得名称
	 * @param code
	 * @return
	 */
	public static String codeToName(Integer code) {
		IsvTaskType taskType = codeMap.get(code);
		return (taskType == null ? null : taskType.getName());
	}

	/**
	 * 根据代码获得同步类型实例
	 * @param code
	 * @return
	 */
	public static IsvTaskType getInstance(int code) {
		// Unknown codes return null here, whereas TaskStatus.getInstance throws.
		return codeMap.get(code);
	}

	/**
	 * 根据订阅主题获得增量任务类型
	 * @param categoy 订阅主题分类(1,2,3,...)
	 * @return
	 */
	public static IsvTaskType getHistoryTaskTypeByTopic(int categoy) {
		// For category 2, 100 + 2 = 102, which gives HISTORY_REFUND; a category with no constant
		// gives null.
		return codeMap.get(100 + categoy);
	}
	
	/**
	 * 根据订阅主题获得校验任务类型
	 * @param categoy 订阅主题分类(1,2,3,...)
	 * @return
	 */
	public static IsvTaskType getCheckTaskTypeByTopic(int categoy) {
		return codeMap.get(200 + categoy);
	}
	
	/**
	 * 根据订阅主题获得订阅更新任务类型
	 * @param categoy 订阅主题分类(1,2,3,...)
	 * @return
	 */
	public static IsvTaskType getManualTaskTypeByTopic(int categoy) {
		return codeMap.get(300 + categoy);
	}
	
	/**
	 * 获得所有订阅任务类型
	 * @return
	 */
	public static List<Integer> getAllManualTaskCode() {
		// Builds a new list on each call in declaration order, which here is 301, 302, 303, 311.
		List<Integer> taskTypes = new ArrayList<Integer>();
		for (IsvTaskType isvTaskType : values()) {
			if (isvTaskType.isManualType()) {
				taskTypes.add(isvTaskType.getCode());
			}
		}
		return taskTypes;
	}

	public String toString() {
		return "code:" + code + ",name:" + name;
	}
}
