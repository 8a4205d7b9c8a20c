/*
 * Contract for keeping one kind of Taobao API object stored per app key and user, saved or updated
 * from a full object, an id, or an id with its modified time, or deleted.
 */
package com.taobao.top.datapush.persist;

import com.taobao.api.TaobaoObject;
import com.taobao.top.datapush.service.DataService;

import java.util.Date;

public interface DataPersist<T extends TaobaoObject> {
	public void setDataService(DataService<T> dataService);

	public void saveOrUpdate(T taobaoObject, String appKey, Long userId)
			throws Exception;

	public void saveOrUpdate(Long id, String appKey, Long userId)
			throws Exception;

	public void saveOrUpdate(Long id, Date modified, String appKey, Long userId)
			throws Exception;
	
	public void delete(Long id, String appKey, Long userId)
			throws Exception;
}
