/*
 * Loads a list file whose child elements each name a config resource through a path attribute,
 * then registers one TBMLConfig per resource in parent-first order. loadConfigList must run before
 * loadConfigs: it fills the configs map keyed by id, rejecting duplicate ids, missing parents and
 * extension loops. loadConfigs then empties that map over repeated passes. Each pass registers
 * every config whose parent is already known to TBMLConfigManager, copying the parent's CSS values
 * and settings first. The isreloaded flag is forwarded to both managers' register calls.
 */
package com.taobao.top.tbml.config;

import com.taobao.top.tbml.css.config.CssConfigManager;
import com.taobao.top.tbml.css.value.CssValueFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;

public class ConfigFileLoader
{
	protected static boolean loaded = false;
	protected boolean isreloaded = false;
	
	protected ClassLoader loader;
	protected HashMap<String, ConfigFileParser> configs;
	public ConfigFileLoader()
	{
		configs = new HashMap<String, ConfigFileParser>(5);
		// The context class loader is captured when the loader is constructed, not when load runs.
		loader = Thread.currentThread().getContextClassLoader();
	}
	/**
	 * 载入配置清单文件，并载入相应的模板相关配置文件
	 * @param configListResourceName 清单文件resource URI路径
	 * @param isreload 是否reload模式
	 * @throws Exception 
	 */
	public void load(String configListResourceName, boolean isreload) throws Exception
	{
		isreloaded = isreload;
		loadConfigList(configListResourceName);
		loadConfigs();
	}
	public void load(String configListResourceName) throws Exception
	{
		load(configListResourceName, false);
	}
	@SuppressWarnings("unchecked")
	protected void loadConfigList(String configListResourceName) throws Exception
	{
		Document document = Configs.getDocument(configListResourceName);
		Element root = document.getRootElement();
		Iterator<Element> it = root.elements().iterator();
		while (it.hasNext())
		{
			Element e = it.next();
			Attribute attr = e.attribute("path");
			if (attr == null)
			{
				throw new Exception("invalid element: " + e.getName()
						+ ", element content: " + e.asXML());
			}
			String resourceName = attr.getValue(); 
			ConfigFileParser config = new ConfigFileParser(resourceName);
			ConfigFileParser found;
			// Two resources that declare the same id are rejected, because the map can hold only
			// one parser per id.
			if ((found = configs.get(config.getId())) != null)
			{
				throw new Exception(found.getResourceName() + " and " + config.getResourceName()
						+ " have same config id: " + config.getId());
			}
			configs.put(config.getId(), config);
		}
		HashSet<String> ids = new HashSet<String>(configs.size());
		Collection<ConfigFileParser> values = configs.values();
		String parentId;
		for (ConfigFileParser c: values)
		{
			if ((parentId = c.getParentId()) == null)
			{
				continue;
			}
			// 检查循环扩展
			ConfigFileParser config = c; 
			// ids collects the parent ids reached from c; seeing one again means a loop, e.g. A
			// extends B and B extends A is reported on the third step.
			ids.clear();
			ConfigFileParser found;
			while ((parentId = config.getParentId()) != null)
			{
				if ((found = configs.get(parentId)) == null)
				{
					throw new Exception("resource file: " + config.getResourceName()
							+ ", parent id: " + parentId + " not exist");
				}
				if (ids.contains(parentId))
				{
					String resourceNames = "";
					for (String id : ids)
					{
						if (resourceNames.length() > 0)
						{
							resourceNames += ", ";
						}
						resourceNames += configs.get(id).getResourceName();
					}
					throw new Exception("resource files: " + resourceNames
							+ " loop extend");
				}
				ids.add(parentId);
				config = found;
			}
		}
	}
	protected void loadConfigs() throws Exception
	{
		while (configs.size() > 0)
		{
			int count = 0;
			Iterator<Map.Entry<String, ConfigFileParser>> it = configs.entrySet().iterator();
			while (it.hasNext())
			{
				Map.Entry<String, ConfigFileParser> entry = it.next();
				ConfigFileParser config = entry.getValue();
				String parentId = config.getParentId();
				TBMLConfig parentConfig;
				if (parentId == null)
				{
					parentConfig = null;
				}
				else
				{
					// The parent is looked up in the global manager, not in the local map, so a
					// parent registered by an earlier load also satisfies it.
					parentConfig = TBMLConfigManager.getTBMLConfig(parentId);
					if (parentConfig == null)
					{
						// A config whose parent is not registered yet is skipped and retried on a
						// later pass.
						continue;
					}
				}
				TBMLConfig tbmlConfig = new TBMLConfig(config.getId());
				if (parentConfig != null)
				{
					// Parent CSS values are copied before loadConfig so that the child's own
					// settings are applied over the inherited ones.
					CssValueFactory.copyFromParent(config.getId(), parentId);
					tbmlConfig.copyFrom(parentConfig);
				}

				config.loadConfig(tbmlConfig);
				TBMLConfigManager.register(config.getId(), tbmlConfig, isreloaded);
				CssConfigManager.register(config.getId(), tbmlConfig.getCssConfig(), isreloaded);
				// Removing through the iterator is what lets the outer loop end once every config
				// is registered.
				it.remove();
				count++;
			}
			// A pass that registers nothing means some parent can never be satisfied, which would
			// otherwise loop forever.
			if (count == 0)
			{
				throw new Exception("invalid config list");
			}
		}
	}
	
}
