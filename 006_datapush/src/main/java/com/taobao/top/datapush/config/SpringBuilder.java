/*
 * Builds the program's Spring bean graph by registering bean definitions into a
 * GenericApplicationContext and then refreshing it. The graph has a configuration bean, the
 * TopApiService, three persist/data-center pairs that share an abstract parent definition, a task
 * scheduler and one DataPushStarter per configured app. Client-supplied service objects come in
 * through a name-keyed map and are injected only when present. checkServiceImpl rejects a services
 * map that lacks what the configured topics need. stopClient finds each starter under the same
 * "dataPushStarter" + appKey name that buildSpringBeans registers.
 */
package com.taobao.top.datapush.config;

import com.taobao.top.datapush.center.DataCenterBase;
import com.taobao.top.datapush.center.ItemDataCenter;
import com.taobao.top.datapush.center.RefundDataCenter;
import com.taobao.top.datapush.center.TradeDataCenter;
import com.taobao.top.datapush.domain.AppInfo;
import com.taobao.top.datapush.exception.ConfigException;
import com.taobao.top.datapush.persist.ItemDataPersist;
import com.taobao.top.datapush.persist.RefundDataPersist;
import com.taobao.top.datapush.persist.TradeDataPersist;
import com.taobao.top.datapush.schedule.SelectTaskSchedule;
import com.taobao.top.datapush.service.TopApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Spring编排类
 */
public abstract class SpringBuilder {

	/**
	 * 构建Spring配置
	 * @param context Spring上下文
	 * @param config 配置
	 * @param services 客户端实现的服务
	 */
	@SuppressWarnings("unchecked")
	public static void buildSpringBeans(GenericApplicationContext context, Configuration config,
			Map<String, Object> services) {
		// Configuration
		registerBean(context, "configuration", config,
				"init");

		// TopApiService
		BeanDefinitionBuilder tasBdb = registerBean(context, "topApiService",
				TopApiService.class);
		// addPropertyValue sets a property only when the services map holds the key, so an absent
		// service leaves the property to by-name autowiring or unset.
		addPropertyValue(tasBdb, services, "userService", "userService");
		addPropertyValue(tasBdb, services, "sessionService", "sessionService");

		// DataCenter
		BeanDefinitionBuilder dcbBdb = registerBean(context, "dataCenterBase",
				DataCenterBase.class);
		// Marked abstract so it is never instantiated; the three data centers below inherit its
		// definition through setParentName("dataCenterBase").
		dcbBdb.setAbstract(true);

		// Each persist bean receives its business-specific data service, and the matching data
		// center gets that persist bean by reference as its dataPersist property.
		BeanDefinitionBuilder idpBdb = registerBean(context, "itemDataPersist",
				ItemDataPersist.class);
		addPropertyValue(idpBdb, services, "dataService", "itemDataService");
		BeanDefinitionBuilder idcBdb = registerBean(context, "itemDataCenter",
				ItemDataCenter.class);
		idcBdb.setParentName("dataCenterBase");
		idcBdb.addPropertyReference("dataPersist", "itemDataPersist");

		BeanDefinitionBuilder tdpBdb = registerBean(context, "tradeDataPersist",
				TradeDataPersist.class);
		addPropertyValue(tdpBdb, services, "dataService", "tradeDataService");
		BeanDefinitionBuilder tdcBdb = registerBean(context, "tradeDataCenter",
				TradeDataCenter.class);
		tdcBdb.setParentName("dataCenterBase");
		tdcBdb.addPropertyReference("dataPersist", "tradeDataPersist");

		BeanDefinitionBuilder rdpBdb = registerBean(context, "refundDataPersist",
				RefundDataPersist.class);
		addPropertyValue(rdpBdb, services, "dataService", "refundDataService");
		BeanDefinitionBuilder rdcBdb = registerBean(context, "refundDataCenter",
				RefundDataCenter.class);
		rdcBdb.setParentName("dataCenterBase");
		rdcBdb.addPropertyReference("dataPersist", "refundDataPersist");

		// SelectTaskSchedule
		BeanDefinitionBuilder stsBdb = registerBean(context, "selectTaskSchedule",
				SelectTaskSchedule.class);
		Map<String, Object> taskDcMap = new HashMap<String, Object>();
		// getBean on the bean factory creates the data-center singletons now, before refresh, so
		// this map holds the instances themselves. Keys "1", "2" and "3" match the business types
		// in IsvTaskType: trade 1, refund 2, item 3.
		taskDcMap.put("1", context.getBeanFactory().getBean("tradeDataCenter"));
		taskDcMap.put("2", context.getBeanFactory().getBean("refundDataCenter"));
		taskDcMap.put("3", context.getBeanFactory().getBean("itemDataCenter"));
		stsBdb.addPropertyValue("dataCenters", taskDcMap);

		// DataPushStarter
		Map<String, Object> notifyDcMap = new HashMap<String, Object>();
		// One topic-keyed map of the same singleton data centers is shared by every starter
		// registered below.
		notifyDcMap.put("notify_item", context.getBeanFactory().getBean("itemDataCenter"));
		notifyDcMap.put("notify_trade", context.getBeanFactory().getBean("tradeDataCenter"));
		notifyDcMap.put("notify_refund", context.getBeanFactory().getBean("refundDataCenter"));
		
		String beanName;
		BeanDefinitionBuilder dpsBdb;
		// Registers one starter per app. For app key "12345", the bean is named
		// "dataPushStarter12345", and its init method runs on refresh.
		for (AppInfo appInfo : config.getAppInfos()) {
			beanName = "dataPushStarter" + appInfo.getAppKey();
			dpsBdb = registerBean(context, beanName, DataPushStarter.class, "init");
			dpsBdb.addPropertyValue("appKey", appInfo.getAppKey());
			dpsBdb.addPropertyValue("dataCenters", notifyDcMap);
			addPropertyValue(dpsBdb, services, "notifyService", "notifyService");
		}

		// Refresh instantiates the remaining singletons, fills by-name autowired properties and
		// calls each declared init method. This includes "init" on the configuration and on each
		// starter.
		context.refresh();
	}

