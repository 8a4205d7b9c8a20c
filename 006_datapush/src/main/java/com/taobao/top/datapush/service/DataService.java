/*
 * Generic store for one kind of API object, scoped by app key and user id. It can insert, update,
 * delete by id and read a record's modified time.
 */
package com.taobao.top.datapush.service;

import com.taobao.api.TaobaoObject;

import java.util.Date;

public interface DataService <T extends TaobaoObject> {
    
    /**
     * 插入，本地存在一条数据，同步则更新数据
     */
    public void insertData(T data, String appKey, Long userId) throws Exception;
    
    public void updateData(T data, String appKey, Long userId) throws Exception;
    
    public void deleteData(Long id, String appKey, Long userId) throws Exception;

    /**
     * 查询一个数据的modified属性
     */
    public Date selectModified(Long id, String appKey, Long userId) throws Exception;
}
