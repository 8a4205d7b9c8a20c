/*
 * Describes a task fetch request for one app and task type, optionally limited to a set of users
 * and to task items out of a total item count. Helpers render the user and item lists as
 * comma-separated strings.
 */
package com.taobao.top.datapush.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请查询通信协议
 */
public class TaskQuery {

	private String appKey;// pk应用标识
	
	private Integer type;// pk任务类型
	
	private List<Long> userIds;// 申请所属会员
	
	private Integer fetchNum;// 申请获取的数量
	
	private Integer taskItemNum;// 所有申请片段数
	
	private List<Integer> taskItems;// 申请片段

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public List<Long> getUserIds() {
		return userIds;
	}
	
	/**
	 * Returns null for a null or empty list; otherwise it joins with commas, so [5, 7] becomes
	 * "5,7".
	 */
	public String getUserIdStringList() {
		if (userIds == null || userIds.isEmpty()) {
			return null;
		} else {
			StringBuilder list = new StringBuilder();
			for (Long userId : userIds) {
				if (list.length() > 0) {
					list.append(",");
				}
				list.append(userId);
			}
			return list.toString();
		}
	}

	public void setUserIds(List<Long> userIds) {
		this.userIds = userIds;
	}

	public Integer getFetchNum() {
		return fetchNum;
	}

	public void setFetchNum(Integer fetchNum) {
		this.fetchNum = fetchNum;
	}

	public Integer getTaskItemNum() {
		return taskItemNum;
	}

	public void setTaskItemNum(Integer taskItemNum) {
		this.taskItemNum = taskItemNum;
	}

	public List<Integer> getTaskItems() {
		return taskItems;
	}
	
	/**
	 * Uses the same rule as the user list: null when empty, otherwise for example [0, 2] becomes
	 * "0,2".
	 */
	public String getTaskItemsString() {
		if (taskItems == null || taskItems.isEmpty()) {
			return null;
		} else {
			StringBuilder str = new StringBuilder();
			for (Integer taskItem : taskItems) {
				if (str.length() > 0) {
					str.append(",");
				}
				str.append(taskItem);
			}
			return str.toString();
		}
	}

	public void setTaskItems(List<Integer> taskItems) {
		this.taskItems = taskItems;
	}
	
	/**
	 * The item list is created on first add, and duplicates are kept.
	 */
	public void addTaskItem(Integer taskItem) {
		if (taskItems == null) {
			taskItems = new ArrayList<Integer>();
		}
		taskItems.add(taskItem);
	}

	/**
	 * userIds are left out of this text.
	 */
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append("appkey:").append(appKey);
		str.append(",type:").append(type);
		str.append(",fetchNum:").append(fetchNum);
		str.append(",taskItemNum:").append(taskItemNum);
		str.append(",taskItems:").append(taskItems);
		return str.toString();
	}
	
}
