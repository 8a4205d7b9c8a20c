package com.taobao.top.datapush.center;

import com.taobao.top.datapush.domain.NotifyData;
import com.taobao.top.datapush.domain.TaskData;

/**
 * @ClassName: DataCenter
 * @description: 数据中心
 */
public interface DataCenter {

    /**
     * 全量查询接口
     * 
     * @param task
     * @throws Exception
     */
    public void syncHistory(TaskData task) throws Exception;

    /**
     * 处理消息接口
     * 
     * @param notify
     * @throws Exception
     */
    public void processNotify(NotifyData notify) throws Exception;

    /**
     * 增量查询接口
     * 
     * @param task
     * @throws Exception
     */
    public void incrementCheck(TaskData task) throws Exception;

    /**
     * 手工查询接口
     * 
     * @param task
     * @throws Exception
     */
    public void manualCheck(TaskData task) throws Exception;
}