	/**
	 * 添加属性
	 * @param bdb
	 * @param services 
	 * @param propName
	 * @param refName
	 */
	private static void addPropertyValue(BeanDefinitionBuilder bdb, Map<String, Object> services,
			String propName, String refName) {
		// Missing keys are ignored silently here; checkServiceImpl is where a missing service is
		// reported.
		if (services.containsKey(refName)) {
			bdb.addPropertyValue(propName, services.get(refName));
		}
	}
	
	/**
	 * 注册Bean
	 * @param context
	 * @param beanName
	 * @param beanClass
	 * @return
	 */
	private static BeanDefinitionBuilder registerBean(GenericApplicationContext context,
			String beanName, Class<?> beanClass) {
		return registerBean(context, beanName, beanClass, null);
	}

	/**
	 * 注册Bean方法
	 * @param context Spring上下文
	 * @param beanName Bean名称
	 * @param beanClass Bean类型
	 * @return BeanDefinitionBuilder
	 */
	private static BeanDefinitionBuilder registerBean(GenericApplicationContext context,
			String beanName, Class<?> beanClass, String initMethod) {
		// 封装bean信息
		BeanDefinitionBuilder bdb = BeanDefinitionBuilder.genericBeanDefinition(beanClass);
		// With by-name autowiring, any writable property whose name matches a registered bean name
		// is filled from that bean.
		bdb.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_NAME); // 自动装配模式
		// A null init method name, passed by the three-argument overload, means no init callback.
		bdb.getRawBeanDefinition().setInitMethodName(initMethod);
		// 注册bean
		context.registerBeanDefinition(beanName, bdb.getRawBeanDefinition());
		return bdb;
	}

	/**
	 * 注册Bean方法
	 * @param context
	 * @param beanName
	 * @param beanObj
	 * @return
	 */
	public static BeanDefinitionBuilder registerBean(GenericApplicationContext context,
			String beanName, Object beanObj) {
		return registerBean(context, beanName, beanObj, null);
	}

	/**
	 * 注册Bean方法
	 * @param context Spring上下文
	 * @param beanName Bean名称
	 * @param beanObj Bean对象
	 */
	private static BeanDefinitionBuilder registerBean(GenericApplicationContext context,
			String beanName, Object beanObj, String initMethod) {
		// 封装bean信息
		BeanDefinitionBuilder bdb = BeanDefinitionBuilder.genericBeanDefinition(beanObj.getClass());
		bdb.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_NAME); // 自动装配模式
		// The definition is built from the object's class; the object itself is attached only as
		// the definition's source.
		bdb.getRawBeanDefinition().setSource(beanObj);
		bdb.getRawBeanDefinition().setInitMethodName(initMethod);
		// 注册bean
		context.registerBeanDefinition(beanName, bdb.getRawBeanDefinition());
		return bdb;
	}

	/**
	 * 验证Service实现
	 * @param config 配置对象
	 * @param services 客户端实现的服务
	 */
	public static void checkServiceImpl(Configuration config, Map<String, Object> services) {
		// Throws only when both userService and sessionService are missing; either one is enough.
		if (!services.containsKey("userService")
				&& !services.containsKey("sessionService")) {
			throw new ConfigException("没有提供SessionService实现类");
		}
		// Each topic an app subscribes to ("item", "trade", "refund") requires the data service
		// with the matching key. The first gap found throws.
		for (AppInfo appInfo : config.getAppInfos()) {
			List<String> topics = appInfo.getPushConfig().getTopics();
			if (topics.contains("item")
					&& !services.containsKey("itemDataService")) {
				throw new ConfigException("没有提供DataService<Item>实现类");
			}
			if (topics.contains("trade")
					&& !services.containsKey("tradeDataService")) {
				throw new ConfigException("没有提供DataService<Trade>实现类");
			}
			if (topics.contains("refund")
					&& !services.containsKey("refundDataService")) {
				throw new ConfigException("没有提供DataService<Refund>实现类");
			}
		}
	}

	/**
	 * 停止客户端
	 * @param context 上下文
	 * @param config 配置对象
	 * @throws Exception
	 */
	public static void stopClient(GenericApplicationContext context, Configuration config)
			throws Exception {
		// Only the last exception is kept, so stopAll is still attempted for every app before the
		// error is rethrown.
		Exception retErr = null;
		DataPushStarter dps;
		String beanName;
		for (AppInfo appInfo : config.getAppInfos()) {
			beanName = "dataPushStarter" + appInfo.getAppKey();
			// Apps whose starter was not created are skipped, as are all after a failed refresh,
			// which has destroyed the beans already (getBean would then fail and hide the error).
			if (context.getBeanFactory().containsSingleton(beanName)) {
				try {
					dps = (DataPushStarter) context.getBean(beanName);
					dps.stopAll();
				} catch (Exception e) {
					retErr = e;
				}
			}
		}
		if (retErr != null) {
			throw retErr;
		}
	}
}
