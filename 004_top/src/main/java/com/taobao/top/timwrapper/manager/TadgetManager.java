/*
 * Delegates app lookups and subscription checks to the registry service and passes its checked
 * exceptions through; timService must be set before any lookup, and getTimService gives other code
 * the service itself.
 */
package com.taobao.top.timwrapper.manager;

import com.taobao.top.tim.domain.TinyAppDO;
import com.taobao.top.tim.service.TIMService;
import com.taobao.top.tim.service.TIMServiceException;

/**
 * 应用注册服务的包装
 */
public class TadgetManager {
	private TIMService timService;

	public void setTimService(TIMService timService) {
		this.timService = timService;
	}

	public TIMService getTimService() {
		return timService;
	}

	public TinyAppDO getTadgetByKey(String appKey) throws TIMServiceException {
		return timService.getTinyAppByAppKey(appKey);
	}

	public TinyAppDO getTadgetById(Long id) throws TIMServiceException {
		return timService.getTinyAppById(id);
	}

	/**
	 * 用户是否订购了该应用
	 */
	public boolean checkTadgetPermit(Long tadgetId, Long userId) throws TIMServiceException {
		return timService.isSubscribed(tadgetId, userId);
	}
}
